/*
 * Runs each network command against the StandInServer rule and checks both the objects the
 * commands fill in and what a later login or list call reads back. Each test registers fresh
 * accounts with distinct numbers, because registering the same account twice fails. The register,
 * mine and assertFails helpers wrap the calls that most tests repeat. loadCompanies runs first so
 * that company lookups by id resolve.
 */
package com.cyrorel.Network.Command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrorel.Common.AppSettings;
import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.ExpressSite;
import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Model.Basic.SenderAddress;
import com.obravio.express.StandInServer;

import static com.obravio.express.Screens.login;
import static com.obravio.express.Screens.post;
import com.obravio.sendexpress.util.AppData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The command classes against the stand-in server. */
public class CommandsTest {
	@Rule
	public StandInServer server = new StandInServer();

	@Before
	public void loadCompanies() throws Exception {
		// Fills AppData's shared company list before every test and checks that all 8 companies
		// arrived. getExpressCompanyById in the courier test depends on this list.
		new GetExpressCompanyListCmd(AppData.getInstance().getExpressCompanies()).execute();
		assertEquals(8, AppData.getInstance().getExpressCompanies().size());
	}

	static BungUser register(String account) throws NetworkException {
		BungUser user = new BungUser();
		user.setAccount(account);
		user.setPassword("secret");
		// Uses the same code the registration screen shows after asking for one. The command fills
		// in the user's id.
		new CreateBungUserCmd(user, "1234").execute();
		return user;
	}

	static List<PackageItem> mine(BungUser user, int type) throws NetworkException {
		List<PackageItem> list = new ArrayList<PackageItem>();
		new GetBungPackageListCmd(user, type, list).execute();
		return list;
	}

	/**
	 * Passes only when execute throws NetworkException with the expected code. A command that
	 * succeeds reaches fail, whose AssertionError is not caught here.
	 */
	static void assertFails(NetworkCommand command, int errorCode) {
		try {
			command.execute();
			fail("no NetworkException");
		} catch (NetworkException e) {
			assertEquals(errorCode, e.getErrorCode());
		}
	}

	@Test
	public void userIsCreatedLogsInWithItsAddressesAndChangesItsDetails() throws Exception {
		BungUser created = register("13800000001");
		assertTrue(created.getId() > 0);
		SenderAddress address = new SenderAddress();
		address.setCustomerNo("C1");
		address.getAddressInfo().setName("张三");
		// The address is saved before the details change, so the login below shows that both the
		// address and the profile update reached the server, not only the local object.
		new SaveSenderAddressCmd(created, address).execute();

		created.setName("张三");
		created.setCompany("某公司");
		new BungUserInfoCmd(created).execute();

		BungUser user = login("13800000001", "secret");
		assertEquals(created.getId(), user.getId());
		assertEquals("张三", user.getName());
		assertEquals("某公司", user.getCompany());
		assertEquals(1, user.getSenderAddressList().size());
		assertEquals("C1", user.getSenderAddressList().get(0).getCustomerNo());
		assertEquals(0, user.getReceiverAddressList().size());
	}

	@Test
	public void addressesAreSavedOnceUpdatedAndDeleted() throws Exception {
		BungUser user = register("13800000002");
		SenderAddress sender = new SenderAddress();
		new SaveSenderAddressCmd(user, sender).execute();
		long id = sender.getId();
		sender.getAddressInfo().setName("新名字");
		// This is the second save of the same object: the id must stay the same and the list must
		// not grow.
		new SaveSenderAddressCmd(user, sender).execute();
		assertEquals(id, sender.getId());
		assertEquals(1, user.getSenderAddressList().size());

		ReceiverAddress receiver = new ReceiverAddress();
		// The negative code -101 must come back unchanged after a login.
		receiver.getAddressInfo().setCode(-101);
		new SaveReceiverAddressCmd(user, receiver).execute();
		new SaveReceiverAddressCmd(user, receiver).execute();
		assertEquals(1, user.getReceiverAddressList().size());

		BungUser again = login("13800000002", "secret");
		assertEquals("新名字", again.getSenderAddressList().get(0).getAddressInfo().getName());
		assertEquals(-101, again.getReceiverAddressList().get(0).getAddressInfo().getCode());

		// Deleting empties the local lists at once, and the login that follows shows the server
		// removed the address too.
		new DeleteSenderAddressCmd(user, sender).execute();
		new DeleteReceiverAddressCmd(user, receiver).execute();
		assertEquals(0, user.getSenderAddressList().size());
		assertEquals(0, user.getReceiverAddressList().size());
		assertEquals(0, login("13800000002", "secret").getSenderAddressList().size());
		// Another user's address, or one already gone, is refused.
		BungUser other = register("13800000003");
		// sender is already deleted and belongs to the first user, so the refusal arrives as a
		// reply error rather than a connection error.
		assertFails(new DeleteSenderAddressCmd(other, sender), NetworkException.ERROR_RESPONSE_DATA);
	}

