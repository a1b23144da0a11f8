/*
 * Shows the parcels the user has sent as three swipeable fragment pages, with three radio buttons
 * above them acting as tabs. indata fills the shared fragments list in a fixed order, and the
 * inner adapter serves pages straight from that list, so list index, pager position and tab order
 * must all agree. Swiping reaches onPageSelected, which checks and highlights the matching button.
 * Tapping a button reaches dizhi, which highlights it and moves the pager. Both paths leave one
 * tab blue and the other two white.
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

import com.obravio.fragment.jichuqude.main_fragment1_chuqudeweiqianshou;
import com.obravio.fragment.jichuqude.main_fragment1_chuqudeyiqianshou;
import com.obravio.fragment.jichuqude.main_fragment1_chuqudeyiquxiao;

import java.util.ArrayList;
import java.util.List;

/**
 * "我寄出去的"快递包裹管理界面
 */
public class MainActivity1_wojichuqude extends FragmentActivity{
  private RadioButton main1_chuquweiqianshou,main1_chuquyiqianshou,main1_chuquqixiao;
  private ViewPager main1_jichuqude;
  /**
   * Filled once by indata. Positions 0, 1 and 2 hold the pages for the first, second and third
   * radio buttons.
   */
  private List<Fragment> fragments=new ArrayList<Fragment>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main1_wojichuqude);
    main1_chuquweiqianshou=(RadioButton) findViewById(R.id.main1_chuquweiqianshou);
    main1_chuquyiqianshou=(RadioButton) findViewById(R.id.main1_chuquyiqianshou);
    main1_chuquqixiao=(RadioButton) findViewById(R.id.main1_chuquqixiao);
    main1_jichuqude=(ViewPager) findViewById(R.id.main1_jichuqude);
    // Must run before setAdapter, because getCount reads this list's size and an empty list would
    // give the pager no pages.
    indata();  
    main1_jichuqude.setAdapter(new WojichuqudeAdapter(getSupportFragmentManager()));
    main1_jichuqude.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      
      @Override
      public void onPageSelected(int arg0) {
        // arg0 is the new page index. For example, 1 checks the middle button, paints it blue and
        // paints the other two white. Indexes outside 0 to 2 change nothing.
        switch (arg0) {
        case 0:
          main1_chuquweiqianshou.setChecked(true);
          main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
          
          main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
          main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_white);
          break;
        case 1:
          main1_chuquyiqianshou.setChecked(true);
          main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
          main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_white);
          main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
          break;
        case 2:
          main1_chuquqixiao.setChecked(true);
          main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_blue);
          main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
          main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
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
  /**
   * 准备数据
   */
  private void indata() {
    // The order of the add calls below sets the page positions, so this fragment becomes page 0.
    main_fragment1_chuqudeweiqianshou fragment1 = new main_fragment1_chuqudeweiqianshou();
    main_fragment1_chuqudeyiqianshou fragment2 = new main_fragment1_chuqudeyiqianshou();
    main_fragment1_chuqudeyiquxiao fragment3 = new main_fragment1_chuqudeyiquxiao();
    fragments.add(fragment1);
    fragments.add(fragment2);
    fragments.add(fragment3);
  }

  /**
   * 点击
   * @param view
   */
  public void dizhi(View view){
    // Each branch paints the tapped button blue and the others white, then selects the page with
    // the same index. Selecting the page also fires onPageSelected above with that index.
    switch (view.getId()) {
    case R.id.main1_chuquweiqianshou:
      main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
      main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
      main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_white);
      main1_jichuqude.setCurrentItem(0);
      break;
    case R.id.main1_chuquyiqianshou:
      main1_jichuqude.setCurrentItem(1);
      main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_blue);
      main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_white);
      main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
      break;
    case R.id.main1_chuquqixiao:
      main1_jichuqude.setCurrentItem(2);
      main1_chuquqixiao.setBackgroundResource(R.drawable.radiobutton_blue);
      main1_chuquweiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
      main1_chuquyiqianshou.setBackgroundResource(R.drawable.radiobutton_white);
      break;
    default:
      break;
    }
  }   
  /**
   * An inner class, so it can read the activity's fragments list. getItem returns the instances
   * already held there instead of creating new ones.
   */
  class WojichuqudeAdapter extends FragmentStatePagerAdapter{

    public WojichuqudeAdapter(FragmentManager fm) {
      super(fm);
    }
    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }  
    @Override
    public int getCount() {
      return fragments.size();
    }
  }
  /**
   * Delegates to the default back handling, like the other screens.
   */
  public void back(View view){
    super.onBackPressed();
  }
}
