/*
 * Serializable pairing of a PackageItem with a free-text logistics information string. Both fields
 * start null, and the setters store whatever they are given without checks.
 */
package com.obravio.entity;

import com.cyrorel.Model.Basic.PackageItem;

import java.io.Serializable;

public class CpackageItem implements Serializable {
	private String LogisticsInformation;//物流信息
	private PackageItem packageItem;
	public PackageItem getPackageItem() {
		return packageItem;
	}
	public void setPackageItem(PackageItem packageItem) {
		this.packageItem = packageItem;
	}
	public String getLogisticsInformation() {
		return LogisticsInformation;
	}
	public void setLogisticsInformation(String logisticsInformation) {
		LogisticsInformation = logisticsInformation;
	}
	
	

	
}
