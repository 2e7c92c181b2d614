/*
 * Gson maps the array under key MACDETAYROWS to a list of CanliSkorDetay rows; an absent key
 * leaves the list null.
 */
package com.lorneto.android.mynetapp.json.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CanliSkorDetayWrapperInner {

	@SerializedName("MACDETAYROWS")
	public ArrayList<CanliSkorDetay> alSkorDetay;
}
