/*
 * Robolectric tests that drive the parcel query, scanner, parcels-to-me, parcels-I-sent and rating
 * screens against the StandInServer rule's server. Each test first seeds data through Screens.post
 * and the command classes (sign, cancel, rate), then opens screens, taps views and checks what
 * they show and which activity they start. Screens that send requests get their results later, so
 * those results are awaited with waitForToast and waitForStarted. Steps the UI handles at once are
 * checked with assertStarted or the latest toast. The received and sent tests end by holding the
 * server's replies until the list screen has been destroyed.
 */
package com.obravio.express;

import static com.obravio.express.Screens.all;
import static com.obravio.express.Screens.assertStarted;
import static com.obravio.express.Screens.home;
import static com.obravio.express.Screens.loggedIn;
import static com.obravio.express.Screens.open;
import static com.obravio.express.Screens.post;
import static com.obravio.express.Screens.row;
import static com.obravio.express.Screens.string;
import static com.obravio.express.Screens.tap;
import static com.obravio.express.Screens.text;
import static com.obravio.express.Screens.type;
import static com.obravio.express.Screens.waitForStarted;
import static com.obravio.express.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.CancelPackageCmd;
import com.cyrorel.Network.Command.GetBungPackageListCmd;
import com.cyrorel.Network.Command.RatingPackageCmd;
import com.cyrorel.Network.Command.SendPackageCmd;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.obravio.sendexpress.util.AppData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackingScreensTest {
	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Runs SendPackageCmd for the item with a courier whose id is 1; the tests then find such a
	 * parcel in the second tab (index 1), so this is how they move a parcel out of the first.
	 */
	static void sign(PackageItem item) throws Exception {
		GunUser courier = new GunUser();
		courier.setId(1);
		new SendPackageCmd(item, courier).execute();
	}

	/**
	 * Takes the page-th view carrying that id under the whole decor view; each pager page has its
	 * own list with the same id, and the tests use 0, 1 and 2 as the tab order.
	 */
	static ListView list(Activity screen, int page) {
		return (ListView) all(screen.getWindow().getDecorView(),
				com.baidu.navisdk.R.id.bnav_rg_bottom_btns).get(page);
	}

	/**
	 * Gives the resource id the ImageButton's drawable was created from, so a test can tell which
	 * icon a toggle shows.
	 */
	static int drawable(View view) {
		return shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void queryAParcelAndSeeItsLogistics() throws Exception {
		home();
		post(loggedIn("13800000030"), "T700", 8, "13900000030");
		MainActivity1_chakuaidi query = open(MainActivity1_chakuaidi.class);
		// With no company chosen yet, the query is refused at once, so the latest toast is read
		// directly instead of being waited for.
		tap(query, "查询");
		assertEquals(string(R.string.Login_tishi1), ShadowToast.getTextOfLatestToast());
		query.findViewById(R.id.chakuaidiexpressCompanyname).performClick();
		// Choosing from the list dialog must set the company label, which the logistics page later
		// repeats.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
		assertEquals("圆通速递", text(query, R.id.chakuaidiexpressCompanyname));
		// T000 was never posted, so this query ends in the Caozuo_s toast once its result reaches
		// the main thread.
		type(query, R.id.chakuaidi_yundannum, "T000");
		tap(query, "查询");
		waitForToast(string(R.string.Caozuo_s));

		// T700 was posted above, so this query succeeds: it starts MainActivity1_wuliuxinxi,
		// toasts Caozuo_c and adds the number as the first row of the history list.
		type(query, R.id.chakuaidi_yundannum, "T700");
		tap(query, "查询");
		waitForStarted(MainActivity1_wuliuxinxi.class);
		waitForToast(string(R.string.Caozuo_c));
		ListView queries = (ListView) query.findViewById(R.id.chakuaidi_listview);
		assertEquals("T700", text(row(queries, 0), R.id.chakuaidi_danhao));

		MainActivity1_wuliuxinxi logistics = open(MainActivity1_wuliuxinxi.class);
		assertEquals("圆通速递", text(logistics, R.id.wuliuxinxi_name));
		assertEquals(AppData.getInstance().getBackgroundResource(8),
				shadowOf(logistics.findViewById(R.id.wuliuxinxi_logo).getBackground()).getCreatedFromResId());
		// The logistics page renders its status through loadDataWithBaseURL; the wuliuxinxidiv
		// block stays hidden when the page comes from a query, while it is shown when the page
		// comes from an unsigned parcel in MainActivity1_jigeiwode.
		String page = shadowOf((WebView) logistics.findViewById(R.id.chakan_webview))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("已预约，等待快递员取件"));
		assertEquals(View.GONE, logistics.findViewById(R.id.wuliuxinxidiv).getVisibility());
		tap(logistics, "订单信息");
		assertStarted(MainActivity1_dindanxinxi.class);
		assertEquals("T700", text(open(MainActivity1_dindanxinxi.class), R.id.dindanxinxi_kuaidinum));

		// The arrow on a history row starts the logistics page at once, so assertStarted is enough
		// here.
		row(queries, 0).findViewById(R.id.chakuaidi_youjiantou).performClick();
		assertStarted(MainActivity1_wuliuxinxi.class);
	}

	/** Gives the scanner's camera a blank frame, then one with the bar code rendered into it. */
	static void scan(MainActivity1_saomiao scanner, String code) {
		// The scanner keeps its Camera in a private field named camera; the shadow lets the test
		// feed preview frames into it.
		Camera camera = ReflectionHelpers.getField(scanner, "camera");
		ShadowCamera shadow = shadowOf(camera);
		assertTrue(shadow.isPreviewing());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Sized as an NV21 frame, width*height luma bytes plus half as many chroma bytes; for
		// example a 640x480 preview gives 307200 + 153600 = 460800.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// All 255 is white luma, so the first frame holds no code and the scanner must stay open.
		java.util.Arrays.fill(frame, (byte) 255);
		// A clone is passed because the same array is drawn into afterwards.
		shadow.invokePreviewCallback(frame.clone());
		assertFalse(scanner.isFinishing());
		// Full preview width and half its height; drawn from row height/4, the bars sit in the
		// middle, for example rows 120 to 359 of a 480-row frame.
		BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, size.width, size.height / 2);
		for (int y = 0; y < bars.getHeight(); y++) {
			for (int x = 0; x < bars.getWidth(); x++) {
				if (bars.get(x, y)) {
					// Only the luma plane is written, at row*width+x, and dark modules become 0
					// (black).
					frame[(y + size.height / 4) * size.width + x] = 0;
				}
			}
		}
		shadow.invokePreviewCallback(frame);
		assertTrue(scanner.isFinishing());
		assertTrue(shadow.isReleased());
	}

	@Test
	public void scannedBarCodesFillTheQueryAndSendForms() throws Exception {
		// Registers one camera so the scanner finds a camera to open under Robolectric.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ActivityController<MainActivity1_chakuaidi> query =
				Robolectric.buildActivity(MainActivity1_chakuaidi.class).setup();
		query.get().findViewById(R.id.main1_chakuaidi_camera).performClick();
		Intent intent = assertStarted(MainActivity1_saomiao.class);
		// The form is stopped while the scanner is in front and brought back afterwards, and the
		// field is checked only after it resumes, so it must be filled on return.
		query.pause().stop();
		scan(open(MainActivity1_saomiao.class, intent), "T800");
		query.restart().start().resume();
		assertEquals("T800", text(query.get(), R.id.chakuaidi_yundannum));

		ActivityController<MainActivity1_jikuaidi_jikuaidi> send =
				Robolectric.buildActivity(MainActivity1_jikuaidi_jikuaidi.class).setup();
		tap(send.get(), "扫描运单号");
		intent = assertStarted(MainActivity1_saomiao.class);
		send.pause().stop();
		scan(open(MainActivity1_saomiao.class, intent), "T801");
		send.restart().start().resume();
		assertEquals("T801", text(send.get(), R.id.jikuaidi_num));

		// Started from the home screen, a decoded code opens MainActivity1_chakuaidi with the
		// number already filled in.
		MainActivity main = open(MainActivity.class);
		tap(main, "扫一扫");
		intent = assertStarted(MainActivity1_saomiao.class);
		scan(open(MainActivity1_saomiao.class, intent), "T802");
		assertStarted(MainActivity1_chakuaidi.class);
		assertEquals("T802", text(open(MainActivity1_chakuaidi.class), R.id.chakuaidi_yundannum));
	}

	@Test
	public void parcelsSentToMeInTwoTabsWithLogisticsSubscribeAndRate() throws Exception {
		BungUser me = loggedIn("13800000031");
		MainActivity main = home();
		BungUser other = new BungUser();
		other.setId(99);
		// Another sender (id 99) posts to this user's number T900, left unsigned, and T901,
		// signed; T902 goes to another number, so the first tab holds only T900.
		post(other, "T900", 6, "13800000031");
		sign(post(other, "T901", 6, "13800000031"));
		post(other, "T902", 6, "13900000000");

		// MainActivity1_jigeiwode starts only after its data comes back, hence waitForStarted.
		main.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_toilet_tv).performClick();
		waitForStarted(MainActivity1_jigeiwode.class);
		MainActivity1_jigeiwode toMe = open(MainActivity1_jigeiwode.class);
		assertEquals(1, list(toMe, 0).getAdapter().getCount());
		View unsigned = row(list(toMe, 0), 0);
		assertEquals("T900", text(unsigned, R.id.jikuaidiitem_yuandanhao_no));
		View signed = row(list(toMe, 1), 0);
		// In signed rows the number sits in the view with id tts_downloading_size_tv, not in
		// jikuaidiitem_yuandanhao_no.
		assertEquals("T901", text(signed, com.baidu.navisdk.R.id.tts_downloading_size_tv));

		ViewPager pager = (ViewPager) toMe.findViewById(R.id.main1_jigeiwode);
		// Radio buttons and pager are kept in step both ways: clicking main1_yiqianshou turns to
		// page 1, and turning to page 0 checks main1_weiqianshou.
		toMe.findViewById(R.id.main1_yiqianshou).performClick();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0, false);
		assertTrue(((RadioButton) toMe.findViewById(R.id.main1_weiqianshou)).isChecked());

		unsigned.findViewById(R.id.jikuaidiitem_xianxi_no).performClick();
		Intent intent = waitForStarted(MainActivity1_wuliuxinxi.class);
		MainActivity1_wuliuxinxi logistics = open(MainActivity1_wuliuxinxi.class, intent);
		assertEquals(View.VISIBLE, logistics.findViewById(R.id.wuliuxinxidiv).getVisibility());
		View subscribe = logistics.findViewById(R.id.wuliuxinxi_quedin);
		// Each click flips the subscription, swapping the icon between kuaidiqiang_54 and
		// kuaidiqiang_35.
		subscribe.performClick();
		assertEquals(R.drawable.kuaidiqiang_54, drawable(subscribe));
		subscribe.performClick();
		assertEquals(R.drawable.kuaidiqiang_35, drawable(subscribe));

		signed.findViewById(R.id.jikuaidiitem_xianxi).performClick();
		intent = waitForStarted(MainActivity1_wuliuxinxi.class);
		// A signed row's logistics intent carries no type extra.
		assertFalse(intent.hasExtra("type"));
		signed.findViewById(R.id.jikuaidiitem_pinjia).performClick();
		assertStarted(MainActivity1_dindanpinjia.class);
		// The rate button must leave the chosen parcel in AppData, which is where
		// MainActivity1_dindanpinjia finds it (see the rating test).
		assertEquals("T901", AppData.getInstance().getPackageItem().getTicketNo());

		// The user leaves before the logistics of both tabs come back.
		ActivityController<MainActivity1_jigeiwode> leaving = Robolectric.buildActivity(MainActivity1_jigeiwode.class).setup();
		// Held only after setup, so the lists themselves load straight away; both clicks then send
		// their logistics queries, which stay unanswered.
		server.holdRequests();
		row(list(leaving.get(), 0), 0).findViewById(R.id.jikuaidiitem_xianxi_no).performClick();
		row(list(leaving.get(), 1), 0).findViewById(R.id.jikuaidiitem_xianxi).performClick();
		// The screen is destroyed before release, so both replies arrive after it is gone, and the
		// test then waits for two starts of MainActivity1_wuliuxinxi.
		leaving.pause().stop().destroy();
		server.release();
		waitForStarted(MainActivity1_wuliuxinxi.class);
		waitForStarted(MainActivity1_wuliuxinxi.class);
	}

	@Test
	public void parcelsISentInThreeTabs() throws Exception {
		BungUser me = loggedIn("13800000032");
		MainActivity main = home();
		// T910 stays open, T911 is signed and T912 is cancelled, filling tabs 0, 1 and 2 in that
		// order.
		post(me, "T910", 5, "13900000001");
		sign(post(me, "T911", 5, "13900000001"));
		new CancelPackageCmd(post(me, "T912", 5, "13900000001")).execute();

		main.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_line_iv2).performClick();
		waitForStarted(MainActivity1_wojichuqude.class);
		MainActivity1_wojichuqude sent = open(MainActivity1_wojichuqude.class);
		// main1_chuquqixiao turns the pager to the third page, index 2.
		sent.findViewById(R.id.main1_chuquqixiao).performClick();
		assertEquals(2, ((ViewPager) sent.findViewById(R.id.main1_jichuqude)).getCurrentItem());
		assertEquals("T910", text(row(list(sent, 0), 0), R.id.jikuaidiitem_yuandanhao_no));
		View signed = row(list(sent, 1), 0);
		assertEquals("T911", text(signed, com.baidu.navisdk.R.id.tts_downloading_size_tv));
		View cancelled = row(list(sent, 2), 0);
		assertEquals("T912", text(cancelled, R.id.jikuaidiitem_yuandanhao_no));

		signed.findViewById(R.id.jikuaidiitem_xianxi).performClick();
		waitForStarted(MainActivity1_wuliuxinxi.class);
		signed.findViewById(R.id.jikuaidiitem_pinjia).performClick();
		assertStarted(MainActivity1_dindanpinjia.class);
		// A cancelled row's detail button starts MainActivity1_dindanxinxi at once instead of the
		// logistics page.
		cancelled.findViewById(R.id.jikuaidiitem_xianxi_no).performClick();
		assertStarted(MainActivity1_dindanxinxi.class);
		assertEquals("T912", text(open(MainActivity1_dindanxinxi.class), R.id.dindanxinxi_kuaidinum));

		// The user leaves before the logistics of both tabs come back.
		ActivityController<MainActivity1_wojichuqude> leaving = Robolectric.buildActivity(MainActivity1_wojichuqude.class).setup();
		server.holdRequests();
		row(list(leaving.get(), 0), 0).findViewById(R.id.jikuaidiitem_xianxi_no).performClick();
		row(list(leaving.get(), 1), 0).findViewById(R.id.jikuaidiitem_xianxi).performClick();
		leaving.pause().stop().destroy();
		server.release();
		waitForStarted(MainActivity1_wuliuxinxi.class);
		waitForStarted(MainActivity1_wuliuxinxi.class);
	}

	@Test
	public void rateShowsTheParcelAndItsEarlierRatingAndSendsANewOne() throws Exception {
		BungUser me = loggedIn("13800000033");
		home();
		PackageItem item = post(me, "T920", 6, "13900000002");
		// The rating is stored through RatingPackageCmd and read back with GetBungPackageListCmd,
		// so the item handed to the screen carries rating 2 and its remark as the server returns
		// them.
		item.setRating(2);
		item.setRatingRemark("一般");
		new RatingPackageCmd(item).execute();
		List<PackageItem> rated = new ArrayList<PackageItem>();
		new GetBungPackageListCmd(me, 0, rated).execute();
		AppData.getInstance().setPackageItem(rated.get(0));

		MainActivity1_dindanpinjia rate = open(MainActivity1_dindanpinjia.class);
		assertEquals("T920", text(rate, R.id.dindan_no));
		// Company code 6, given when posting, decides both the name and the icon shown.
		assertEquals("顺丰速运", text(rate, R.id.dindan_gonsi));
		assertEquals(R.drawable.shunfengkuaidi,
				shadowOf(rate.findViewById(R.id.dindan_image).getBackground()).getCreatedFromResId());
		RatingBar stars = (RatingBar) rate.findViewById(R.id.ratingBar1);
		// A delta of 0: the stars must show exactly 2.
		assertEquals(2, stars.getRating(), 0);
		assertEquals("一般", text(rate, R.id.textview_pinjia));

		// An empty remark is refused at once with the pingjia toast, so no wait is needed.
		type(rate, R.id.textview_pinjia, "");
		tap(rate, "提交评价");
		assertEquals(string(R.string.pingjia), ShadowToast.getTextOfLatestToast());
		stars.setRating(5);
		type(rate, R.id.textview_pinjia, "很好");
		tap(rate, "提交评价");
		// A valid rating is sent, the pingjia_c toast appears once the reply is back, and the
		// screen finishes.
		waitForToast(string(R.string.pingjia_c));
		assertTrue(rate.isFinishing());
		// Reading the list again shows that the server now holds 5 stars and the new remark in
		// place of the earlier 2.
		rated.clear();
		new GetBungPackageListCmd(me, 0, rated).execute();
		assertEquals(5, rated.get(0).getRating());
		assertEquals("很好", rated.get(0).getRatingRemark());
	}
}