	@Test
	public void parcelIsPostedListedCancelledAndRated() throws Exception {
		BungUser user = register("13800000004");
		// The item that post returns carries a server id. The 6 is the company id that the listing
		// later resolves to a full company object.
		PackageItem item = post(user, "T100", 6, "13900000000");
		assertTrue(item.getId() > 0);
		// List type 1 returns the new parcel with the company, receiver code, remark and creation
		// time the server stored.
		List<PackageItem> reserved = mine(user, 1);
		assertEquals(1, reserved.size());
		assertEquals("T100", reserved.get(0).getTicketNo());
		assertEquals("顺丰速运", reserved.get(0).getExpectingExpressCompany().getName());
		assertEquals(330102, reserved.get(0).getReceiverAddress().getCode());
		assertEquals("易碎", reserved.get(0).getRemark());
		assertTrue(reserved.get(0).getCreationTime() != null);

		// Cancelling sets state 0 on the same object and moves the parcel from list type 1 into
		// list type 0.
		new CancelPackageCmd(item).execute();
		assertEquals(0, item.getState());
		assertEquals(0, mine(user, 1).size());
		assertEquals(1, mine(user, 0).size());

		item.setRating(4);
		item.setRatingRemark("很好");
		// The rating fields are set locally first, and the list read after the command returns 4
		// and the remark.
		new RatingPackageCmd(item).execute();
		PackageItem rated = mine(user, 0).get(0);
		assertEquals(4, rated.getRating());
		assertEquals("很好", rated.getRatingRemark());
		// Another user sees none of these parcels.
		assertEquals(0, mine(register("13800000005"), 0).size());
	}

	@Test
	public void courierGetsConfirmsSendsAndConfirmsSending() throws Exception {
		BungUser user = register("13800000006");
		PackageItem item = post(user, "T200", 6, "13900000001");
		// T201 is posted with 5 rather than 6, so the courier's list below must hold T200 only.
		post(user, "T201", 5, "13900000001");
		new GetSMSValidateCodeCmd("13800000006").execute();

		GunUser courier = new GunUser();
		courier.setAccount("sf001");
		courier.setPassword("sf001pw");
		courier.setExpressCompany(AppData.getInstance().getExpressCompanyById(6));
		// Login fills the name and business area into this same GunUser.
		new GunUserLoginCmd(courier).execute();
		assertEquals("王师傅", courier.getName());
		assertEquals("武林", courier.getBusinessArea());

		List<PackageItem> list = new ArrayList<PackageItem>();
		new GetGunPackageListCmd(courier, 1, list).execute();
		assertEquals(1, list.size());
		assertEquals("T200", list.get(0).getTicketNo());

		// Each courier command changes item.state in place: 3 after get, 2 after confirming the
		// get, 4 after a send with 9 and a reason, 6 after a plain send and 5 after confirming it.
		// Lists 4, 6 and 5 each then hold this parcel.
		new GetPackageCmd(item, courier).execute();
		assertEquals(3, item.getState());
		new ConfirmGetPackageCmd(item, courier).execute();
		assertEquals(2, item.getState());
		new SendPackageCmd(item, courier, 9, "不在家").execute();
		assertEquals(4, item.getState());
		assertEquals(1, mine(user, 4).size());
		new SendPackageCmd(item, courier).execute();
		assertEquals(6, item.getState());
		assertEquals(1, mine(user, 6).size());
		new ConfirmSendPackageCmd(item, courier).execute();
		assertEquals(5, item.getState());
		assertEquals(1, mine(user, 5).size());
		// A courier with the wrong company can't log in.
		courier.setExpressCompany(AppData.getInstance().getExpressCompanyById(5));
		assertFails(new GunUserLoginCmd(courier), NetworkException.ERROR_RESPONSE_DATA);
	}

