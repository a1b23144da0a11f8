package com.obravio.entity;

/**
 * Plain holder for a province, city and area name plus a numeric value. The names start empty;
 * nothing is checked.
 */
public class AppAddress {
	private  String  Provincename="";  //省份
	private  String  Cityname="";      //城市
	private String   Areasname=""; //地区、县
	
	/**
	 * value is independent of the three names; setting one never updates the others.
	 */
	private long  value;

	public String getProvincename() {
		return Provincename;
	}

	public void setProvincename(String provincename) {
		Provincename = provincename;
	}

	public String getCityname() {
		return Cityname;
	}

	public void setCityname(String cityname) {
		Cityname = cityname;
	}

	public String getAreasname() {
		return Areasname;
	}

	public void setAreasname(String areasname) {
		Areasname = areasname;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "AppAddress [value=" + value + ", Provincename=" + Provincename
				+ ", Cityname=" + Cityname + ", Areasname=" + Areasname + "]";
	}
	
	
	
	
}
