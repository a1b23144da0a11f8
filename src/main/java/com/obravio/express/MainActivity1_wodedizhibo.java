/*
 * Shows two address fragments in a CustomViewPager with a radio button for each, kept in step like
 * a tab bar: swiping checks and highlights a button, and tapping one moves the pager. The
 * fragments list is shared with the inner adapter and filled by indata before setAdapter. After
 * the adapter is set, AppData's address value can lock the screen to a single page and hide the
 * other button.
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

import com.obravio.fragment.dizhi.main_fragment1_jijianrendizhi;
import com.obravio.fragment.dizhi.main_fragment1_shoujianrendizhi;
import com.obravio.sendexpress.util.AppData;
import com.obravio.sendexpress.util.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1_wodedizhibo extends FragmentActivity {
    private RadioButton main1_jijianrendizhi;
    private RadioButton main1_shoujianrendizhi;
    private CustomViewPager main1_dizhi;
    /**
     * Index 0 is the jijianrendizhi fragment and index 1 the shoujianrendizhi fragment, and the
     * address values 1 and 2 and both switchers depend on that order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main1_wodedizhibo);
        this.main1_jijianrendizhi = (RadioButton) this.findViewById(R.id.main1_jijianrendizhi);
        this.main1_shoujianrendizhi = (RadioButton) this.findViewById(R.id.main1_shoujianrendizhi);
        this.main1_dizhi = (CustomViewPager) this.findViewById(R.id.main1_dizhi);
        this.indata();
        // Starts with setScanScroll(true) for the two-page case, and the address check below
        // passes false when only one page stays.
        main1_dizhi.setScanScroll(true);
        // Both buttons are made visible first, so only the address check decides which one is
        // hidden.
        this.main1_shoujianrendizhi.setVisibility(View.VISIBLE);
        this.main1_jijianrendizhi.setVisibility(View.VISIBLE);
        // The address check below moves the pager, which has no effect until an adapter is
        // attached, so that check has to come after this line.
        this.main1_dizhi.setAdapter(new WodedizhiboAdapter(getSupportFragmentManager()));
        this.main1_dizhi.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int id) {
                // Cases 0 and 1 are the only pages, and a match also sets the checked state, which
                // dizhi does not.
                switch (id) {
                    case 0:
                        main1_jijianrendizhi.setChecked(true);
                        main1_jijianrendizhi.setBackgroundResource(R.drawable.radiobutton_blue);
                        main1_shoujianrendizhi.setBackgroundResource(R.drawable.radiobutton_white);
                        break;
                    case 1:
                        main1_shoujianrendizhi.setChecked(true);
                        main1_shoujianrendizhi.setBackgroundResource(R.drawable.radiobutton_blue);
                        main1_jijianrendizhi.setBackgroundResource(R.drawable.radiobutton_white);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // A value of 1 shows only page 0, and 2 shows only page 1. Either one calls
        // setScanScroll(false) and hides the other button. Any other value keeps both pages.
        int address = AppData.getInstance().getGetaddress();

        // setCurrentItem(1) fires onPageSelected, which checks that button. Page 0 is already
        // current, so address 1 fires no selection change.
        if (address == 1) {
            this.main1_dizhi.setCurrentItem(0);
            this.main1_dizhi.setScanScroll(false);
            this.main1_shoujianrendizhi.setVisibility(View.GONE);

        }else if(address == 2){
            this.main1_dizhi.setCurrentItem(1);
            this.main1_dizhi.setScanScroll(false);
            this.main1_jijianrendizhi.setVisibility(View.GONE);

        }
    }

    private void indata() {
        main_fragment1_jijianrendizhi jijianrendizhi = new main_fragment1_jijianrendizhi();
        main_fragment1_shoujianrendizhi shoujianrendizhi = new main_fragment1_shoujianrendizhi();
        fragments.add(jijianrendizhi);
        fragments.add(shoujianrendizhi);
    }


    //设置页面随着点击事件的变化而变化
    public void dizhi(View view) {
        // Backgrounds are set before the pager moves, and when the page changes onPageSelected
        // repeats them and also checks the button.
        switch (view.getId()) {
            case R.id.main1_jijianrendizhi:
                this.main1_jijianrendizhi.setBackgroundResource(R.drawable.radiobutton_blue);
                this.main1_shoujianrendizhi.setBackgroundResource(R.drawable.radiobutton_white);
                this.main1_dizhi.setCurrentItem(0);
                break;
            case R.id.main1_shoujianrendizhi:
                this.main1_shoujianrendizhi.setBackgroundResource(R.drawable.radiobutton_blue);
                this.main1_jijianrendizhi.setBackgroundResource(R.drawable.radiobutton_white);
                this.main1_dizhi.setCurrentItem(1);
                break;
        }
    }

    class WodedizhiboAdapter extends FragmentStatePagerAdapter {
        public WodedizhiboAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment from the shared list instead of building a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    //返回键
    public void back(View view) {
        super.onBackPressed();
    }


}
