/*
 * Displays the static about-us layout of the "my" section. Its only action returns through the
 * default back handling.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 我的模块关于我们
 */
public class MainActivity3_guanyuwomen extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zhu3_guanyuwomen);
  }
  
  public void back(View view){
    super.onBackPressed();
  }
}
