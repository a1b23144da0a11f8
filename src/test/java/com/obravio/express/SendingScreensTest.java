/*
 * Covers the sending screens: the record list with cancel and order details; the send form with
 * the address book and the region picker; the picker's domestic and international modes; and the
 * sender and receiver address books. Each test logs a user in and loads the home screen through
 * Screens, seeds server data with the command classes, then drives the screens through Robolectric
 * controllers. While a child screen is open, the calling screen is paused and stopped; it is
 * restarted afterwards so it reads the child's choice as it would on a device. What the screens
 * sent is read back from the server through the list command or a fresh login.
 */
package com.obravio.express;

import static com.obravio.express.Screens.all;
import static com.obravio.express.Screens.answer;
import static com.obravio.express.Screens.assertStarted;
import static com.obravio.express.Screens.home;
import static com.obravio.express.Screens.loggedIn;
import static com.obravio.express.Screens.open;
import static com.obravio.express.Screens.row;
import static com.obravio.express.Screens.string;
import static com.obravio.express.Screens.tap;
import static com.obravio.express.Screens.text;
import static com.obravio.express.Screens.type;
import static com.obravio.express.Screens.waitForStarted;
import static com.obravio.express.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Model.Basic.SenderAddress;
import com.cyrorel.Network.Command.GetBungPackageListCmd;
import com.cyrorel.Network.Command.PostPackageCmd;
import com.cyrorel.Network.Command.SaveReceiverAddressCmd;
import com.cyrorel.Network.Command.SaveSenderAddressCmd;
import com.obravio.entity.AppAddress;
import com.obravio.sendexpress.util.AppData;
import com.obravio.sendexpress.util.CustomViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SendingScreensTest {
	@Rule
	public StandInServer server = new StandInServer();

	/** Taps the picker's grid item showing this name. */
	static void pick(MainActivity1_choiceaddress picker, String name) {
		// Each grid item is built fresh from the adapter rather than taken from laid-out rows, so
		// items beyond the visible area can be found too; the click lands on the TextView the
		// adapter returned, not on the grid's item click.
		GridView grid = (GridView) picker.findViewById(R.id.dizhi_gridview);
		BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView item = (TextView) adapter.getView(i, null, grid).findViewById(R.id.textview);
			if (item.getText().toString().equals(name)) {
				item.performClick();
				return;
			}
		}
		// Naming the missing item makes it plain when the picker shows a different level than the
		// test expects.
		throw new AssertionError("no " + name);
	}

	static List<PackageItem> onServer(BungUser user, int type) throws Exception {
		List<PackageItem> list = new ArrayList<PackageItem>();
		// The command fills the passed list from the server; the tests call this with type 0 after
		// cancelling and with type 1 after posting from the form.
		new GetBungPackageListCmd(user, type, list).execute();
		return list;
	}

	@Test
	public void sendingRecordsListCancelAndOpenOrderDetails() throws Exception {
		BungUser user = loggedIn("13800000010");
		MainActivity main = home();
		// The first parcel sets every field the details screen shows, so each label below can be
		// checked against a known input.
		PackageItem item = new PackageItem();
		item.setSender(user);
		item.setTicketNo("T500");
		item.getSenderAddress().setName("张三");
		item.getSenderAddress().setCode(330102);
		item.getSenderAddress().setDescription("武林路1号");
		item.getReceiverAddress().setName("李四");
		// A negative receiver code is shown on the details screen as a region-plus-country string,
		// the same one the receiver book shows for -101.
		item.getReceiverAddress().setCode(-101);
		// Pay type 1, sort 1 and expecting time 2 appear below as the PayType_2, Type_2 and
		// TimeType_3 strings, so each stored value maps to the string with the next index.
		item.setPayType(1);
		item.setSort(1);
		item.setWeight(2.5);
		item.setCount(2);
		item.setLength(30);
		item.setWidth(20);
		item.setHeight(10);
		item.setRemark("易碎");
		item.setReservedPrice(100);
		item.setExpectingTime(2);
		item.setExpectingExpressCompany(AppData.getInstance().getExpressCompanyById(6));
		new PostPackageCmd(item).execute();
		// Two more parcels with company 5 follow, giving three rows in posting order: T500, T501
		// and T502.
		Screens.post(user, "T501", 5, "13900000000");
		Screens.post(user, "T502", 5, "13900000000");

		// This home button opens the records screen from a worker thread after a fetch, so its
		// start is waited for.
		main.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_toilet).performClick();
		waitForStarted(MainActivity1_jikuaidi.class);
		MainActivity1_jikuaidi records = open(MainActivity1_jikuaidi.class);
		ListView list = (ListView) records.findViewById(R.id.jikuaidi_listview);
		View row = row(list, 0);
		assertEquals("T500", text(row, R.id.kuaidijilu_danhao));
		assertEquals(AppData.getInstance().getBackgroundResource(6),
				shadowOf(row.findViewById(R.id.kuaidijilu_logo).getBackground()).getCreatedFromResId());

		row.findViewById(R.id.kuaidijilu_youjiantou).performClick();
		assertStarted(MainActivity1_dindanxinxi.class);
		MainActivity1_dindanxinxi details = open(MainActivity1_dindanxinxi.class);
		assertEquals("张三", text(details, R.id.dindanxinxi_name));
		// Sender code 330102 is shown as the province, city and district names joined with no
		// separator, while the street detail is shown in its own field.
		assertEquals("浙江省杭州市上城区", text(details, R.id.dindanxinxi_address));
		assertEquals("武林路1号", text(details, R.id.dindanxinxi_detailed_address));
		assertEquals("李四", text(details, R.id.dindanxinxi_name_s));
		assertEquals("亚洲日本", text(details, R.id.dindanxinxi_address_s));
		assertEquals("T500", text(details, R.id.dindanxinxi_kuaidinum));
		assertEquals(string(R.string.PayType_2), text(details, R.id.dindanxinxi_kuaidifukuantype));
		assertEquals("2.5", text(details, R.id.dindanxinxi_kuaidi_weight));
		assertEquals("2", text(details, R.id.dindanxinxi_kuaidijianshu));
		// Dimensions are printed as doubles joined by '*', so 30, 20 and 10 appear as
		// 30.0*20.0*10.0.
		assertEquals("30.0*20.0*10.0", text(details, R.id.dindanxinxi_kuaiditiji));
		assertEquals("易碎", text(details, R.id.dindanxinxi_kuaidibeizhu));
		assertEquals("100.0", text(details, R.id.dindanxinxi_kuaidibaojia));
		assertEquals(string(R.string.Type_2), text(details, R.id.dindanxinxi_kuaiditype));
		assertEquals(string(R.string.TimeType_3), text(details, R.id.dindanxinxi_kuaiditime));

		// A second row's dialog stays open while the first row's cancel comes back.
		View second = row(list, 1);
		// With replies held, the first row's cancel is confirmed and left pending while the second
		// row's cancel dialog is opened; release and waitForPosted then deliver the first reply.
		server.holdRequests();
		row.findViewById(R.id.kuaidijilu_quxiao).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		second.findViewById(R.id.kuaidijilu_quxiao).performClick();
		server.release();
		StandInServer.waitForPosted();
		// The count is still three once the reply has been posted and only drops to two when the
		// delete_c toast appears, so the row is removed when the reply is handled, not when the
		// user confirms.
		assertEquals(3, list.getAdapter().getCount());
		waitForToast(string(R.string.delete_c));
		assertEquals(2, list.getAdapter().getCount());
		// The second dialog stayed open the whole time and is confirmed now; once T500 and T501
		// are both gone, T502 is left at position 0.
		answer(DialogInterface.BUTTON_POSITIVE);
		StandInServer.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("T502", text(row(list, 0), R.id.kuaidijilu_danhao));
		assertEquals(2, onServer(user, 0).size());

		// With the server stopped, the cancel fails: delete_s is shown and the single remaining
		// row stays.
		server.stopServer();
		row(list, 0).findViewById(R.id.kuaidijilu_quxiao).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		waitForToast(string(R.string.delete_s));
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void sendAParcelWithTheAddressBookAndTheRegionPicker() throws Exception {
		BungUser user = loggedIn("13800000011");
		// A sender address with customer number C9 is saved on the server first, so the address
		// book has one row to pick.
		SenderAddress saved = new SenderAddress();
		saved.setCustomerNo("C9");
		saved.getAddressInfo().setName("王五");
		saved.getAddressInfo().setTelephone("13800000011");
		saved.getAddressInfo().setCode(110102);
		saved.getAddressInfo().setZipCode("100000");
		new SaveSenderAddressCmd(user, saved).execute();

		// Opened before home() has loaded the companies, the company chooser only shows the
		// getkuaidierror toast.
		MainActivity1_jikuaidi_jikuaidi early = open(MainActivity1_jikuaidi_jikuaidi.class);
		early.findViewById(R.id.expressCompanyname).performClick();
		assertEquals(string(R.string.getkuaidierror), ShadowToast.getTextOfLatestToast());

		home();
		ActivityController<MainActivity1_jikuaidi> records =
				Robolectric.buildActivity(MainActivity1_jikuaidi.class).setup();
		// With no records yet, the hint view is visible, and its send label starts the form.
		assertEquals(View.VISIBLE, records.get().findViewById(R.id.jikuaidi_tisi).getVisibility());
		tap(records.get(), "寄快递");
		assertStarted(MainActivity1_jikuaidi_jikuaidi.class);
		ActivityController<MainActivity1_jikuaidi_jikuaidi> controller =
				Robolectric.buildActivity(MainActivity1_jikuaidi_jikuaidi.class).setup();
		MainActivity1_jikuaidi_jikuaidi form = controller.get();
		// The records screen stays stopped while the form is up and is resumed at the end to show
		// that it reloads with the new record.
		records.pause().stop();

		form.findViewById(R.id.expressCompanyname).performClick();
		// Item 5 of the company dialog is the company with id 6, as the server check at the end
		// confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		assertEquals("顺丰速运", text(form, R.id.expressCompanyname));

		tap(form, "地址簿");
		// The form opens the book with extra type 1, and picking from the book's first list fills
		// the form's sender fields.
		assertEquals(1, assertStarted(MainActivity1_wodedizhibo.class).getIntExtra("type", 0));
		controller.pause().stop();
		MainActivity1_wodedizhibo book = open(MainActivity1_wodedizhibo.class);
		ListView senders = (ListView) all(book.getWindow().getDecorView(), com.baidu.navisdk.R.id.titleTV).get(0);
		senders.performItemClick(row(senders, 0), 0, 0);
		assertTrue(book.isFinishing());
		// Restarting and resuming the form is when it reads the book's choice, as it would on
		// returning from the book.
		controller.restart().start().resume();
		assertEquals("王五", text(form, R.id.jiakuaidi_name_j));
		// Code 110102 is shown as three region names joined together, and the customer number C9
		// is copied from the book entry.
		assertEquals("北京市市辖区西城区", text(form, R.id.jikauidi_address_j));
		assertEquals("C9", text(form, R.id.jiakuaidi_bianhao_j));
		// The name is edited after the pick, so the following steps can check that coming back
		// from other screens keeps the user's edit.
		type(form, R.id.jiakuaidi_name_j, "王五五");

		form.findViewById(R.id.jikuaidi_address_s).performClick();
		assertStarted(MainActivity1_choiceaddress.class);
		controller.pause().stop();
		MainActivity1_choiceaddress picker = open(MainActivity1_choiceaddress.class);
		pick(picker, "浙江省");
		pick(picker, "杭州市");
		pick(picker, "上城区");
		// Picking the third level finishes the picker with no separate confirm step.
		assertTrue(picker.isFinishing());
		controller.restart().start().resume();
		// The receiver region is shown with one line per level, unlike the sender's single joined
		// line, and the sender name edit survived the trip.
		assertEquals("浙江省\n杭州市\n上城区", text(form, R.id.jikuaidi_address_s));
		assertEquals("王五五", text(form, R.id.jiakuaidi_name_j));
		// Leaving the book with back and no pick leaves the edited sender name as it was.
		tap(form, "地址簿");
		assertStarted(MainActivity1_wodedizhibo.class);
		controller.pause().stop();
		tap(open(MainActivity1_wodedizhibo.class), "返回");
		controller.restart().start().resume();
		assertEquals("王五五", text(form, R.id.jiakuaidi_name_j));

		type(form, R.id.jiakuaidi_name_s, "李四");
		type(form, R.id.jiakuaidi_phone_s, "13900000005");
		type(form, R.id.jikuaidi_num, "T600");
		((RadioButton) form.findViewById(R.id.RadioButton_2)).setChecked(true);
		((RadioButton) form.findViewById(R.id.RadioButtontype_2)).setChecked(true);
		// A weight of just '.' is refused with the Login_tishi1 toast and nothing is sent; an
		// empty weight is accepted and reaches the server as 1.0.
		type(form, R.id.jiakuaidi_weight, ".");
		tap(form, "提交");
		assertEquals(string(R.string.Login_tishi1), ShadowToast.getTextOfLatestToast());
		type(form, R.id.jiakuaidi_weight, "");
		// Submit is tapped twice in a row; the server list holding exactly one parcel afterwards
		// shows that the second tap adds none.
		tap(form, "提交");
		tap(form, "提交");
		// The Caozuo_c toast and the form finishing both follow the server's reply.
		waitForToast(string(R.string.Caozuo_c));
		assertTrue(form.isFinishing());

		// Resuming the records screen reloads its list, which now holds the posted ticket as its
		// only row.
		records.restart().start().resume();
		ListView list = (ListView) records.get().findViewById(R.id.jikuaidi_listview);
		assertEquals("T600", text(row(list, 0), R.id.kuaidijilu_danhao));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, onServer(user, 1).size());
		PackageItem posted = onServer(user, 1).get(0);
		// The posted parcel combines sources: the sender code and customer number come from the
		// book entry, the name from the user's edit, and the receiver code from the picker. Count
		// and weight default to 1, and the second radio buttons store 1.
		assertEquals(110102, posted.getSenderAddress().getCode());
		assertEquals("王五五", posted.getSenderAddress().getName());
		assertEquals(330102, posted.getReceiverAddress().getCode());
		assertEquals("13900000005", posted.getReceiverAddress().getTelephone());
		assertEquals("C9", posted.getCustomerNo());
		assertEquals(1.0, posted.getWeight(), 0);
		assertEquals(1, posted.getCount());
		assertEquals(1, posted.getPayType());
		assertEquals(1, posted.getSort());
		assertEquals(6, posted.getExpectingExpressCompany().getId());
	}

	@Test
	public void regionPickerHandsBackCodesAndNames() throws Exception {
		home();
		MainActivity1_choiceaddress picker = open(MainActivity1_choiceaddress.class);
		// Before any pick, the province label shows the first province.
		assertEquals("北京市", text(picker, R.id.dizi_s));
		pick(picker, "北京市");
		// After a province is picked, the grid lists that province's districts; the first one is
		// checked by building item 0 with no parent view.
		assertEquals("东城区", ((TextView) ((GridView) picker.findViewById(R.id.dizhi_gridview))
				.getAdapter().getView(0, null, null).findViewById(R.id.textview)).getText());
		pick(picker, "西城区");
		AppAddress chosen = AppData.getInstance().getAppdataAddress();
		// The chosen address carries the district's code together with the province and district
		// names.
		assertEquals(110102, chosen.getValue());
		assertEquals("北京市", chosen.getProvincename());
		assertEquals("西城区", chosen.getAreasname());

		MainActivity1_choiceaddress world = open(MainActivity1_choiceaddress.class);
		// In international mode a region is picked and then a country, which gives the negative
		// code -202, the region as the province name, the country as the city name, and an empty
		// district name.
		tap(world, "国际");
		pick(world, "欧洲");
		pick(world, "法国");
		chosen = AppData.getInstance().getAppdataAddress();
		assertEquals(-202, chosen.getValue());
		assertEquals("欧洲", chosen.getProvincename());
		assertEquals("法国", chosen.getCityname());
		assertEquals("", chosen.getAreasname());

		MainActivity1_choiceaddress toggled = open(MainActivity1_choiceaddress.class);
		pick(toggled, "浙江省");
		tap(toggled, "国际");
		pick(toggled, "欧洲");
		tap(toggled, "国内");
		// After switching from domestic to international and back, dizi_q followed by a district
		// pick gives 110101, a code that does not come from the province picked earlier.
		toggled.findViewById(R.id.dizi_q).performClick();
		pick(toggled, "东城区");
		assertEquals(110101, AppData.getInstance().getAppdataAddress().getValue());
		tap(toggled, "国际");
		// Back in international mode, dizi_ss followed by a country pick gives -101, with the
		// region stored as the province name.
		toggled.findViewById(R.id.dizi_ss).performClick();
		pick(toggled, "日本");
		assertEquals(-101, AppData.getInstance().getAppdataAddress().getValue());
		assertEquals("亚洲", AppData.getInstance().getAppdataAddress().getProvincename());

		// getdiqu and getCountry render codes directly: 440304 gives three joined names, -202
		// gives region plus country, and 0 gives an empty string.
		assertEquals("广东省深圳市福田区", world.getdiqu(440304));
		assertEquals("欧洲法国", world.getCountry(-202));
		assertEquals("", world.getdiqu(0));
	}

	@Test
	public void leavingThePickerWithoutAChoiceKeepsTheFormAsItWas() throws Exception {
		home();
		ActivityController<MainActivity1_jikuaidi_jikuaidi> controller =
				Robolectric.buildActivity(MainActivity1_jikuaidi_jikuaidi.class).setup();
		MainActivity1_jikuaidi_jikuaidi form = controller.get();
		// The label is read before the picker opens so it can be compared after backing out with
		// no choice.
		String before = text(form, R.id.jikauidi_address_j);
		form.findViewById(R.id.jikauidi_address_j).performClick();
		assertStarted(MainActivity1_choiceaddress.class);
		controller.pause().stop();
		MainActivity1_choiceaddress picker = open(MainActivity1_choiceaddress.class);
		tap(picker, "返回");
		assertTrue(picker.isFinishing());
		// Resuming after a back press must leave the form open and its sender address label
		// unchanged.
		controller.restart().start().resume();
		assertFalse(form.isFinishing());
		assertEquals(before, text(form, R.id.jikauidi_address_j));
	}

	@Test
	public void addressBookAddsEditsAndDeletesSenders() throws Exception {
		BungUser user = loggedIn("13800000012");
		home();
		ActivityController<MainActivity1_wodedizhibo> book =
				Robolectric.buildActivity(MainActivity1_wodedizhibo.class).setup();
		// The book starts with this view visible, and its add label starts the add screen.
		assertEquals(View.VISIBLE, book.get().findViewById(R.id.main1_shoujianrendizhi).getVisibility());
		tap(book.get(), "添加地址");
		assertStarted(MainActivity1_addjijianrendizhi.class);
		book.pause().stop();

		ActivityController<MainActivity1_addjijianrendizhi> adding =
				Robolectric.buildActivity(MainActivity1_addjijianrendizhi.class).setup();
		MainActivity1_addjijianrendizhi add = adding.get();
		type(add, R.id.jijianren_name, "赵六");
		type(add, R.id.jijianren_phone, "13800000012");
		type(add, R.id.jijianren_xianxiaddress, "深南大道1号");
		type(add, R.id.jijianren_youbian, "518000");
		type(add, R.id.jijianren_bianhao, "C7");
		// The region is chosen in the picker while the add screen is stopped, and after resume it
		// shows one line per level.
		tap(add, "选择地区");
		assertStarted(MainActivity1_choiceaddress.class);
		adding.pause().stop();
		MainActivity1_choiceaddress picker = open(MainActivity1_choiceaddress.class);
		pick(picker, "广东省");
		pick(picker, "深圳市");
		pick(picker, "福田区");
		adding.restart().start().resume();
		assertEquals("广东省\n深圳市\n福田区", text(add, R.id.dindanxinxi_address));
		// Saving posts the address, shows the add_c toast and finishes the add screen.
		tap(add, "保存");
		waitForToast(string(R.string.add_c));
		assertTrue(add.isFinishing());

		book.restart().start().resume();
		// The sender list is the first view carrying this SDK id, and its rows reuse further SDK
		// ids for the name, phone, region, street, zip and customer number fields.
		ListView senders = (ListView) all(book.get().getWindow().getDecorView(), com.baidu.navisdk.R.id.titleTV).get(0);
		View row = row(senders, 0);
		assertEquals("赵六", text(row, com.baidu.navisdk.R.id.nav_hud_gps_status));
		assertEquals("13800000012", text(row, com.baidu.navisdk.R.id.navi_hud_gps_hint));
		assertEquals("广东省深圳市福田区", text(row, com.baidu.navisdk.R.id.navi_hud_loading));
		assertEquals("深南大道1号", text(row, com.baidu.navisdk.R.id.bnav_rg_main_layout));
		assertEquals("518000", text(row, com.baidu.navisdk.R.id.bnav_rg_item_id));
		assertEquals("C7", text(row, com.baidu.navisdk.R.id.bnav_rg_tv_item_status));

		// A long press opens a dialog whose positive button starts the add screen with the row's
		// data; that intent is handed on, so the edit screen reads the same extras.
		senders.getOnItemLongClickListener().onItemLongClick(senders, row, 0, 0);
		answer(DialogInterface.BUTTON_POSITIVE);
		MainActivity1_addjijianrendizhi edit = open(MainActivity1_addjijianrendizhi.class,
				assertStarted(MainActivity1_addjijianrendizhi.class));
		assertEquals("赵六", text(edit, R.id.jijianren_name));
		assertEquals("广东省深圳市福田区", text(edit, R.id.dindanxinxi_address));
		type(edit, R.id.jijianren_name, "赵六六");
		tap(edit, string(R.string.update));
		waitForToast(string(R.string.update_c));
		// A fresh login reads the list back from the server and shows the replaced name, and the
		// user in AppData still has exactly one entry, so the update added no second address.
		assertEquals("赵六六", Screens.login(user.getAccount(), "secret").getSenderAddressList().get(0).getAddressInfo().getName());
		assertEquals(1, user.getSenderAddressList().size());

		// The user leaves the book before the delete comes back.
		server.holdRequests();
		// Here the negative button is the delete choice; with replies held, the book is destroyed
		// before the reply, and after release the toast still appears and both the adapter and the
		// server are empty.
		assertTrue(senders.getOnItemLongClickListener().onItemLongClick(senders, row(senders, 0), 0, 0));
		answer(DialogInterface.BUTTON_NEGATIVE);
		book.pause().stop().destroy();
		server.release();
		waitForToast(string(com.baidu.navisdk.R.string.nsdk_string_rg_kilometer));
		assertEquals(0, senders.getAdapter().getCount());
		assertEquals(0, Screens.login(user.getAccount(), "secret").getSenderAddressList().size());

		// With the server stopped, saving shows add_s and the add screen stays open.
		MainActivity1_addjijianrendizhi failing = open(MainActivity1_addjijianrendizhi.class);
		server.stopServer();
		tap(failing, "保存");
		waitForToast(string(R.string.add_s));
		assertFalse(failing.isFinishing());
	}

	@Test
	public void receiverTabListsAddsDeletesAndPicksOneTabOnly() throws Exception {
		BungUser user = loggedIn("13800000013");
		home();
		ActivityController<MainActivity1_addshoujiainrendizhi> adding =
				Robolectric.buildActivity(MainActivity1_addshoujiainrendizhi.class).setup();
		// One receiver is added through the add screen with no region set; a second with code -101
		// is saved straight through the command.
		type(adding.get(), R.id.shoujianren_name, "李四");
		type(adding.get(), R.id.shoujianren_phone, "13900000006");
		type(adding.get(), R.id.shoujianren_xianxiaddress, "某路2号");
		tap(adding.get(), "保存");
		waitForToast(string(R.string.add_c));
		ReceiverAddress other = new ReceiverAddress();
		other.getAddressInfo().setName("周七");
		other.getAddressInfo().setCode(-101);
		new SaveReceiverAddressCmd(user, other).execute();

		// With getaddress set to 2, the book hides the other tab and opens its pager on page 1,
		// and the pager refuses touch events, so there is no way to swipe to the other tab.
		AppData.getInstance().setGetaddress(2);
		ActivityController<MainActivity1_wodedizhibo> controller =
				Robolectric.buildActivity(MainActivity1_wodedizhibo.class).setup();
		MainActivity1_wodedizhibo book = controller.get();
		assertEquals(View.GONE, book.findViewById(R.id.main1_jijianrendizhi).getVisibility());
		CustomViewPager pager = (CustomViewPager) book.findViewById(R.id.main1_dizhi);
		assertEquals(1, pager.getCurrentItem());
		MotionEvent swipe = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
				MotionEvent.ACTION_DOWN, 10, 10, 0);
		assertFalse(pager.onTouchEvent(swipe));
		assertFalse(pager.onInterceptTouchEvent(swipe));
		// The receiver list is the second view carrying this SDK id.
		ListView receivers = (ListView) all(book.getWindow().getDecorView(), com.baidu.navisdk.R.id.titleTV).get(1);
		assertEquals("李四", text(row(receivers, 0), com.baidu.navisdk.R.id.bnav_rg_iv_item_image));
		assertEquals("某路2号", text(row(receivers, 0), com.baidu.navisdk.R.id.route_desc_distance_unit));
		assertEquals("亚洲日本", text(row(receivers, 1), com.baidu.navisdk.R.id.route_desc_distance));
		// Binding row 0 into row 1's recycled view clears the region text to empty, so a reused
		// row does not keep the previous row's region.
		View recycled = receivers.getAdapter().getView(0, row(receivers, 1), receivers);
		assertEquals("", text(recycled, com.baidu.navisdk.R.id.route_desc_distance));

		// The long press returns true to consume the touch; the dialog is dismissed without an
		// answer, so nothing is deleted.
		assertTrue(receivers.getOnItemLongClickListener().onItemLongClick(receivers, row(receivers, 0), 0, 0));
		ShadowAlertDialog.getLatestDialog().dismiss();
		// A plain click picks the address: the book finishes, AppData holds the very object passed
		// to SaveReceiverAddressCmd, and getaddress drops back to 0.
		receivers.performItemClick(row(receivers, 1), 1, 1);
		assertTrue(book.isFinishing());
		assertSame(other, AppData.getInstance().getReceiverAddress());
		assertEquals(0, AppData.getInstance().getGetaddress());

		// The user leaves the book before the delete comes back.
		server.holdRequests();
		// The delete runs past the destroyed book as in the sender test; two receivers less the
		// deleted one leaves one, both in the adapter and on the server.
		receivers.getOnItemLongClickListener().onItemLongClick(receivers, row(receivers, 0), 0, 0);
		answer(DialogInterface.BUTTON_NEGATIVE);
		controller.pause().stop().destroy();
		server.release();
		waitForToast(string(com.baidu.navisdk.R.string.nsdk_string_rg_kilometer));
		assertEquals(1, receivers.getAdapter().getCount());
		assertEquals(1, Screens.login(user.getAccount(), "secret").getReceiverAddressList().size());
	}
}
