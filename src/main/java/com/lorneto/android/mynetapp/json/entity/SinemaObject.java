/*
 * Plain Serializable holder of one film: id, name, poster, summary, director, players, type and
 * salon, each a string filled through its setter or directly by same-package code.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.io.Serializable;

/**
 * A film of the cinema programme, read from the cinema XML feed.
 */
public class SinemaObject implements Serializable {

	/**
	 * filmId stays text and is never parsed here; players and salon are single strings, not lists,
	 * and with no serialVersionUID declared a change to these fields alters the serialized form.
	 */
	String filmId;
	String name;
	String poster;
	String summary;
	String director;
	String players;
	String type;
	String salon;

	public String getFilmId() {
		return filmId;
	}
	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	public String getDirector() {
		return director;
	}
	public void setDirector(String director) {
		this.director = director;
	}
	public String getPlayers() {
		return players;
	}
	public void setPlayers(String players) {
		this.players = players;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSalon() {
		return salon;
	}
	public void setSalon(String salon) {
		this.salon = salon;
	}
}
