/*
 * Plain Serializable holder of one event's title, image, date, description and place, all kept as
 * the strings that are set into it.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.io.Serializable;

/**
 * An event of the events XML feed.
 */
public class Etkinlik implements Serializable {

	/**
	 * The fields are package-private, so code in this package can set them without the setters;
	 * with no serialVersionUID declared, adding or renaming one changes the serialized form.
	 */
	String title;
	String eventImage;
	String eventDate;
	String eventDescription;
	String eventPlace;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getEventImage() {
		return eventImage;
	}
	public void setEventImage(String eventImage) {
		this.eventImage = eventImage;
	}
	public String getEventDate() {
		return eventDate;
	}
	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}
	public String getEventDescription() {
		return eventDescription;
	}
	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}
	public String getEventPlace() {
		return eventPlace;
	}
	public void setEventPlace(String eventPlace) {
		this.eventPlace = eventPlace;
	}
}
