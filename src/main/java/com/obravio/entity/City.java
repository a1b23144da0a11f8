/*
 * The middle of the region tree: its own value, name and key plus the Areas below it. The list
 * starts empty, is returned live and is not copied.
 */
package com.obravio.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
	private long value;
	private String name;
	private long key;
	private List<Areas> areaList = new ArrayList<Areas>();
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
	public List<Areas> getAreaList() {
		return areaList;
	}
	public void setAreaList(List<Areas> areaList) {
		this.areaList = areaList;
	}
}
