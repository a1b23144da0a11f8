/*
 * Abstract base for history records that tie a PackageItem to the GunUser courier who handled it,
 * with a record id and a creation time. Subclasses add the fields specific to their event, and
 * every field is read and written through plain getters and setters.
 */
package com.cyrorel.Model.History;

import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;

import java.util.Date;

public abstract class CourierHistory {
    private long id;
    private PackageItem packageItem;
    private GunUser courier;
    private Date creationTime;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public PackageItem getPackageItem() {
		return packageItem;
	}
	public void setPackageItem(PackageItem packageItem) {
		this.packageItem = packageItem;
	}
	public GunUser getCourier() {
		return courier;
	}
	public void setCourier(GunUser courier) {
		this.courier = courier;
	}
	public Date getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}
    
}
