/*
 * On application start, initializes the map SDK and starts a location client that asks for bd09ll
 * coordinates with GPS, address and device direction. The inner listener accepts a fix only when
 * it is non-null and neither coordinate equals Double.MIN_VALUE, stores it in Cache, copies
 * latitude and longitude into the AppData singleton, then stops the client.
 */
package com.obravio.sendexpress.util;

import android.app.Application;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;

public class MyApplicaiton extends Application {

	private LocationClient locationClient;
	public MyLoacationListener myListener = new MyLoacationListener();

	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this.getApplicationContext());
		locationClient = new LocationClient(this);
		// Registered before start so the listener receives the first fix the client reports.
		locationClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Requests a new fix every 10000 ms, so the listener keeps being called until an accepted
		// fix stops the client.
		option.setScanSpan(10000);
		option.setIsNeedAddress(true);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();

	}

	class MyLoacationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes and ones carrying Double.MIN_VALUE coordinates are skipped, leaving the
			// client running for the next attempt.
			if (location != null && location.getLatitude() != Double.MIN_VALUE
					&& location.getLongitude() != Double.MIN_VALUE) {
				Cache.setBd(location);
				Log.i("main", location.getLatitude() + "----"
						+ location.getLongitude());
				AppData.getInstance().setLatitude(location.getLatitude());
				AppData.getInstance().setLongitude(location.getLongitude());
				// Stop after the first valid fix
				locationClient.stop();
			}
		}

	}
}
