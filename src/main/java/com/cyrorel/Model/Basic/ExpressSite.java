/*
 * Describes one service point with its position and the company that runs it. The site-list test
 * keeps only the points whose latitude and longitude fall inside the box it asks for.
 */
package com.cyrorel.Model.Basic;

public class ExpressSite {
	private long id;
	private String name;
	private String address;
	private String telephone;
	/**
	 * Latitude and longitude are compared with bounds such as 30.25 to 30.30 and 120.14 to 120.18
	 * in the site test. Both start at 0 until set.
	 */
	private double latitude;
	private double longitude;
	private ExpressCompany expressCompany;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public ExpressCompany getExpressCompany() {
		return expressCompany;
	}
	public void setExpressCompany(ExpressCompany expressCompany) {
		this.expressCompany = expressCompany;
	}
}
