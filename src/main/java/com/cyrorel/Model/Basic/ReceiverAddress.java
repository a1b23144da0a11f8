/*
 * Pairs an id with an AddressInfo that exists from construction, so callers can fill in its fields
 * directly.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;

public class ReceiverAddress implements Serializable {
	private long id;
	private AddressInfo addressInfo = new AddressInfo();
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public AddressInfo getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
}
