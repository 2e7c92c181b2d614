/*
 * Holds one entry of a per-key list: five text values that Gson fills by exact field name, exposed
 * through plain getters and setters.
 */
package com.lorneto.android.mynetapp.json.entity;

public class WeatherComplexData {

	/**
	 * A missing key leaves its field null.
	 */
	String dt;
	String we;
	String ma;
	String mi;
	String da;

	public String getDt() {
		return dt;
	}

	public void setDt(String dt) {
		this.dt = dt;
	}

	public String getWe() {
		return we;
	}

	public void setWe(String we) {
		this.we = we;
	}

	public String getMa() {
		return ma;
	}

	public void setMa(String ma) {
		this.ma = ma;
	}

	public String getMi() {
		return mi;
	}

	public void setMi(String mi) {
		this.mi = mi;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

}
