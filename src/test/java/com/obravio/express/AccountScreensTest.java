/*
 * Opens the app's screens under Robolectric with the StandInServer rule and checks what taps and
 * typing lead to. It checks the page shown, the toast, the screen started and what the server
 * holds afterwards. The Screens helpers open activities, type into fields, tap views by their text
 * and wait for toasts, because login, registration and saving finish later than the tap. loggedIn
 * is used wherever a test needs a signed-in account.
 */
package com.obravio.express;

import static com.obravio.express.Screens.assertStarted;
import static com.obravio.express.Screens.loggedIn;
import static com.obravio.express.Screens.open;
import static com.obravio.express.Screens.string;
import static com.obravio.express.Screens.tap;
import static com.obravio.express.Screens.text;
import static com.obravio.express.Screens.type;
import static com.obravio.express.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.cyrorel.Model.Basic.BungUser;
import com.obravio.sendexpress.util.AppData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void tabsMoveThePagerTheMineTabNeedsALoginAndBackTwiceExits() throws Exception {
		MainActivity main = open(MainActivity.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpage);
		// The notices tab moves the pager to page 1 and the business tab moves it back to 0.
		// performClick returning true shows that a listener is attached.
		main.findViewById(R.id.zhu_tonzhi).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.zhu_yewu).performClick());
		assertEquals(0, pager.getCurrentItem());

		// With no signed-in user, the mine tab starts the login screen instead, and both the pager
		// and the radio group stay on notices.
		main.findViewById(R.id.zhu_wode).performClick();
		assertStarted(MainActivity1_denglu.class);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(((RadioButton) main.findViewById(R.id.zhu_tonzhi)).isChecked());

		loggedIn("13800000001");
		// Once signed in, the same tab shows page 2, and each of its rows starts its own screen.
		main.findViewById(R.id.zhu_wode).performClick();
		assertEquals(2, pager.getCurrentItem());
		main.findViewById(R.id.main3_ziliao).performClick();
		assertStarted(MainActivity3_ziliao.class);
		main.findViewById(R.id.main3_wodedizhi).performClick();
		assertStarted(MainActivity1_wodedizhibo.class);
		main.findViewById(R.id.main3_fuwudian).performClick();
		assertStarted(MainActivity3_wodeguanzhudian.class);
		main.findViewById(R.id.main3_shezhi).performClick();
		assertStarted(MainActivity3_shezhi.class);

		// The first back press only shows the toast and keeps the activity open; the second one
		// finishes it.
		main.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void loginRemembersThePasswordAndTheHomeLabelLogsOut() throws Exception {
		loggedIn("13800000002");
		// The account exists on the server but AppData holds no user. Submitting with empty fields
		// therefore gives the prompt toast at once.
		AppData.getInstance().setBungUser(null);
		MainActivity1_denglu login = open(MainActivity1_denglu.class);
		tap(login, "登录");
		assertEquals(string(R.string.Login_tishi1), ShadowToast.getTextOfLatestToast());

		type(login, R.id.Login_phone, "13800000002");
		type(login, R.id.Login_yanzhengma, "wrong");
		tap(login, "登录");
		// The server checks the wrong password, so the test waits for the error toast instead of
		// reading it immediately.
		waitForToast(string(R.string.Login_Error));
		assertFalse(login.isFinishing());

		// With remember checked, the next time the screen opens the account and password are
		// already filled in.
		type(login, R.id.Login_yanzhengma, "secret");
		((CheckBox) login.findViewById(R.id.jzpassword)).setChecked(true);
		tap(login, "登录");
		waitForToast(string(R.string.Login_c));
		assertTrue(login.isFinishing());
		BungUser user = AppData.getInstance().getBungUser();
		assertEquals("13800000002", user.getAccount());
		assertTrue(user.getId() > 0);

		MainActivity1_denglu again = open(MainActivity1_denglu.class);
		assertEquals("13800000002", text(again, R.id.Login_phone));
		assertEquals("secret", text(again, R.id.Login_yanzhengma));
		((CheckBox) again.findViewById(R.id.jzpassword)).setChecked(false);
		// Logging in with remember unchecked clears what was saved, so a later opening shows an
		// empty phone field.
		tap(again, "登录");
		StandInServer.waitFor(again::isFinishing);
		assertEquals("", text(open(MainActivity1_denglu.class), R.id.Login_phone));

		MainActivity main = open(MainActivity.class);
		// While a user is signed in, this navisdk label shows nsdk_string_rg_menu_status_off.
		// Clicking it opens a dialog whose positive button clears the user in AppData and starts
		// the login screen once the main looper runs.
		int label = com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_gas_station;
		assertEquals(string(com.baidu.navisdk.R.string.nsdk_string_rg_menu_status_off), text(main, label));
		Screens.nextStarted();
		main.findViewById(label).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the dialog's click posted to the main thread before the result is
		// checked.
		ShadowLooper.idleMainLooper();
		assertNull(AppData.getInstance().getBungUser());
		assertStarted(MainActivity1_denglu.class);
	}

	@Test
	public void registerFillsTheCodeChecksTheFieldsAndCreatesTheAccount() throws Exception {
		MainActivity1_zhuce register = open(MainActivity1_zhuce.class);
		// Asking for a code fills the code field with 1234, the same code CommandsTest passes when
		// registering.
		tap(register, "获取验证码");
		assertEquals("1234", text(register, R.id.zhuce_yanzhengma));
		// The checks run in order. A one-digit phone gives the prompt toast, and then unequal
		// passwords give the mismatch toast.
		type(register, R.id.zhuce_phone, "1");
		tap(register, "注册");
		assertEquals(string(R.string.Login_tishi1), ShadowToast.getTextOfLatestToast());
		type(register, R.id.zhuce_phone, "13800000003");
		type(register, R.id.zhuce_password1, "secret");
		type(register, R.id.zhuce_password2, "other");
		tap(register, "注册");
		assertEquals(string(R.string.Login_passwordno), ShadowToast.getTextOfLatestToast());
		type(register, R.id.zhuce_password2, "secret");
		tap(register, "注册");
		waitForToast(string(R.string.Create_c));
		assertTrue(register.isFinishing());
		assertEquals("13800000003", AppData.getInstance().getBungUser().getAccount());

		// Registering the same number again gives the failure toast and keeps the screen open, and
		// its link then leads to login.
		MainActivity1_zhuce taken = open(MainActivity1_zhuce.class);
		type(taken, R.id.zhuce_phone, "13800000003");
		type(taken, R.id.zhuce_password1, "secret");
		type(taken, R.id.zhuce_password2, "secret");
		tap(taken, "获取验证码");
		tap(taken, "注册");
		waitForToast(string(R.string.Create_s));
		assertFalse(taken.isFinishing());
		Screens.nextStarted();
		tap(taken, "已有账号，去登录");
		assertStarted(MainActivity1_denglu.class);
	}

	@Test
	public void profileShowsTheUserAndSavesItsEdits() throws Exception {
		loggedIn("13800000004");
		// Built directly so the same activity can be cycled later. The name starts empty for a new
		// account.
		org.robolectric.android.controller.ActivityController<MainActivity3_ziliao> profile =
				org.robolectric.Robolectric.buildActivity(MainActivity3_ziliao.class).setup();
		assertEquals("", text(profile.get(), R.id.ziliao_name));
		tap(profile.get(), "编辑");
		assertStarted(MainActivity3_ziliao_update.class);

		MainActivity3_ziliao_update edit = open(MainActivity3_ziliao_update.class);
		type(edit, R.id.ziliao_name_update, "张三");
		type(edit, R.id.ziliao_gonsi_update, "某公司");
		type(edit, R.id.ziliao_phone_update, "13900000000");
		type(edit, R.id.ziliao_dizhi_update, "杭州市");
		tap(edit, "保存");
		waitForToast(string(R.string.update_c));
		assertTrue(edit.isFinishing());

		// After cycling through restart the screen shows the edited values, so the profile reads
		// the user again when it returns. The login below confirms that the server stored them.
		profile.pause().stop().restart().start().resume();
		assertEquals("张三", text(profile.get(), R.id.ziliao_name));
		assertEquals("某公司", text(profile.get(), R.id.ziliao_gonsi));
		assertEquals("13900000000", text(profile.get(), R.id.ziliao_phone));
		assertEquals("杭州市", text(profile.get(), R.id.ziliao_dizhi));
		BungUser again = Screens.login("13800000004", "secret");
		assertEquals("张三", again.getName());
		assertEquals("杭州市", again.getAddress());
	}

	@Test
	public void settingsSwitchesFlipAtEachTapAndAboutOpens() {
		MainActivity3_shezhi settings = open(MainActivity3_shezhi.class);
		// Each switch shows drawable 35 after one tap and drawable 54 after a second, so every tap
		// flips it.
		for (int id : new int[] { R.id.switch_xiaoxi, R.id.switch_zhendon, R.id.switch_tonzhi }) {
			ImageButton button = (ImageButton) settings.findViewById(id);
			button.performClick();
			assertEquals(R.drawable.kuaidiqiang_35, shadowOf(button.getDrawable()).getCreatedFromResId());
			button.performClick();
			assertEquals(R.drawable.kuaidiqiang_54, shadowOf(button.getDrawable()).getCreatedFromResId());
		}
		tap(settings, "关于我们");
		assertStarted(MainActivity3_guanyuwomen.class);
	}

	@Test
	public void screensThatOnlyShowOpenAndCloseOnBack() {
		// Each of these screens finishes on its back control, and nothing else is checked.
		for (Class<? extends Activity> type : java.util.Arrays.asList(MainActivity1_gonju.class,
				MainActivity3_wodeguanzhudian.class, MainActivity3_wodejifen.class,
				MainActivity1_wodekuaidiyuan.class, MainActivity1_wodekuaidiyuan_item.class,
				MainActivity3_guanyuwomen.class, MainActivity3_wodeyouhuiquan.class)) {
			Activity screen = open(type);
			tap(screen, "返回");
			assertTrue(type.getSimpleName(), screen.isFinishing());
		}
		MainActivity home = open(MainActivity.class);
		// The navisdk parking button on the home screen starts MainActivity1_gonju.
		home.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_parking_btn).performClick();
		assertStarted(MainActivity1_gonju.class);
		home.findViewById(R.id.zhu_tonzhi).performClick();
		tap(home, "暂无新通知");
	}

	@Test
	public void couponTabsAndPagesStayInStep() {
		MainActivity3_wodeyouhuiquan coupons = open(MainActivity3_wodeyouhuiquan.class);
		ViewPager pager = (ViewPager) coupons.findViewById(R.id.main3_wodeyouhuiquan);
		// There are three pages. Tapping main3_yiguoqi moves to page 2, whose view holds the
		// expected text, and gives that tab the blue background.
		assertEquals(3, pager.getAdapter().getCount());
		coupons.findViewById(R.id.main3_yiguoqi).performClick();
		assertEquals(2, pager.getCurrentItem());
		View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
		assertNotNull(Screens.find(page, "没有已过期的优惠券"));
		assertEquals(R.drawable.radiobutton_blue,
				shadowOf(coupons.findViewById(R.id.main3_yiguoqi).getBackground()).getCreatedFromResId());
		// Moving the pager directly checks the matching radio button and resets the other tab's
		// background, so the tabs and the pager follow each other both ways.
		pager.setCurrentItem(1, false);
		assertTrue(((RadioButton) coupons.findViewById(R.id.main3_yishiyon)).isChecked());
		assertEquals(R.drawable.radiobutton_white,
				shadowOf(coupons.findViewById(R.id.main3_yiguoqi).getBackground()).getCreatedFromResId());
		tap(coupons, "没有已使用的优惠券");
	}
}
