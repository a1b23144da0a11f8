/*
 * Drives the nearby-services screens: the first usable GPS reading, which is stored in Cache and
 * AppData; the list of nearby sites and couriers; and the map with its markers and info window.
 * GPS readings are pushed through Robolectric's shadow LocationManager, and a user is logged in
 * and the home screen opened through Screens. A home button then fetches the sites, and the test
 * waits for the nearby screen that a worker thread starts. The server rule answers every request,
 * and holdRequests and release let a test delay a reply until after a screen has been torn down.
 */
package com.obravio.express;

import static com.obravio.express.Screens.all;
import static com.obravio.express.Screens.assertStarted;
import static com.obravio.express.Screens.home;
import static com.obravio.express.Screens.loggedIn;
import static com.obravio.express.Screens.open;
import static com.obravio.express.Screens.row;
import static com.obravio.express.Screens.tap;
import static com.obravio.express.Screens.text;
import static com.obravio.express.Screens.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.baidu.mapapi.map.MapView;
import com.cyrorel.Model.Basic.ExpressSite;
import com.obravio.sendexpress.util.AppData;
import com.obravio.sendexpress.util.Cache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NearbyScreensTest {
	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Returns the shadow of the application's LocationManager, so tests can inject readings and
	 * count the listeners the app has registered for GPS_PROVIDER.
	 */
	static ShadowLocationManager gps() {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		return shadowOf(manager);
	}

	/** A GPS fix from the device, past the clients' scan span since the last one. */
	static void fix(double latitude, double longitude) {
		// Moving the main looper clock 11 seconds forward before each reading lets several
		// readings in one test each arrive as a fresh one.
		ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Both the wall-clock time and the elapsed-realtime stamp are set to now, so the reading
		// carries a current age.
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		gps().simulateLocation(location);
		// Runs the callbacks the simulated reading queued on the main thread, so the app has
		// handled it by the time this method returns.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theFirstRealFixIsStoredAndStopsTheClient() {
		// The cached location is cleared first, so whatever Cache holds afterwards can only have
		// come from the readings in this test.
		Cache.setBd(null);
		// Exactly one GPS listener is registered before any reading arrives.
		assertEquals(1, gps().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		// Double.MIN_VALUE is the smallest positive double; a reading at that point is not stored,
		// so Cache stays null and AppData's latitude stays 0.0.
		fix(Double.MIN_VALUE, Double.MIN_VALUE);
		assertNull(Cache.getBd());
		assertEquals(0.0, AppData.getInstance().getLatitude(), 0);
		// A real coordinate is stored in both Cache and AppData, and the listener count then
		// falling from 1 to 0 shows that the client stops after its first accepted reading.
		fix(30.2741, 120.1551);
		assertEquals(30.2741, Cache.getBd().getLatitude(), 0);
		assertEquals(30.2741, AppData.getInstance().getLatitude(), 0);
		assertEquals(120.1551, AppData.getInstance().getLongitude(), 0);
		assertEquals(0, gps().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
	}

	@Test
	public void sitesInsideTheBoxAndCouriersAreListedAndSendFromARow() throws Exception {
		// The position is set before the home button is clicked, so the site request has a
		// location to search around.
		fix(30.2741, 120.1551);
		loggedIn("13800000040");
		MainActivity main = home();
		// This home button fetches the sites first and then starts the nearby screen from a worker
		// thread, which is why the start is waited for rather than asserted.
		main.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_parking).performClick();
		waitForStarted(MainActivity1_kuaidifuwu.class);
		assertEquals(3, AppData.getInstance().getSiteList().size());

		MainActivity1_kuaidifuwu nearby = open(MainActivity1_kuaidifuwu.class);
		// Both lists on the nearby screen carry the same SDK id, and all() returns them in layout
		// order: index 0 is the site list and index 1 is the courier list.
		ListView sites = (ListView) all(nearby.getWindow().getDecorView(), com.baidu.navisdk.R.id.bnav_rg_bottom_btns).get(0);
		assertEquals(3, sites.getAdapter().getCount());
		View site = row(sites, 0);
		assertEquals("顺丰武林网点", text(site, R.id.kuaidizhandian_name));
		assertEquals("0571-1000001", text(site, R.id.kuaidizhandian_phone));
		assertEquals("杭州市下城区武林路1号", text(site, R.id.kuaidizhandian_dizi));
		// The distance is computed from the user's position to the site, so it is checked against
		// a range of 800 to 820 rather than an exact value; the parsed number is the failure
		// message.
		double metres = Double.parseDouble(text(site, R.id.kuaidizhandian_size));
		assertTrue(String.valueOf(metres), metres > 800 && metres < 820);
		// The logo must be the background AppData maps to company id 6, read from the shadow
		// drawable's source resource id.
		assertEquals(AppData.getInstance().getBackgroundResource(6),
				shadowOf(site.findViewById(R.id.kuaidizhandian_logo).getBackground()).getCreatedFromResId());
		ListView couriers = (ListView) all(nearby.getWindow().getDecorView(), com.baidu.navisdk.R.id.bnav_rg_bottom_btns).get(1);
		View courier = row(couriers, 1);
		assertEquals("李师傅", text(courier, R.id.kuaidiyuan_name));
		assertEquals("申通快递", text(courier, R.id.kuaidiyuan_kuaidigonsi));

		ViewPager pager = (ViewPager) nearby.findViewById(R.id.kuaidifuwu_viewpage);
		// The radio group and the pager stay in step both ways: the courier button moves the pager
		// to page 1, and moving the pager back to page 0 checks the site button.
		nearby.findViewById(R.id.kuaidifuwu_kuaidiyuan).performClick();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0, false);
		assertTrue(((RadioButton) nearby.findViewById(R.id.kuaidifuwu_zhandian)).isChecked());

		// Sending from a row starts the send form and sets AppData's chosen company to that row's
		// company; the courier click that follows overwrites it with the courier's company.
		site.findViewById(R.id.kuaidizhandian_fajian).performClick();
		assertStarted(MainActivity1_jikuaidi_jikuaidi.class);
		assertEquals("顺丰速运", AppData.getInstance().getExpressCompany().getName());
		courier.findViewById(R.id.kuaidiyuan_fajian).performClick();
		assertStarted(MainActivity1_jikuaidi_jikuaidi.class);
		assertEquals("申通快递", AppData.getInstance().getExpressCompany().getName());

		main.findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_line_iv1).performClick();
		waitForStarted(MainActivity1_kuaidifuwu.class);
		// The map label starts the map screen and also finishes the list screen.
		tap(nearby, "地图");
		assertStarted(MainActivity1_kuaidifuwu_map.class);
		assertTrue(nearby.isFinishing());

		// The user leaves the home screen before the sites come back.
		ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
		// With replies held, the fetch is still pending while the home screen is paused, stopped
		// and destroyed; the test passes only if the reply still starts the nearby screen after
		// its caller is gone.
		server.holdRequests();
		leaving.get().findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_parking).performClick();
		leaving.pause().stop().destroy();
		server.release();
		waitForStarted(MainActivity1_kuaidifuwu.class);
	}

	@Test
	public void mapShowsTheUserAndTheSitesAndSendsFromAMarkersWindow() throws Exception {
		fix(30.2741, 120.1551);
		loggedIn("13800000041");
		home().findViewById(com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_parking).performClick();
		waitForStarted(MainActivity1_kuaidifuwu.class);
		// The map is built through a controller so that pausing and stopping it later can show
		// whether it lets go of its GPS listener.
		ActivityController<MainActivity1_kuaidifuwu_map> controller =
				Robolectric.buildActivity(MainActivity1_kuaidifuwu_map.class).setup();
		MainActivity1_kuaidifuwu_map map = controller.get();
		MapView mapView = (MapView) map.findViewById(R.id.mapView);
		// The MapView holds one child for the user's own marker plus one per site, here 1 + 3.
		assertEquals(1 + 3, mapView.getChildCount());
		ImageView own = (ImageView) mapView.getChildAt(0);
		assertEquals(R.drawable.kuaidiqiang_67, shadowOf(own.getDrawable()).getCreatedFromResId());
		// Child 0 is the user's marker, so child 2 is the marker of the second site, which is why
		// it is compared with getSiteList().get(1).
		ImageView marker = (ImageView) mapView.getChildAt(2);
		ExpressSite site = AppData.getInstance().getSiteList().get(1);
		assertEquals(AppData.getInstance().getBackgroundResource(site.getExpressCompany().getId()),
				shadowOf(marker.getDrawable()).getCreatedFromResId());

		// Tapping the user's own marker adds no view and the count stays 4; tapping a site marker
		// adds its info window as child 4.
		own.performClick();
		assertEquals(4, mapView.getChildCount());
		marker.performClick();
		assertEquals(5, mapView.getChildCount());
		View window = mapView.getChildAt(4);
		assertEquals("申通快递", text(window, R.id.baiduditu_name));
		// Sending from the window puts the very company object the site holds into AppData, which
		// assertSame checks by identity.
		window.findViewById(R.id.baiduditu_fajian).performClick();
		assertStarted(MainActivity1_jikuaidi_jikuaidi.class);
		assertSame(site.getExpressCompany(), AppData.getInstance().getExpressCompany());

		// While resumed, the map screen holds one GPS listener, and it drops that listener on
		// pause and stop.
		assertEquals(1, gps().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		controller.pause().stop();
		assertEquals(0, gps().getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		// The list label still starts the list screen from the paused map.
		tap(map, "列表");
		assertStarted(MainActivity1_kuaidifuwu.class);
	}
}
