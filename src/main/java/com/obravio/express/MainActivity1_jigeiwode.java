/*
 * Hosts two fragment pages in a ViewPager and keeps them in step with two radio buttons. indata
 * fills the fragment list first, so the adapter can then read its size and items. Swiping runs
 * onPageSelected, which checks the matching button and swaps the blue and white backgrounds.
 * Tapping a button runs dizhi, which sets the backgrounds and moves the pager. The list order
 * fixes page indexes: 0 is main_fragment1_weiqianshou and 1 is main_fragment1_yiqianshou.
 */
package com.obravio.express;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.obravio.fragment.jigeiwode.main_fragment1_weiqianshou;
import com.obravio.fragment.jigeiwode.main_fragment1_yiqianshou;

import java.util.ArrayList;
import java.util.List;


public class MainActivity1_jigeiwode extends FragmentActivity {
	/**
	 * The list index is the page index, and both page handlers and dizhi assume exactly two
	 * entries.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private RadioButton main1_weiqianshou, main1_yiqianshou;
	private ViewPager main1_jigeiwode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_jigeiwode);
		
		main1_weiqianshou = (RadioButton) findViewById(R.id.main1_weiqianshou);
		main1_yiqianshou = (RadioButton) findViewById(R.id.main1_yiqianshou);
		main1_jigeiwode = (ViewPager) findViewById(R.id.main1_jigeiwode);

		// Must come before setAdapter; with an empty list getCount would return 0 and no page
		// would show.
		indata();
		main1_jigeiwode.setAdapter(new FragmentsAdapter(
				getSupportFragmentManager()));
		// Only page selection matters here; the scroll callbacks are left empty.
		main1_jigeiwode.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Only indexes 0 and 1 are handled, which covers the two pages indata adds.
				switch (arg0) {
				case 0:
					main1_weiqianshou.setChecked(true);
					main1_weiqianshou
							.setBackgroundResource(R.drawable.radiobutton_blue);
					main1_yiqianshou
							.setBackgroundResource(R.drawable.radiobutton_white);
					break;
				case 1:
					main1_yiqianshou.setChecked(true);
					main1_yiqianshou
							.setBackgroundResource(R.drawable.radiobutton_blue);
					main1_weiqianshou
							.setBackgroundResource(R.drawable.radiobutton_white);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * getItem hands back the same instances kept in fragments, so a page the adapter drops and
	 * rebuilds reuses the object from the list.
	 */
	class FragmentsAdapter extends FragmentStatePagerAdapter {

		public FragmentsAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public android.support.v4.app.Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	private void indata() {
		main_fragment1_weiqianshou weiqianshou = new main_fragment1_weiqianshou();
		main_fragment1_yiqianshou yiqianshou = new main_fragment1_yiqianshou();
		fragments.add(weiqianshou);
		fragments.add(yiqianshou);
	}

	/**
	 * Switches on the tapped view's id. When setCurrentItem changes the page it also fires
	 * onPageSelected, which sets the same backgrounds again and checks the button.
	 */
	public void dizhi(View view) {

		switch (view.getId()) {
		case R.id.main1_weiqianshou:
			main1_weiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
			main1_yiqianshou
					.setBackgroundResource(R.drawable.radiobutton_white);

			main1_jigeiwode.setCurrentItem(0);
			break;
		case R.id.main1_yiqianshou:
			main1_yiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
			main1_weiqianshou
					.setBackgroundResource(R.drawable.radiobutton_white);

			main1_jigeiwode.setCurrentItem(1);
			break;
		}
	}

	/**
	 * Behaves like the system back button and closes the screen.
	 */
	public void back(View view) {
		super.onBackPressed();

	}
}
