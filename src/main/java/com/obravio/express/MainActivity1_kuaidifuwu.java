/*
 * Shows two fragment pages in a ViewPager and keeps two radio buttons in step with it in both
 * directions. Swiping fires onPageSelected, which checks and highlights the matching button, and
 * tapping a button calls dizhi, which moves the pager and swaps the highlights. The fragments list
 * is shared with the inner adapter, so indata must fill it before setAdapter runs. Buttontype
 * replaces this screen with the map screen.
 */
package com.obravio.express;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.obravio.fragment.kuaidifuwu.main_fragment1_kuaidiyuan;
import com.obravio.fragment.kuaidifuwu.main_fragment1_kuaidizhandian;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1_kuaidifuwu extends FragmentActivity {
    private RadioButton kuaidifuwu_zhandian;
    private RadioButton kuaidifuwu_kuaidiyuan;
    private ViewPager kuaidifuwu_viewpage;
    /**
     * Index 0 holds the kuaidizhandian fragment and index 1 the kuaidiyuan fragment, and both page
     * switchers rely on that order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main1_kuaidifuwu);
        this.kuaidifuwu_zhandian = (RadioButton) this.findViewById(R.id.kuaidifuwu_zhandian);
        this.kuaidifuwu_kuaidiyuan = (RadioButton) this.findViewById(R.id.kuaidifuwu_kuaidiyuan);
        this.kuaidifuwu_viewpage = (ViewPager) this.findViewById(R.id.kuaidifuwu_viewpage);
        // Must run before the adapter is attached, because getCount reads the list size and a
        // count of zero would show no pages.
        this.indata();
        this.kuaidifuwu_viewpage.setAdapter(new kuaidifuwuAdapter(getSupportFragmentManager()));
        kuaidifuwu_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int id) {
                // Positions other than 0 and 1 match no case and change nothing, and with two
                // fragments none can occur.
                switch (id) {
                    case 0:
                        kuaidifuwu_zhandian.setChecked(true);
                        kuaidifuwu_zhandian.setBackgroundResource(R.drawable.radiobutton_blue);
                        kuaidifuwu_kuaidiyuan.setBackgroundResource(R.drawable.radiobutton_white);
                        break;
                    case 1:
                        kuaidifuwu_kuaidiyuan.setChecked(true);
                        kuaidifuwu_kuaidiyuan.setBackgroundResource(R.drawable.radiobutton_blue);
                        kuaidifuwu_zhandian.setBackgroundResource(R.drawable.radiobutton_white);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //添加fragment
    private void indata() {
        main_fragment1_kuaidizhandian kuaidizhandian = new main_fragment1_kuaidizhandian();
        main_fragment1_kuaidiyuan kuaidiyuan = new main_fragment1_kuaidiyuan();
        fragments.add(kuaidizhandian);
        fragments.add(kuaidiyuan);
    }

    //设置页面随着点击事件的变化而变化
    public void dizhi(View view) {
        // Moving the pager to a different page also fires onPageSelected, which repeats the
        // highlight and checks the button.
        switch (view.getId()) {
            case R.id.kuaidifuwu_zhandian:
                this.kuaidifuwu_viewpage.setCurrentItem(0);
                this.kuaidifuwu_zhandian.setBackgroundResource(R.drawable.radiobutton_blue);
                this.kuaidifuwu_kuaidiyuan.setBackgroundResource(R.drawable.radiobutton_white);
                break;
            case R.id.kuaidifuwu_kuaidiyuan:
                this.kuaidifuwu_viewpage.setCurrentItem(1);
                this.kuaidifuwu_kuaidiyuan.setBackgroundResource(R.drawable.radiobutton_blue);
                this.kuaidifuwu_zhandian.setBackgroundResource(R.drawable.radiobutton_white);
                break;
        }
    }


    //读取地图
    public void Buttontype(View view) {
        // finish() closes this screen, so toggling between the list and map screens replaces one
        // with the other instead of stacking them.
        Intent intent = new Intent(getApplicationContext(), MainActivity1_kuaidifuwu_map.class);
        startActivity(intent);
        finish();
    }

    //返回键
    public void back(View view) {
        // Takes a View so it can serve as a click handler, and acts like the system back key.
        super.onBackPressed();
    }

    class kuaidifuwuAdapter extends FragmentStatePagerAdapter {
        public kuaidifuwuAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance held in the shared list rather than creating a new
            // fragment, so position 1 gives the kuaidiyuan fragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
