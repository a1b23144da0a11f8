// Stand-in for the courier company's server (KDServer/GunServlet), which can't be had here: one
// HTTP endpoint on the JDK's HTTP server that takes the JSON the command classes post, dispatches
// on requestType and answers resultCode 0 (success) or 1 (failure) with the keys each command
// reads. Users, addresses and parcels live in memory; express companies, sites and couriers come
// from kdserver/data.json beside it. The SMS gateway is not rebuilt: an issued code is logged.
package kdserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;

public class GunServlet {
	public static final String PATH = "/KDServer/GunServlet";
	// The form the client's Utility.getDateFromText reads back.
	private static final DateFormat DATE = DateFormat.getDateTimeInstance(DateFormat.LONG,
			DateFormat.LONG, Locale.US);

	private final HttpServer server;
	private final JSONArray companies;
	private final JSONArray sites;
	private final JSONArray couriers;
	private final List<JSONObject> users = new ArrayList<JSONObject>();
	private final List<JSONObject> packages = new ArrayList<JSONObject>();
	private long nextId = 1;

	/** Starts the server on a free loopback port. */
	public GunServlet() throws IOException, JSONException {
		JSONObject data = new JSONObject(read(GunServlet.class.getResourceAsStream("data.json")));
		companies = data.getJSONArray("expressCompanyList");
		sites = data.getJSONArray("expressSiteList");
		couriers = data.getJSONArray("gunUserList");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(PATH, this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject reply;
		try {
			reply = answer(new JSONObject(read(exchange.getRequestBody())));
		} catch (JSONException e) {
			reply = failure();
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	synchronized JSONObject answer(JSONObject request) throws JSONException {
		String type = request.optString("requestType");
		switch (type) {
		case "CreateBungUserCmd":
			return createUser(request);
		case "BungUserLoginCmd":
			return login(request);
		case "BungUserInfoCmd":
			return updateUser(request);
		case "GetSMSValidateCodeCmd":
			System.out.println("SMS code for " + request.getString("mobile") + ": "
					+ (1000 + new Random().nextInt(9000)));
			return success();
		case "SaveSenderAddressCmd":
			return saveAddress(request, "senderAddressList");
		case "SaveReceiverAddressCmd":
			return saveAddress(request, "receiverAddressList");
		case "DeleteSenderAddressCmd":
			return deleteAddress(request, "senderAddressList");
		case "DeleteReceiverAddressCmd":
			return deleteAddress(request, "receiverAddressList");
		case "PostPackageCmd":
			return postPackage(request);
		case "CancelPackageCmd":
			return changePackage(find(packages, "id", request.getLong("id")), 0, "已取消");
		case "RatingPackageCmd":
			return rate(request);
		case "GetBungPackageListCmd":
			return packageList("senderId", request.getLong("id"), request.getInt("type"));
		case "GetToMePackageListCmd":
			return packageList("receiverTelephone", request.getString("meAccount"),
					request.getInt("type"));
		case "GetGunPackageListCmd":
			JSONObject courier = find(couriers, "id", request.getLong("id"));
			return courier == null ? failure() : packageList("expectingExpressCompanyID",
					courier.getLong("expressID"), request.getInt("type"));
		case "GunUserLoginCmd":
			return courierLogin(request);
		case "GetPackageCmd":
			return courierStep(request, 3, 1, "快递员已取件", "快递员未能取件");
		case "ConfirmGetPackageCmd":
			return courierStep(request, 2, 1, "网点已确认收件", "网点拒收");
		case "SendPackageCmd":
			return courierStep(request, 6, 4, "已签收", "派送未成功");
		case "ConfirmSendPackageCmd":
			return courierStep(request, 5, 4, "网点已确认派送", "派送有问题");
		case "GetExpressCompanyListCmd":
			return success().put("expressCompanyList", companies);
		case "GetExpressSiteListCmd":
			return siteList(request);
		case "GetGunUserListCmd":
			return courierList();
		case "GetPackageDeliverInfoCmd":
			return deliverInfo(request);
		default:
			return failure();
		}
	}

	private JSONObject createUser(JSONObject request) throws JSONException {
		String account = request.getString("account");
		if (account.isEmpty() || find(users, "account", account) != null) {
			return failure();
		}
		JSONObject user = new JSONObject().put("id", nextId++).put("account", account)
				.put("password", request.getString("password")).put("name", "")
				.put("company", "").put("telephone", account).put("address", "")
				.put("senderAddressList", new JSONArray())
				.put("receiverAddressList", new JSONArray());
		users.add(user);
		return withAddresses(success().put("id", user.getLong("id")), user);
	}

	private JSONObject login(JSONObject request) throws JSONException {
		JSONObject user = find(users, "account", request.getString("account"));
		if (user == null || !user.getString("password").equals(request.getString("password"))) {
			return failure();
		}
		JSONObject reply = success();
		for (String key : new String[] { "id", "name", "company", "telephone", "address" }) {
			reply.put(key, user.get(key));
		}
		return withAddresses(reply, user);
	}

	private JSONObject withAddresses(JSONObject reply, JSONObject user) throws JSONException {
		return reply.put("senderAddressList", user.getJSONArray("senderAddressList"))
				.put("receiverAddressList", user.getJSONArray("receiverAddressList"));
	}

	private JSONObject updateUser(JSONObject request) throws JSONException {
		JSONObject user = find(users, "id", request.getLong("id"));
		if (user == null) {
			return failure();
		}
		for (String key : new String[] { "name", "company", "telephone", "address" }) {
			user.put(key, request.getString(key));
		}
		return success();
	}

	private JSONObject saveAddress(JSONObject request, String listName) throws JSONException {
		JSONObject user = find(users, "id", request.getLong("userId"));
		if (user == null) {
			return failure();
		}
		JSONArray list = user.getJSONArray(listName);
		long id = request.getLong("id");
		JSONObject address;
		if (id == 0) {
			address = new JSONObject().put("id", nextId++);
			list.put(address);
		} else {
			address = find(list, "id", id);
			if (address == null) {
				return failure();
			}
		}
		copyAddress(request, address);
		if (request.has("customerNo")) {
			address.put("customerNo", request.getString("customerNo"));
		}
		return success().put("id", address.getLong("id"));
	}

	private JSONObject deleteAddress(JSONObject request, String listName) throws JSONException {
		JSONObject user = find(users, "id", request.getLong("userId"));
		if (user == null) {
			return failure();
		}
		JSONArray list = user.getJSONArray(listName);
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getLong("id") == request.getLong("id")) {
				list.remove(i);
				return success();
			}
		}
		return failure();
	}

	private static JSONObject copyAddress(JSONObject from, JSONObject to) throws JSONException {
		for (String key : new String[] { "name", "telephone", "code", "description", "zipCode" }) {
			to.put(key, from.get(key));
		}
		return to;
	}

	private JSONObject postPackage(JSONObject request) throws JSONException {
		JSONObject item = new JSONObject().put("id", nextId++)
				.put("ticketNo", request.optString("ticketNo"))
				.put("customerNo", request.optString("customerNo"))
				.put("senderId", request.optLong("senderId"))
				.put("expectingExpressCompanyID", request.optLong("expectingExpressCompanyID"))
				.put("remark", request.optString("remark"))
				.put("rating", 0).put("ratingRemark", "").put("state", 1)
				.put("creationTime", DATE.format(new Date()))
				.put("history", new JSONArray());
		for (String key : new String[] { "signeeType", "weight", "length", "width", "height",
				"payType", "price", "count", "sort", "reservedPrice", "expectingTime" }) {
			item.put(key, request.get(key));
		}
		item.put("senderAddress", copyAddress(request.getJSONObject("senderAddress"), new JSONObject()));
		item.put("receiverAddress", copyAddress(request.getJSONObject("receiverAddress"), new JSONObject()));
		if (request.has("gettingCourierId")) {
			item.put("gettingCourierId", request.getLong("gettingCourierId"));
		}
		addHistory(item, "已预约，等待快递员取件");
		packages.add(item);
		return success().put("id", item.getLong("id"));
	}

	private JSONObject rate(JSONObject request) throws JSONException {
		JSONObject item = find(packages, "id", request.getLong("id"));
		if (item == null) {
			return failure();
		}
		item.put("rating", request.getInt("rating")).put("ratingRemark",
				request.getString("ratingRemark"));
		return changePackage(item, 0, "已评价");
	}

	private JSONObject courierStep(JSONObject request, int yesState, int noState, String yesEvent,
			String noEvent) throws JSONException {
		if (find(couriers, "id", request.getLong("userId")) == null) {
			return failure();
		}
		boolean yes = request.getInt("action") == 0;
		String event = yes ? yesEvent : noEvent + "：" + request.getString("description");
		JSONObject item = find(packages, "id", request.getLong("packageId"));
		if (item != null && yes && yesState == 3) {
			item.put("gettingCourierId", request.getLong("userId"))
					.put("gettingTime", DATE.format(new Date()));
		} else if (item != null && yes && yesState == 6) {
			item.put("sendingTime", DATE.format(new Date()));
		}
		return changePackage(item, yes ? yesState : noState, event);
	}

	private JSONObject changePackage(JSONObject item, int state, String event) throws JSONException {
		if (item == null) {
			return failure();
		}
		item.put("state", state);
		addHistory(item, event);
		return success();
	}

	private static void addHistory(JSONObject item, String event) throws JSONException {
		item.getJSONArray("history").put(new JSONObject().put("time", DATE.format(new Date()))
				.put("event", event));
	}

	/** Type 100 means "not signed yet": every state but 0 and 6; any other type is that state. */
	private JSONObject packageList(String key, Object value, int type) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject item : packages) {
			Object itemValue = key.equals("receiverTelephone")
					? item.getJSONObject("receiverAddress").getString("telephone")
					: item.getLong(key);
			int state = item.getInt("state");
			boolean wanted = type == 100 ? state != 0 && state != 6 : state == type;
			if (wanted && itemValue.equals(value)) {
				JSONObject copy = new JSONObject(item.toString());
				copy.remove("history");
				list.put(copy);
			}
		}
		return success().put("packageList", list);
	}

	private JSONObject courierLogin(JSONObject request) throws JSONException {
		JSONObject courier = find(couriers, "account", request.getString("account"));
		if (courier == null || !courier.getString("password").equals(request.getString("password"))
				|| courier.getLong("expressID") != request.getLong("expressCompanyId")) {
			return failure();
		}
		return success().put("id", courier.getLong("id")).put("name", courier.getString("name"))
				.put("businessType", courier.getString("businessType"))
				.put("businessArea", courier.getString("businessArea"));
	}

	private JSONObject courierList() throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < couriers.length(); i++) {
			JSONObject courier = couriers.getJSONObject(i);
			list.put(new JSONObject().put("id", courier.getLong("id"))
					.put("name", courier.getString("name"))
					.put("account", courier.getString("account"))
					.put("expressID", courier.getLong("expressID")));
		}
		return success().put("gunUserList", list);
	}

	private JSONObject siteList(JSONObject request) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < sites.length(); i++) {
			JSONObject site = sites.getJSONObject(i);
			double latitude = site.getDouble("latitude");
			double longitude = site.getDouble("longitude");
			if (latitude >= request.getDouble("minLatitude")
					&& latitude <= request.getDouble("maxLatitude")
					&& longitude >= request.getDouble("minLongitude")
					&& longitude <= request.getDouble("maxLongitude")) {
				list.put(site);
			}
		}
		return success().put("expressSiteList", list);
	}

	/** The parcel's history as HTML. */
	private JSONObject deliverInfo(JSONObject request) throws JSONException {
		String ticketNo = request.getString("ticketNo");
		for (JSONObject item : packages) {
			if (!ticketNo.isEmpty() && item.getString("ticketNo").equals(ticketNo)
					&& item.getLong("expectingExpressCompanyID") == request.getLong("expressCompanyId")) {
				StringBuilder html = new StringBuilder("<html><body><ul>");
				JSONArray history = item.getJSONArray("history");
				for (int i = 0; i < history.length(); i++) {
					html.append("<li>").append(history.getJSONObject(i).getString("time"))
							.append(" ").append(history.getJSONObject(i).getString("event"))
							.append("</li>");
				}
				html.append("</ul></body></html>");
				return success().put("deliverInfo", html.toString());
			}
		}
		return failure();
	}

	private static JSONObject find(List<JSONObject> list, String key, Object value)
			throws JSONException {
		for (JSONObject item : list) {
			if (String.valueOf(item.get(key)).equals(String.valueOf(value))) {
				return item;
			}
		}
		return null;
	}

	private static JSONObject find(JSONArray array, String key, Object value) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return find(list, key, value);
	}

	private static JSONObject success() throws JSONException {
		return new JSONObject().put("resultCode", 0);
	}

	private static JSONObject failure() {
		try {
			return new JSONObject().put("resultCode", 1);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		return bytes.toString("UTF-8");
	}
}
