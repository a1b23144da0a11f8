/*
 * Describes an account holder along with the sender and receiver addresses loaded for it. In the
 * tests the commands fill in the id after registration and add to or remove from the two address
 * lists.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BungUser implements Serializable {
	private long id;
	/**
	 * Account and password start as empty strings, so code that reads them from a new instance
	 * never meets null.
	 */
	private String account = "";
	private String password = "";
	private String name = "";
	private String company = "";
	private String telephone = "";
	private String address = "";
	/**
	 * Both address lists start empty and the getters return the live list, so anything added
	 * through a getter is seen by every holder of this user. The setters put the given list in
	 * place without copying it.
	 */
	private List<SenderAddress> senderAddressList = new ArrayList<SenderAddress>();
	private List<ReceiverAddress> receiverAddressList = new ArrayList<ReceiverAddress>();
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public List<SenderAddress> getSenderAddressList() {
		return senderAddressList;
	}
	public void setSenderAddressList(List<SenderAddress> senderAddressList) {
		this.senderAddressList = senderAddressList;
	}
	public List<ReceiverAddress> getReceiverAddressList() {
		return receiverAddressList;
	}
	public void setReceiverAddressList(List<ReceiverAddress> receiverAddressList) {
		this.receiverAddressList = receiverAddressList;
	}
}
