/*
 * The top of the region tree: a value, name and key plus its City entries. The list starts empty
 * and is shared through the getter and setter rather than copied.
 */
package com.obravio.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
	private long value;
	private String name;
	private long key;
	private List<City> cityList = new ArrayList<City>();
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
	public List<City> getCityList() {
		return cityList;
	}
	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}
}
