/*
 * Plain holder of one video's id, title, description, content URL, two thumbnail URLs and view
 * count, all strings set through the setters or directly by same-package code.
 */
package com.lorneto.android.mynetapp.json.entity;

/**
 * A video of the video XML feed.
 */
public class Video {

	String id;
	String title;
	String description;
	String contentUrl;
	String thumbThree;
	String thumbFive;
	/**
	 * The view count stays text; code that sorts or sums counts must parse it first and handle a
	 * missing or non-numeric value.
	 */
	String viewCount;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getContentUrl() {
		return contentUrl;
	}
	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}
	public String getThumbThree() {
		return thumbThree;
	}
	public void setThumbThree(String thumbThree) {
		this.thumbThree = thumbThree;
	}
	public String getThumbFive() {
		return thumbFive;
	}
	public void setThumbFive(String thumbFive) {
		this.thumbFive = thumbFive;
	}
	public String getViewCount() {
		return viewCount;
	}
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}
}
