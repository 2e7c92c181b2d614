/*
 * Mutable holder for four Haber lists, one Video list and a Finans object, each with a getter and
 * setter. It shares its field names with the matching fields of AllJsonWrapper but omits
 * gununOzeti and mansetHaberleri, the two values FirstJsonWrapper exposes through getters of those
 * names.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.util.ArrayList;

public class SecondJsonWrapper {

	ArrayList<Haber> sondakika;
	ArrayList<Haber> sporHaberleri;
	ArrayList<Haber> finansHaberleri;
	ArrayList<Haber> magazinHaberleri;
	ArrayList<Video> sonVideolar;
	Finans finansHisseler;


	public ArrayList<Haber> getSondakika() {
		return sondakika;
	}
	public void setSondakika(ArrayList<Haber> sondakika) {
		// Stores the given reference as it is, so later changes to the passed list show through
		// this object, and null is accepted.
		this.sondakika = sondakika;
	}
	public ArrayList<Haber> getSporHaberleri() {
		return sporHaberleri;
	}
	public void setSporHaberleri(ArrayList<Haber> sporHaberleri) {
		this.sporHaberleri = sporHaberleri;
	}
	public ArrayList<Haber> getFinansHaberleri() {
		return finansHaberleri;
	}
	public void setFinansHaberleri(ArrayList<Haber> finansHaberleri) {
		this.finansHaberleri = finansHaberleri;
	}
	public ArrayList<Haber> getMagazinHaberleri() {
		return magazinHaberleri;
	}
	public void setMagazinHaberleri(ArrayList<Haber> magazinHaberleri) {
		this.magazinHaberleri = magazinHaberleri;
	}
	public ArrayList<Video> getSonVideolar() {
		return sonVideolar;
	}
	public void setSonVideolar(ArrayList<Video> sonVideolar) {
		this.sonVideolar = sonVideolar;
	}
	public Finans getFinansHisseler() {
		return finansHisseler;
	}
	public void setFinansHisseler(Finans finansHisseler) {
		// Replaces the whole Finans object; its four entries are not merged with any previous
		// value.
		this.finansHisseler = finansHisseler;
	}
}
