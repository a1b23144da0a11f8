/*
 * Base class for request/response commands. execute calls prepareData to build a request string
 * and sendData to pass it to a NetworkService created for AppSettings.SERVER_URL. It then hands
 * the reply to parseData and keeps both strings for getRequestData and getResponseData. Subclasses
 * override prepareData and parseData; the defaults send an empty string and accept any reply.
 * Helper methods map packages and addresses between JSON and model objects for subclasses that
 * handle packages.
 */
package com.cyrorel.Network.Command;

import com.cyrorel.Common.AppSettings;
import com.cyrorel.Common.Utility;
import com.cyrorel.Model.Basic.AddressInfo;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.NetworkService;
import com.obravio.sendexpress.util.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkCommand {
	/**
	 * Both fields are null until execute first runs, and each later execute overwrites them.
	 */
	protected String requestData;
	protected String responseData;
	
	protected String getData(String url, boolean isCompleteUrl){
		return "";
	}
	
	protected String postData(String url, boolean isCompleteUrl){
		return "";
	}
	
	protected String sendData(String data) throws NetworkException{
		// A new NetworkService is created on every call.
		NetworkService service = new NetworkService(AppSettings.SERVER_URL);
		return service.sendData(data);
	}
	protected String prepareData() throws NetworkException{			
		return "";
	}
	
	protected boolean parseData(String data) throws NetworkException{
		return true;
	}
	
	/**
	 * The order matters: parseData sees the exact string that sendData returned. If sendData
	 * throws, requestData holds the new request but responseData keeps the previous reply. Errors
	 * surface as a NetworkException rather than as a false result.
	 */
	public Boolean execute() throws NetworkException{
		// Request data is not logged, it may contain passwords
		requestData = prepareData();
		responseData = sendData(requestData);
		// Every reply is printed to standard output before parsing.
		System.out.println("Return data:" + responseData);
		return parseData(responseData);
	}
	
	public String getRequestData(){
		return requestData;
	}
	
	public String getResponseData(){
		return responseData;
	}
	
	/**
	 * Every key except the three timestamps is read with get*, so a missing key throws a
	 * JSONException and leaves packageItem partly filled.
	 */
	protected void loadPackageData(JSONObject jsonObject, PackageItem packageItem) throws JSONException{
		packageItem.setId(jsonObject.getLong("id"));
		packageItem.setTicketNo(jsonObject.getString("ticketNo"));
		packageItem.setCustomerNo(jsonObject.getString("customerNo"));
		packageItem.setSigneeType(jsonObject.getInt("signeeType"));
		
		JSONObject senderAddressJSON = jsonObject.getJSONObject("senderAddress");
		AddressInfo addressInfo = new AddressInfo();
		loadAddressData(senderAddressJSON, addressInfo);
		packageItem.setSenderAddress(addressInfo);
		
		JSONObject receiverAddressJSON = jsonObject.getJSONObject("receiverAddress");
		// A fresh AddressInfo keeps the sender and the receiver from sharing one object.
		addressInfo = new AddressInfo();
		loadAddressData(receiverAddressJSON, addressInfo);
		packageItem.setReceiverAddress(addressInfo);
		
		packageItem.setWeight(jsonObject.getDouble("weight"));
		packageItem.setLength(jsonObject.getDouble("length"));
		packageItem.setWidth(jsonObject.getDouble("width"));
		packageItem.setHeight(jsonObject.getDouble("height"));
		
		packageItem.setPayType(jsonObject.getInt("payType"));
		packageItem.setPrice(jsonObject.getDouble("price"));
		packageItem.setCount(jsonObject.getInt("count"));
		packageItem.setSort(jsonObject.getInt("sort"));
		packageItem.setReservedPrice(jsonObject.getDouble("reservedPrice"));
		
		// The expected company comes from the AppData singleton, looked up by the int
		// "expectingExpressCompanyID".
		packageItem.setExpectingExpressCompany(AppData.getInstance().getExpressCompanyById(jsonObject.getInt("expectingExpressCompanyID")));
		packageItem.setExpectingTime(jsonObject.getInt("expectingTime"));
		packageItem.setState(jsonObject.getInt("state"));
		
		packageItem.setRemark(jsonObject.getString("remark"));
		packageItem.setRating(jsonObject.getInt("rating"));
		packageItem.setRatingRemark(jsonObject.getString("ratingRemark"));
		
		// The has() checks let packages without these timestamps load. In that case the setters
		// are skipped and the fields keep whatever packageItem already had. Present values are
		// parsed by Utility.getDateFromText.
		if(jsonObject.has("creationTime"))
			packageItem.setCreationTime(Utility.getDateFromText(jsonObject.getString("creationTime")));
		if(jsonObject.has("gettingTime"))
			packageItem.setGettingTime(Utility.getDateFromText(jsonObject.getString("gettingTime")));
		if(jsonObject.has("sendingTime"))
			packageItem.setSendingTime(Utility.getDateFromText(jsonObject.getString("sendingTime")));
	}
	
	/**
	 * Reads the same five keys that putAddressData writes; any missing key throws a JSONException.
	 */
	protected void loadAddressData(JSONObject jsonObject, AddressInfo addressInfo) throws JSONException{
		addressInfo.setName(jsonObject.getString("name"));
		addressInfo.setTelephone(jsonObject.getString("telephone"));
		addressInfo.setCode(jsonObject.getLong("code"));
		addressInfo.setDescription(jsonObject.getString("description"));
		addressInfo.setZipCode(jsonObject.getString("zipCode"));
	}
	
	/**
	 * Writes under the key names that loadAddressData reads.
	 */
	protected void putAddressData(JSONObject jsonObject, AddressInfo address) throws JSONException{
		jsonObject.put("name", address.getName());
		jsonObject.put("telephone", address.getTelephone());
		jsonObject.put("code", address.getCode());
		jsonObject.put("description", address.getDescription());
		jsonObject.put("zipCode", address.getZipCode());
	}
}
