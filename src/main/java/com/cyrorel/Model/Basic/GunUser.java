/*
 * Describes a courier account. In the tests a login needs the account, the password and the
 * matching company, and it fills in the name and business area from the reply.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;

public class GunUser implements Serializable {
	private long id;
	private String account;
	private String password;
	private String name;
	/**
	 * Login only succeeds when this is the courier's own company. With another company the login
	 * command fails with ERROR_RESPONSE_DATA.
	 */
	private ExpressCompany expressCompany;
	private String businessType;
	private String businessArea;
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
	public ExpressCompany getExpressCompany() {
		return expressCompany;
	}
	public void setExpressCompany(ExpressCompany expressCompany) {
		this.expressCompany = expressCompany;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getBusinessArea() {
		return businessArea;
	}
	public void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}
}
