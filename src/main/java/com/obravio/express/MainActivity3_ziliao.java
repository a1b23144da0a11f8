/*
 * Shows the current user's name, company, phone and address, read from AppData. The submit button
 * opens MainActivity3_ziliao_update for editing. The four fields are filled again on every
 * onStart, so values saved on the edit screen appear as soon as this screen is shown again.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorel.Model.Basic.BungUser;
import com.obravio.sendexpress.util.AppData;

public class MainActivity3_ziliao extends Activity {
    private LinearLayout ziliao;
    private Button button;
    private TextView ziliao_name,ziliao_gonsi,ziliao_phone,ziliao_dizhi;
    /**
     * Read when the activity is constructed. shezhi then replaces it with a fresh read each time
     * the screen starts.
     */
    private BungUser bungUser = AppData.getInstance().getBungUser();
    private boolean flag=false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main3_ziliao);
        ziliao = (LinearLayout) findViewById(R.id.ziliao);
        button=(Button) findViewById(R.id.tijiao);
        ziliao_name=(TextView) findViewById(R.id.ziliao_name);
        ziliao_gonsi=(TextView) findViewById(R.id.ziliao_gonsi);
        ziliao_phone=(TextView) findViewById(R.id.ziliao_phone);
        ziliao_dizhi=(TextView) findViewById(R.id.ziliao_dizhi);
    }

    //重新获取本地数据并设置到textview中
    @Override
    protected void onStart() {
        shezhi();
        super.onStart();
    }

    /**
     * Each getter's result is passed through toString. A null name, company, telephone or address
     * therefore throws a NullPointerException instead of showing an empty field.
     */
    public void  shezhi(){
        bungUser=AppData.getInstance().getBungUser();
        ziliao_name.setText(bungUser.getName().toString());
        ziliao_gonsi.setText(bungUser.getCompany().toString());
        ziliao_phone.setText(bungUser.getTelephone().toString());
        ziliao_dizhi.setText(bungUser.getAddress().toString());
    }

    public void submit(View v) {
        Intent intent = new Intent(
                MainActivity3_ziliao.this.getApplicationContext(),
                MainActivity3_ziliao_update.class);
        startActivity(intent);
    }

    public void back(View v) {
        super.onBackPressed();
    }
}
