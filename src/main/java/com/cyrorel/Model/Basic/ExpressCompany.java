/*
 * A plain serializable record of one company, referenced by sites, couriers and parcels. Its
 * strings have no defaults, so they read as null until set.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;

public class ExpressCompany implements Serializable {
	private long id;
	private String name;
	private String telephone;
	private String description;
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
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
