/*
 * Plain holder of a cinema news item's title, poster, summary and detail text; unlike SinemaObject
 * it is not Serializable, so it cannot be passed as a Serializable extra.
 */
package com.lorneto.android.mynetapp.json.entity;

/**
 * A cinema news item of the cinema news XML feed.
 */
public class SinemaNewsObject {

	String title;
	String poster;
	String summary;
	String detail;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
