package com.lorneto.android.mynetapp.json.entity;

/**
 * One market value of the finance feed (value and change in percent).
 */
public class FinansEntity {

	String value;
	String percent;

	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getPercent() {
		return percent;
	}
	public void setPercent(String percent) {
		this.percent = percent;
	}
}
