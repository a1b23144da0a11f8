// Stand-in for the Baidu location SDK: hands on to Android's LocationManager (GPS provider), so
// each fix the device gives reaches the registered listeners as a BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
	private LocationManager locationManager;
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		try {
			// A scan span under 1000 ms asks here for continuous updates, unlike the Baidu SDK,
			// which then locates only once.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					Math.max(option.getScanSpan(), 0), 0, this, Looper.getMainLooper());
		} catch (SecurityException e) {
			// Without the location permission the device gives no fix.
			e.printStackTrace();
		}
	}

	public void stop() {
		locationManager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		BDLocation bdLocation = new BDLocation(location, BDLocation.TypeGpsLocation);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(bdLocation);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
