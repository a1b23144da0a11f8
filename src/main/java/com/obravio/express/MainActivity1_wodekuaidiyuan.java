/*
 * Shows the main1_wodekuaidiyuan layout with no other setup, and back acts like the system back
 * key.
 */
package com.obravio.express;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity1_wodekuaidiyuan extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main1_wodekuaidiyuan);
    }

    //返回键
    public void back(View view) {
        super.onBackPressed();
    }
}
