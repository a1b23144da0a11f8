/*
 * A region record that groups Country entries. The list starts empty, the getter returns it live
 * and the setter puts the caller's list in place.
 */
package com.obravio.entity;

import java.util.ArrayList;
import java.util.List;

public class Delta {
	private long value;
	private String name;
	private long key;
	private List<Country> countries = new ArrayList<Country>();
	public long getValue() {
		return value;
	}
	public void setValue(long value) {
		this.value = value;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getKey() {
		return key;
	}
	public void setKey(long key) {
		this.key = key;
	}
	public List<Country> getCountries() {
		return countries;
	}
	public void setCountries(List<Country> countries) {
		this.countries = countries;
	}
}
