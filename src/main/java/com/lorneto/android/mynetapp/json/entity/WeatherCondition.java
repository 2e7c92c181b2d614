package com.lorneto.android.mynetapp.json.entity;

/**
 * A weather condition of the legacy weather feed: its title and the code of its icon.
 */
public class WeatherCondition {

	private static final String ICON_URL_FORMAT = "http://s.news.example/hddata/icons/%s.png";

	String iconTitle;
	String iconCode;

	public WeatherCondition(String iconTitle, String iconCode) {
		this.iconTitle = iconTitle;
		this.iconCode = iconCode;
	}

	public String getIconTitle() {
		return iconTitle;
	}

	public String getIconCode() {
		return iconCode;
	}

	public String getIconUrl() {
		return String.format(ICON_URL_FORMAT, iconCode);
	}
}
