/*
 * Shows the static main3_wodejifen layout without loading any data. Its back handler only
 * delegates to the default back behavior.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity3_wodejifen extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main3_wodejifen);
  }
  
  public void back(View view){
    super.onBackPressed();
  }
}
