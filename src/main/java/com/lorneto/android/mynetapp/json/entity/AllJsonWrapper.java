/*
 * Holder for five Haber lists, one MansetHaber list, one Video list and a Finans object, with
 * getters only. Its fields are package-private and have no setters, so only same-package code or
 * reflection, such as a JSON mapper matching field names, can fill them.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.util.ArrayList;

public class AllJsonWrapper {

	/**
	 * Any list that is never filled stays null rather than empty, so callers must check for null
	 * before iterating.
	 */
	ArrayList<Haber> gununOzeti;
	ArrayList<MansetHaber> mansetHaberleri;
	ArrayList<Haber> sondakika;
	ArrayList<Haber> sporHaberleri;
	ArrayList<Haber> finansHaberleri;
	ArrayList<Haber> magazinHaberleri;
	ArrayList<Video> sonVideolar;
	/**
	 * A single object rather than a list, unlike every other field here; it also stays null when
	 * unfilled.
	 */
	Finans finansHisseler;
	
	
	public ArrayList<Haber> getGununOzeti() {
		return gununOzeti;
	}
	public ArrayList<MansetHaber> getMansetHaberleri() {
		return mansetHaberleri;
	}
	public ArrayList<Haber> getSondakika() {
		return sondakika;
	}
	public ArrayList<Haber> getSporHaberleri() {
		return sporHaberleri;
	}
	public ArrayList<Haber> getFinansHaberleri() {
		return finansHaberleri;
	}
	public ArrayList<Haber> getMagazinHaberleri() {
		return magazinHaberleri;
	}
	public ArrayList<Video> getSonVideolar() {
		return sonVideolar;
	}
	public Finans getFinansHisseler() {
		return finansHisseler;
	}
	
}
