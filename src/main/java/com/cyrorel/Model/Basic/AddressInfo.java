/*
 * Holds one address's contact details as a serializable value, used inside SenderAddress and
 * ReceiverAddress and twice inside PackageItem.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;

public class AddressInfo implements Serializable {
	/**
	 * The strings start empty rather than null, so a fresh instance can be read and compared
	 * without null checks. Only a setter that is given null makes one null.
	 */
	private String name = "";
	private String telephone = "";
	private long code;
	private String description = "";
	private String zipCode = "";
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public long getCode() {
		return code;
	}
	public void setCode(long code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
