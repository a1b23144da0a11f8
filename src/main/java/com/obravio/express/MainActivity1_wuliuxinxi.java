/*
 * Shows tracking details for one parcel: the carrier logo and name, plus the logistics information
 * rendered as HTML in a WebView. The parcel is read from the AppData singleton when the activity
 * object is built, so callers must store it there first. An int extra "type" of 1 reveals the
 * subscription block. Tapping the details text hands the package item back to AppData, then opens
 * MainActivity1_dindanxinxi.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravio.entity.CpackageItem;
import com.obravio.sendexpress.util.AppData;

import java.io.UnsupportedEncodingException;

/**
 * 物流信息界面
 *
 */
public class MainActivity1_wuliuxinxi extends Activity {
  private WebView webView;
  private ImageView wuliuxinxi_logo;                                             //快递公司logo
  private TextView wuliuxinxi_name, wuliuxinxi_xianxi;                           //快递公司和列表界面展示
  private ImageButton wuliuxinxi_quedin;                                         //订阅开关
  private LinearLayout wuliuxinxidiv;                                            //订阅布局
  /**
   * Read at construction, before onCreate runs. If AppData holds no item at that point, the first
   * access in shezhi throws.
   */
  private CpackageItem cpackageItem = AppData.getInstance().getCpackageItem();   //物流信息
  private boolean subscribed = false;
  private int type=0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main1_wuliuxinxi);
    wuliuxinxidiv = (LinearLayout) findViewById(R.id.wuliuxinxidiv);
    webView = (WebView) findViewById(R.id.chakan_webview);
    wuliuxinxi_logo = (ImageView) findViewById(R.id.wuliuxinxi_logo);
    wuliuxinxi_name = (TextView) findViewById(R.id.wuliuxinxi_name);
    wuliuxinxi_xianxi = (TextView) findViewById(R.id.wuliuxinxi_xianxi);
    wuliuxinxi_quedin = (ImageButton) findViewById(R.id.wuliuxinxi_quedin);
    Intent intent = getIntent();
    type = intent.getIntExtra("type", 0);
    // Any other value, including the default 0 when the extra is missing, leaves this block with
    // the visibility the layout gives it.
    if(type == 1){
      wuliuxinxidiv.setVisibility(View.VISIBLE);
    }
    shezhi();
  }

  /**
   * 设置界面
   */
  public void shezhi() {    
    if (cpackageItem.getPackageItem().getExpectingExpressCompany() != null) {
      wuliuxinxi_logo.setBackgroundResource(AppData.getInstance()
          .getBackgroundResource(
              cpackageItem.getPackageItem().getExpectingExpressCompany().getId()));
      wuliuxinxi_name.setText(cpackageItem.getPackageItem().getExpectingExpressCompany().getName());
    }    
    //设置wabview加载的代码block
    String encoding = "UTF-8";
    String mimeType = "text/html";
    String data = "";
    try {
      // The text is encoded to UTF-8 and decoded with the same charset. Java always supports
      // UTF-8, so in practice the catch never runs and data is not left empty.
      data = new String(
          cpackageItem.getLogisticsInformation().toString().getBytes("UTF-8"), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    this.webView.loadDataWithBaseURL("file://", data, mimeType, encoding, "about:blank");
  }

  public void quedin(View view) {
    switch (view.getId()) {
    case R.id.wuliuxinxi_xianxi:      //订单信息
      // The item travels to the order screen through AppData, not through the intent.
      AppData.getInstance().setPackageItem(cpackageItem.getPackageItem());
      Intent intent1 = new Intent(getApplicationContext(), MainActivity1_dindanxinxi.class);
      startActivity(intent1);
      break;
    case R.id.wuliuxinxi_quedin:      //订阅物流    
      // Each tap flips subscribed. The kuaidiqiang_54 icon marks it on and kuaidiqiang_35 marks it
      // off.
      if (subscribed) {
        wuliuxinxi_quedin.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_35));
        subscribed = false;
      } else {
        wuliuxinxi_quedin.setImageDrawable(getResources().getDrawable(R.drawable.kuaidiqiang_54));
        subscribed = true;
      }
      break;
    default:
      break;
    }
  }

  public void back(View view) {
    super.onBackPressed();
  }
}
