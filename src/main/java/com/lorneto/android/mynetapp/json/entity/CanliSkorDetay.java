/*
 * Holds one row of string values; each @SerializedName annotation makes Gson read and write the
 * field under the uppercase key shown instead of the Java field name.
 */
package com.lorneto.android.mynetapp.json.entity;

import com.google.gson.annotations.SerializedName;

public class CanliSkorDetay {

	@SerializedName("MAC_ID")
	public String macid;

	@SerializedName("MDET_DAKIKA")
	public String mdetDakika;

	@SerializedName("MDET_TAKIM")
	public String mdetTakim;

	@SerializedName("MDET_TIP")
	public String mdetTip;

	@SerializedName("MDET_TIPDETAY")
	public String mdetTipDetay;

	@SerializedName("OYUNCU_ADI")
	public String oyuncuAdi;

	@SerializedName("OYUNCU_ID")
	public String oyuncuId;
}
