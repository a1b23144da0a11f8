/*
 * Shows a Baidu map centred on the position stored in AppData, with one marker there and one
 * marker per express site from AppData's site list, each site using its company's icon. A
 * LocationClient requests a fix every 5 seconds while the screen is visible, and both its listener
 * and onCreate post to the handler, which closes the loading spinner. Tapping a site marker opens
 * an info window with the company logo and name, and the window's button stores that company in
 * AppData and opens the sending screen. onStop and onRestart stop and restart location, and the
 * MapView receives the resume, pause and destroy callbacks.
 */
package com.obravio.express;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyrorel.Model.Basic.ExpressSite;
import com.obravio.sendexpress.util.AppData;

import java.util.List;

/**
 * 地图
 */
public class MainActivity1_kuaidifuwu_map extends Activity {
    private MapView mapView;
    private BaiduMap baiduMap;
    private RadioButton kuaidifuwu_mapzhandian;
    private RadioButton kuaidifuwu_mapkuaidiyuan;
    /**
     * Taken from AppData when the activity is constructed. Markers are drawn from it only in
     * onCreate, and showLocation searches it by exact coordinates.
     */
    private List<ExpressSite> ExpressSiteList = AppData.getInstance().getSiteList();
    /**
     * Holds the site last matched by showLocation, and the info window button reads it when
     * clicked.
     */
    private ExpressSite expressSite = new ExpressSite();
    private LocationClient locationClient;
    private ProgressDialog m_pDialog;
    private float wei;
    private float jin;

