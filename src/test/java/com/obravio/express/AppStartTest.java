/*
 * Launches the home screen under Robolectric with the StandInServer rule in place. It checks the
 * data the app loads at start: the application class, the province and region lists in AppData, a
 * pager with three pages, and six home buttons found by the map SDK's ids. It then waits for the
 * eight express companies, which arrive after the activity is up.
 */
package com.obravio.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.obravio.sendexpress.util.AppData;
import com.obravio.sendexpress.util.MyApplicaiton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void appStartsOnTheHomeScreen() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicaiton);
		// setup() runs create, start and resume, and the province and region lists are asserted
		// straight after it, so they must already be filled by the time it returns.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(6, AppData.getInstance().getProvinceList().size());
		assertEquals("北京市", AppData.getInstance().getProvinceList().get(0).getName());
		assertEquals(2, AppData.getInstance().getDeltasList().size());
		// The first country of the first region is expected to carry the negative code -101, the
		// same code the sending tests later use for an international address.
		assertEquals(-101, AppData.getInstance().getDeltasList().get(0).getCountries().get(0).getValue());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpage);
		assertEquals(3, pager.getAdapter().getCount());
		// These ids come from the navigation SDK's R class, not the app's own, yet the home layout
		// must contain each of them; only their presence is checked here.
		for (int id : new int[] { com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_toilet,
				com.baidu.navisdk.R.id.nsdk_rg_space_search_toilet_btn,
				com.baidu.navisdk.R.id.nsdk_rg_space_search_toilet_tv,
				com.baidu.navisdk.R.id.nsdk_rg_space_search_line_iv2,
				com.baidu.navisdk.R.id.nsdk_rg_space_search_layout_parking,
				com.baidu.navisdk.R.id.nsdk_rg_space_search_parking_btn }) {
			assertNotNull(activity.findViewById(id));
		}
		// The companies are polled for rather than asserted, because they are filled after setup
		// returns and the test would race them otherwise.
		StandInServer.waitFor(() -> AppData.getInstance().getExpressCompanies().size() == 8);
	}
}
