// Stand-in for the Baidu location SDK: the options LocationClient reads (GPS, scan span).
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	private int scanSpan;

	// LocationClient always asks the GPS provider.
	public void setOpenGps(boolean openGps) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public int getScanSpan() {
		return scanSpan;
	}

	// Always bd09ll here: the device's coordinates are passed on as they come.
	public void setCoorType(String coorType) {
	}

	/**
	 * Ignored in this stub, where address getters always return empty strings.
	 */
	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}
}
