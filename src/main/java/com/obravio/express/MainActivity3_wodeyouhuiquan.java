/*
 * Shows three fragments as swipeable pages in a ViewPager, with three radio buttons acting as
 * tabs. indata fills the shared fragments list in the order weishiyon, yishiyon, yiguoqi, and that
 * order fixes page indexes 0, 1 and 2. Both the page listener and dizhi depend on those indexes.
 * Swiping moves the tab highlight through onPageSelected. Tapping a tab through dizhi restyles the
 * buttons and moves the pager, so the two paths keep each other in step. indata must run before
 * the adapter is attached, so that the adapter sees all three pages.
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

import com.obravio.fragment.youhuiquan.main_fragment3_wodeyouhuiquan_weishiyon;
import com.obravio.fragment.youhuiquan.main_fragment3_wodeyouhuiquan_yiguoqi;
import com.obravio.fragment.youhuiquan.main_fragment3_wodeyouhuiquan_yishiyon;

import java.util.ArrayList;
import java.util.List;

public class MainActivity3_wodeyouhuiquan extends FragmentActivity {
    /**
     * Sole page source for the adapter: index in this list equals page index, and it is filled
     * once in indata and never changed afterwards.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager main3_wodeyouhuiquan;
    private RadioButton main3_weishiyon, main3_yishiyon,
            main3_yiguoqi;

    /**
     * Views are looked up first because the listener and dizhi use them. indata then runs before
     * setAdapter, so getCount already reports 3 when the pager first asks.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main3_wodeyouhuiquan);
        main3_weishiyon = (RadioButton) findViewById(R.id.main3_weishiyon);
        main3_yishiyon = (RadioButton) findViewById(R.id.main3_yishiyon);
        main3_yiguoqi = (RadioButton) findViewById(R.id.main3_yiguoqi);
        main3_wodeyouhuiquan = (ViewPager) findViewById(R.id.main3_wodeyouhuiquan);
        indata();

        // A FragmentStatePagerAdapter may destroy fragments that are off screen and keep only
        // their saved state. It then calls getItem again when the page returns.
        main3_wodeyouhuiquan.setAdapter(new WodeyouhuiquanAdapter(
                getSupportFragmentManager()));
        main3_wodeyouhuiquan
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int arg0) {
                        // Page 0 highlights main3_weishiyon, page 1 main3_yishiyon
                        // and page 2 main3_yiguoqi. Each case checks one button, gives it the
                        // blue background and gives the other two the white one.
                        switch (arg0) {
                            case 0:
                                main3_weishiyon.setChecked(true);
                                main3_weishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_blue);
                                main3_yishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                main3_yiguoqi
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                break;
                            case 1:
                                main3_yishiyon.setChecked(true);
                                main3_yishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_blue);
                                main3_yiguoqi
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                main3_weishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                break;
                            case 2:
                                main3_yiguoqi.setChecked(true);
                                main3_yiguoqi
                                        .setBackgroundResource(R.drawable.radiobutton_blue);
                                main3_weishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                main3_yishiyon
                                        .setBackgroundResource(R.drawable.radiobutton_white);
                                break;
                            default:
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

    private void indata() {
        main_fragment3_wodeyouhuiquan_weishiyon wodeyouhuiquan_weishiyon = new main_fragment3_wodeyouhuiquan_weishiyon();
        main_fragment3_wodeyouhuiquan_yiguoqi wodeyouhuiquan_yiguoqi = new main_fragment3_wodeyouhuiquan_yiguoqi();
        main_fragment3_wodeyouhuiquan_yishiyon wodeyouhuiquan_yishiyon = new main_fragment3_wodeyouhuiquan_yishiyon();
        fragments.add(wodeyouhuiquan_weishiyon);
        fragments.add(wodeyouhuiquan_yishiyon);
        fragments.add(wodeyouhuiquan_yiguoqi);
    }

    /**
     * Serves the pre-built instances from the fragments list rather than creating new ones. The
     * page count therefore follows the list size, which is 3 after indata.
     */
    class WodeyouhuiquanAdapter extends FragmentStatePagerAdapter {

        public WodeyouhuiquanAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position comes from the pager and stays within 0 to getCount()-1. With three
            // fragments that is 0 to 2.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Maps the tapped view's id to a page: main3_weishiyon goes to 0, main3_yishiyon to 1 and
     * main3_yiguoqi to 2, matching the order in indata. Backgrounds are set here directly as well.
     * Moving to a new page also fires onPageSelected, which repeats the styling and checks the
     * button. Tapping the tab of the page already shown may fire no page callback, and the direct
     * calls still apply then.
     */
    public void dizhi(View v) {
        switch (v.getId()) {
            case R.id.main3_weishiyon:
                main3_weishiyon
                        .setBackgroundResource(R.drawable.radiobutton_blue);
                main3_yishiyon
                        .setBackgroundResource(R.drawable.radiobutton_white);
                main3_yiguoqi
                        .setBackgroundResource(R.drawable.radiobutton_white);
                main3_wodeyouhuiquan.setCurrentItem(0);
                break;
            case R.id.main3_yishiyon:
                main3_wodeyouhuiquan.setCurrentItem(1);
                main3_yishiyon
                        .setBackgroundResource(R.drawable.radiobutton_blue);
                main3_yiguoqi
                        .setBackgroundResource(R.drawable.radiobutton_white);
                main3_weishiyon
                        .setBackgroundResource(R.drawable.radiobutton_white);
                break;
            case R.id.main3_yiguoqi:
                main3_wodeyouhuiquan.setCurrentItem(2);
                main3_yiguoqi
                        .setBackgroundResource(R.drawable.radiobutton_blue);
                main3_weishiyon
                        .setBackgroundResource(R.drawable.radiobutton_white);
                main3_yishiyon
                        .setBackgroundResource(R.drawable.radiobutton_white);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen the same way the system back key does.
     */
    public void back(View v) {
        super.onBackPressed();
    }

}
