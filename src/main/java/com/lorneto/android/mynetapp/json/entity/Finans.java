/*
 * Groups four FinansEntity values, each with a getter and setter; the fields are package-private
 * and start out null.
 */
package com.lorneto.android.mynetapp.json.entity;

public class Finans {

	/**
	 * Field names match their accessor suffixes, so renaming a field changes what a name-based
	 * mapper fills while the accessors still compile.
	 */
	FinansEntity EUR;
    FinansEntity GLD;
    FinansEntity USD;
    FinansEntity XU100;
    
	public FinansEntity getEUR() {
		return EUR;
	}
	public void setEUR(FinansEntity eUR) {
		EUR = eUR;
	}
	public FinansEntity getUSD() {
		return USD;
	}
	public void setUSD(FinansEntity uSD) {
		USD = uSD;
	}
	public FinansEntity getGLD() {
		return GLD;
	}
	public void setGLD(FinansEntity gLD) {
		GLD = gLD;
	}
	public FinansEntity getXU100() {
		return XU100;
	}
	public void setXU100(FinansEntity xU100) {
		XU100 = xU100;
	}
}
