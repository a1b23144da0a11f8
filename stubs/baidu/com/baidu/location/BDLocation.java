// Stand-in for the Baidu location SDK: a fix, built from an Android Location.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private Location location;
	private int locType;

	public BDLocation(Location location, int locType) {
		this.location = location;
		this.locType = locType;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public String getTime() {
		// Gives epoch milliseconds as text in this stub, unlike the Baidu SDK, which gives a
		// formatted date and time.
		return String.valueOf(location.getTime());
	}

	public int getLocType() {
		return locType;
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDirection() {
		return location.getBearing();
	}

	public float getSpeed() {
		return location.getSpeed() * 3.6f;
	}

	public int getSatelliteNumber() {
		return location.getExtras() == null ? 0 : location.getExtras().getInt("satellites");
	}

	// The device gives no address: these stay empty.
	public String getProvince() {
		return "";
	}

	public String getCity() {
		return "";
	}

	public String getDistrict() {
		return "";
	}

	public String getAddrStr() {
		return "";
	}
}
