/*
 * The same pairing as ReceiverAddress, plus a customer number. In the tests a second save of the
 * same object keeps the id from the first save and adds no list entry.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;

public class SenderAddress implements Serializable {
	private long id;
	private String customerNo = "";
	private AddressInfo addressInfo = new AddressInfo();
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getCustomerNo() {
		return customerNo;
	}
	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public AddressInfo getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
}