    /**
     * Any message, whatever its what value, closes the spinner. The handler uses the looper of the
     * main thread that constructs the activity, so dismiss runs there whichever code sends the
     * message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            m_pDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main1_kuaidifuwu_map);
        this.mapView = (MapView) this.findViewById(R.id.mapView);
        this.kuaidifuwu_mapzhandian = (RadioButton) this.findViewById(R.id.kuaidifuwu_mapzhandian);
        this.kuaidifuwu_mapkuaidiyuan = (RadioButton) this.findViewById(R.id.kuaidifuwu_mapkuaidiyuan);

        // Cancelable, so the user can close the spinner with back before a fix arrives.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(getString(R.string.Load_Map));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(true);

        //初始化百度地图
        this.baiduMap = this.mapView.getMap();
        //设置显示普通模式地图
        baiduMap.setMapType(1);
        //得到定位实例
        this.locationClient = new LocationClient(getApplicationContext());
        //创建监听
        MyListener myListener = new MyListener();
        // The listener is registered before start, so the first fix already reaches it.
        this.locationClient.registerLocationListener(myListener);
        //设置属性
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(5000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        this.locationClient.setLocOption(option);
        //定义地图状态
        LatLng latLng = new LatLng(AppData.getInstance().getLatitude(), AppData.getInstance().getLongitude());
        // The zoom set here is replaced by the newLatLngZoom call with level 16 further down.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(30f)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);

        //定义要加载的图片
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.kuaidiqiang_67);
        //构建MarkerOption,图标与位置
        OverlayOptions op = new MarkerOptions().position(latLng).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(op);

        // Double.MIN_VALUE is taken to mean no stored position. In that case the spinner is shown
        // until the first fix arrives. Otherwise the dialog is dismissed. Periodic location starts
        // either way.
        if (AppData.getInstance().getLatitude() == Double.MIN_VALUE) {
            this.m_pDialog.show();
        } else {
            handler.sendEmptyMessage(0);
        }
        // This is the first start, and later starts come from onRestart.
        locationClient.start();

        //快递站点地图标注
        if (this.ExpressSiteList.size() > 0) {
            for (int i = 0; i < this.ExpressSiteList.size(); i++) {
                this.ditu(this.ExpressSiteList.get(i));
            }
        }


        // Moves the camera back to the stored position at zoom level 16 after the site markers are
        // added.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16));
        //Marker点击事件
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Log.i("main", "Marker被点击了！" + marker.getPosition().toString());
                showLocation(marker);
                return false;
            }
        });

    }

    //点击标注点显示弹窗
    private void showLocation(Marker marker) {
        double markerLatitude = marker.getPosition().latitude;
        double markerLongitude = marker.getPosition().longitude;
        // Both coordinates are compared exactly, so the marker at the stored position, the one
        // added in onCreate, gets no window. A site sitting exactly at that position would get
        // none either.
        if (markerLatitude != AppData.getInstance().getLatitude() || markerLongitude != AppData.getInstance().getLongitude()) {
            /*
             * 使用infowindow在地图上方显示地名
             */
            //定义用于显示该InfoWindow界面
            View view = LayoutInflater.from(MainActivity1_kuaidifuwu_map.this).
                    inflate(R.layout.main3_baiduditu, null);
            ImageView baiduditu_ImageView = (ImageView) view.findViewById(R.id.baiduditu_logo);
            TextView baiduditu_TextView = (TextView) view.findViewById(R.id.baiduditu_name);
            // The window is anchored 0.0004 degrees north and 0.00005 degrees east of the marker.
            // For example, a marker at 39.9000, 116.4000 anchors at 39.9004, 116.40005.
            LatLng p = new LatLng(markerLatitude + 0.0004,
                    markerLongitude + 0.00005);
            Button baiduditu_fajian = (Button) view.findViewById(R.id.baiduditu_fajian);
            baiduditu_fajian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads expressSite at click time, after the loop below has assigned the
                    // matched site.
                    AppData.getInstance().setExpressCompany(expressSite.getExpressCompany());
                    Intent intent = new Intent(getApplicationContext(),MainActivity1_jikuaidi_jikuaidi.class);
                    startActivity(intent);
                }
            });
            // Finds the site by exact equality of both coordinates, the same values ditu used to
            // place the marker, and the first match wins.
            for (int i = 0; i < this.ExpressSiteList.size(); i++) {
                if (this.ExpressSiteList.get(i).getLatitude() == markerLatitude && this.ExpressSiteList.get(i).getLongitude() == markerLongitude) {
                 // The logo uses the same company-id lookup in AppData that ditu used for the
                 // marker icon.
                 baiduditu_ImageView.setBackgroundResource(AppData.getInstance().getBackgroundResource( this.ExpressSiteList.get(i).getExpressCompany().getId()));
                    baiduditu_TextView.setText(this.ExpressSiteList.get(i).getExpressCompany().getName().toString());
                   this.expressSite = this.ExpressSiteList.get(i);
                    break;
                }

            }
            //创建InfoWindow并设置关联属性
            InfoWindow mInfoWindow = new InfoWindow(view, p, -47);
            //显示InfoWindow
            baiduMap.showInfoWindow(mInfoWindow);
        }
    }

    //地图标注
    public void ditu(ExpressSite xiangxi) {
        //定义Maker坐标点
        LatLng point = new LatLng(xiangxi.getLatitude(), xiangxi.getLongitude());
        //定义要加载的图片
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(AppData.getInstance()
                .getBackgroundResource(xiangxi.getExpressCompany().getId()));
        //构建MarkerOption,图标与位置
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the periodic requests once the screen is no longer visible; onRestart starts them
        // again.
        this.locationClient.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with onStop. onCreate does the first start, so this covers only returns from a
        // stopped state.
        this.locationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView receives the destroy, resume and pause callbacks here and in the two methods
        // below, so its rendering follows the activity.
        this.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    //设置页面随着点击事件的变化而变化
    public void dizhi(View view) {
        // Only swaps the two button backgrounds, and the markers and location requests are not
        // changed.
        switch (view.getId()) {
            case R.id.kuaidifuwu_mapzhandian:
                this.kuaidifuwu_mapzhandian.setBackgroundResource(R.drawable.radiobutton_blue);
                this.kuaidifuwu_mapkuaidiyuan.setBackgroundResource(R.drawable.radiobutton_white);
                break;
            case R.id.kuaidifuwu_mapkuaidiyuan:
                this.kuaidifuwu_mapkuaidiyuan.setBackgroundResource(R.drawable.radiobutton_blue);
                this.kuaidifuwu_mapzhandian.setBackgroundResource(R.drawable.radiobutton_white);
                break;
        }
    }

    //返回键
    public void back(View view) {
        super.onBackPressed();
    }


    //读取列表
    public void Buttontype(View view) {
        // finish() closes the map, so toggling between the list and map screens does not stack
        // them.
        Intent intent = new Intent(getApplicationContext(), MainActivity1_kuaidifuwu.class);
        startActivity(intent);
        finish();
    }




    //得到经纬度的信息
    class MyListener implements BDLocationListener {

        /**
         * Builds a text summary of each fix. GPS fixes add speed and satellite count, and network
         * fixes add the address. A null location is skipped. A fix also closes the spinner.
         */
        @Override

        public void onReceiveLocation(BDLocation location) {

            if (location != null) {
                // Posted for every fix, not just the first, and it is what closes the spinner
                // shown when no stored position exists.
                handler.sendEmptyMessage(0);
                // 256 is only the starting capacity, and the buffer grows if the text runs longer.
                StringBuffer sb = new StringBuffer(256);

                sb.append("time : ");

                sb.append(location.getTime());    //获取定位时间

                sb.append("\nerror code : ");

                sb.append(location.getLocType());    //获取定位类型

                sb.append("\nlatitude : ");

                sb.append(location.getLatitude());   //获取纬度信息

                sb.append("\nlontitude : ");

                sb.append(location.getLongitude());    //获取经度信息

                sb.append("\nradius : ");

                sb.append(location.getRadius());    //获取定位精准度

                sb.append("\n省份：");

                sb.append(location.getProvince());

                sb.append("\n城市：");

                sb.append(location.getCity());

                sb.append("\n区县：");

                sb.append(location.getDistrict());

                sb.append("\n手机机头方向：");

                sb.append(location.getDirection());


                // Location types other than GPS and network add no extra lines.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {

                    sb.append("\nspeed : ");

                    sb.append(location.getSpeed());    // 单位：公里每小时

                    sb.append("\nsatellite : ");

                    sb.append(location.getSatelliteNumber());    //获取卫星数

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {

                    sb.append("\naddr : ");

                    sb.append(location.getAddrStr());    //获取地址信息

                }
            }

        }

    }


}
