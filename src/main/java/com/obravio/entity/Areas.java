/*
 * The leaf of the region tree: a value, a name and a key, listed under a City.
 */
package com.obravio.entity;

public class Areas {
	private long value;
	private String name;
	private long key;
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
}
