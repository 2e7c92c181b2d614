/*
 * Holds seven WeatherCondition values that Gson reads from a JSON object, each matched to a key
 * spelled exactly like its field, with plain getters and setters and no other logic.
 */
package com.lorneto.android.mynetapp.json.entity;

public class WeatherComplexCondition {

	WeatherCondition PB;
	WeatherCondition SY;
	WeatherCondition AB;
	WeatherCondition CB;
	WeatherCondition MSY;
	WeatherCondition KKY;
	WeatherCondition Y;
	public WeatherCondition getPB() {
		return PB;
	}
	public void setPB(WeatherCondition pB) {
		PB = pB;
	}
	public WeatherCondition getSY() {
		return SY;
	}
	public void setSY(WeatherCondition sY) {
		SY = sY;
	}
	public WeatherCondition getAB() {
		return AB;
	}
	public void setAB(WeatherCondition aB) {
		AB = aB;
	}
	public WeatherCondition getCB() {
		return CB;
	}
	public void setCB(WeatherCondition cB) {
		CB = cB;
	}
	public WeatherCondition getMSY() {
		return MSY;
	}
	public void setMSY(WeatherCondition mSY) {
		MSY = mSY;
	}
	public WeatherCondition getKKY() {
		return KKY;
	}
	public void setKKY(WeatherCondition kKY) {
		KKY = kKY;
	}
	public WeatherCondition getY() {
		return Y;
	}
	public void setY(WeatherCondition y) {
		Y = y;
	}

}
