/*
 * Plain Serializable holder of one sign's alias, name, period, two image URLs and reading text,
 * each a string with a getter and setter.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.io.Serializable;

/**
 * A sign's reading of the horoscope XML feed.
 */
public class HoroscopeObject implements Serializable {

	/**
	 * Package-private fields let same-package code fill them directly; since no serialVersionUID
	 * is declared, changing this field list breaks reading back objects serialized earlier.
	 */
	String alias;
	String name;
	String period;
	String imageUrl;
	String imageAltUrl;
	String data;

	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageAltUrl() {
		return imageAltUrl;
	}
	public void setImageAltUrl(String imageAltUrl) {
		this.imageAltUrl = imageAltUrl;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
}
