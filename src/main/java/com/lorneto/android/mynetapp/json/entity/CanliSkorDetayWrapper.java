/*
 * Outer Gson layer: the object under key MACDETAY becomes canliSkorDetay.
 */
package com.lorneto.android.mynetapp.json.entity;

import com.google.gson.annotations.SerializedName;

public class CanliSkorDetayWrapper {

	@SerializedName("MACDETAY")
	public CanliSkorDetayWrapperInner canliSkorDetay;
}
