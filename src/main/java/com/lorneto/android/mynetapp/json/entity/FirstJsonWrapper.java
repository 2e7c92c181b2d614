/*
 * Holder for two lists, a code string and a count. getGununOzeti and getMansetHaberleri return the
 * fields liste and manset, so getter names differ from the field names a field-based mapper would
 * fill.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.util.ArrayList;

public class FirstJsonWrapper {

	public int getMansetShowCount() {
		return mansetShowCount;
	}
	public void setMansetShowCount(int mansetShowCount) {
		this.mansetShowCount = mansetShowCount;
	}
	/**
	 * Starts at 15 and is the only field with both a default and a setter; the lists and code stay
	 * null until filled.
	 */
	int mansetShowCount = 15;

	ArrayList<Haber> liste;
	ArrayList<MansetHaber> manset;
	String code;
	
	public ArrayList<Haber> getGununOzeti() {
		return liste;
	}
	public ArrayList<MansetHaber> getMansetHaberleri() {
		return manset;
	}
	public String getCode() {
		return code;
	}
}
