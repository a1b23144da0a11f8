/*
 * A settings screen with three on/off image buttons and an entry to the about screen. Each button
 * owns a boolean that starts true and flips on every tap, swapping the icon between kuaidiqiang_54
 * for on and kuaidiqiang_35 for off. The flags live only in this activity instance and are never
 * saved, so every newly created screen starts with all three on.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * 设置界面
 */
public class MainActivity3_shezhi extends Activity {
  private ImageButton switch_xiaoxi, switch_zhendon, switch_tonzhi;
  /**
   * Each flag is read and written only by its matching click listener below.
   */
  private boolean xiaoxi = true, zhendon = true, tonzhi = true;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main3_shezhi);
    switch_xiaoxi = (ImageButton) findViewById(R.id.switch_xiaoxi);
    switch_zhendon = (ImageButton) findViewById(R.id.switch_zhendon);
    switch_tonzhi = (ImageButton) findViewById(R.id.switch_tonzhi);
    switch_xiaoxi.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        // The first tap after opening turns the switch off: xiaoxi goes from true to false and the
        // icon becomes kuaidiqiang_35. A second tap restores both.
        if(xiaoxi){
          switch_xiaoxi.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_35));
          xiaoxi = false;
        }else{
          switch_xiaoxi.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_54));
          xiaoxi = true;
        }
      }
    });
    switch_zhendon.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        if(zhendon){
          switch_zhendon.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_35));
          zhendon = false;
        }else{
          switch_zhendon.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_54));
          zhendon = true;
        }
      }
    });
    switch_tonzhi.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        if(tonzhi){
          switch_tonzhi.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_35));
          tonzhi = false;
        }else{
          switch_tonzhi.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_54));
          tonzhi = true;
        }
      }
    });
  }
  
  /**
   * 进入关于我们
   * @param view
   */
  public void open(View view){
    // Only the guanyuwomen view is handled. Any other view id does nothing.
    switch (view.getId()) {
    case R.id.guanyuwomen:
      Intent intent1 = new Intent(getApplicationContext(), MainActivity3_guanyuwomen.class);
      startActivity(intent1);
      break;

    default:
      break;
    }
  }
  /**
   * Returns through the default back handling, the same as the other screens.
   */
  public void back(View view){
    super.onBackPressed();
  }
}