	@Test
	public void listsSplitUnsignedFromSignedAndFindParcelsByReceiverTelephone() throws Exception {
		BungUser sender = register("13800000007");
		PackageItem signed = post(sender, "T300", 6, "13900000002");
		post(sender, "T301", 6, "13900000002");
		PackageItem cancelled = post(sender, "T302", 6, "13900000002");
		post(sender, "T303", 6, "13900000009");
		GunUser courier = new GunUser();
		// This courier has only its id set, and that is enough for SendPackageCmd here without a
		// login.
		courier.setId(1);
		new SendPackageCmd(signed, courier).execute();
		new CancelPackageCmd(cancelled).execute();

		// Trace: four parcels are posted, T300 moves to state 6 and T302 is cancelled. That leaves
		// T301 and T303 in list type 100, and T300 in list 6.
		assertEquals(2, mine(sender, 100).size());
		assertEquals("T300", mine(sender, 6).get(0).getTicketNo());
		List<PackageItem> unsigned = new ArrayList<PackageItem>();
		// Looked up by receiver telephone, type 100 gives only T301. T303 has another telephone,
		// T300 is in state 6 and T302 is cancelled.
		new GetToMePackageListCmd("13900000002", 100, unsigned).execute();
		assertEquals(1, unsigned.size());
		assertEquals("T301", unsigned.get(0).getTicketNo());
		List<PackageItem> toMeSigned = new ArrayList<PackageItem>();
		new GetToMePackageListCmd("13900000002", 6, toMeSigned).execute();
		assertEquals("T300", toMeSigned.get(0).getTicketNo());
	}

	@Test
	public void siteListKeepsOnlySitesInsideTheBoxAndCouriersComeWithTheirCompany() throws Exception {
		List<ExpressSite> sites = new ArrayList<ExpressSite>();
		// The arguments run latitude low and high, then longitude low and high. Three sites lie
		// inside the box, and the loop checks only the upper bounds.
		new GetExpressSiteListCmd(30.25, 30.30, 120.14, 120.18, sites).execute();
		assertEquals(3, sites.size());
		for (ExpressSite site : sites) {
			assertTrue(site.getLatitude() <= 30.30 && site.getLongitude() <= 120.18);
		}
		assertEquals("顺丰速运", sites.get(0).getExpressCompany().getName());
		List<GunUser> couriers = new ArrayList<GunUser>();
		new GetGunUserListCmd(couriers).execute();
		assertEquals(3, couriers.size());
		assertEquals("申通快递", couriers.get(1).getExpressCompany().getName());
	}

	@Test
	public void deliveryInfoComesBackForAPostedTicketOnly() throws Exception {
		post(register("13800000008"), "T400", 8, "13900000003");
		// The buffer starts as "old" and must begin with <html> afterwards, so the command
		// replaces its contents rather than appending to them.
		StringBuffer info = new StringBuffer("old");
		new GetPackageDeliverInfoCmd(8, "T400", info).execute();
		assertTrue(info.toString(), info.toString().startsWith("<html>"));
		assertTrue(info.toString().contains("已预约，等待快递员取件"));
		// Both an unknown ticket and the right ticket under another company (6 instead of 8) are
		// refused as reply errors.
		assertFails(new GetPackageDeliverInfoCmd(8, "NOPE", info), NetworkException.ERROR_RESPONSE_DATA);
		assertFails(new GetPackageDeliverInfoCmd(6, "T400", info), NetworkException.ERROR_RESPONSE_DATA);
	}

	@Test
	public void failuresBecomeNetworkExceptions() throws Exception {
		register("13800000009");
		BungUser wrong = new BungUser();
		wrong.setAccount("13800000009");
		wrong.setPassword("wrong");
		// A wrong password and an account that is already taken both come back as reply errors.
		assertFails(new BungUserLoginCmd(wrong), NetworkException.ERROR_RESPONSE_DATA);
		BungUser taken = new BungUser();
		taken.setAccount("13800000009");
		assertFails(new CreateBungUserCmd(taken, "1234"), NetworkException.ERROR_RESPONSE_DATA);
		// Once the server is stopped the request itself fails, and NetworkService turns that
		// failure into ERROR_CONNECTION.
		server.stopServer();
		assertFails(new GetExpressCompanyListCmd(new ArrayList<ExpressCompany>()),
				NetworkException.ERROR_CONNECTION);
	}
}
