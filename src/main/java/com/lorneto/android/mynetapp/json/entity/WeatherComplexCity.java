/*
 * Holds one WeatherCity per numeric key of a JSON object. Gson fills the fields through the
 * @SerializedName annotations, because keys such as "1" cannot be Java field names. Each field
 * stays null when its key is absent from the parsed JSON, so readers must check before use. The
 * keys are the same set that WeatherMoreComplexData declares, so a key chosen there by
 * getCityByName also names a field here. This class has no lookup method of its own, so callers
 * read the fields directly, and WeatherWrapper reaches it through its cities field.
 */
package com.lorneto.android.mynetapp.json.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The numbering has gaps, and Gson by default skips JSON keys that match no field, so entries
 * under unlisted keys are dropped without any error.
 */
public class WeatherComplexCity {

	/**
	 * The field name only mirrors the key, so renaming a field is harmless, but the annotation
	 * value must stay equal to the JSON key or the field is never filled.
	 */
	@SerializedName("1")
	public WeatherCity value1;
	@SerializedName("2")
	public  WeatherCity value2;
	@SerializedName("3")
	public  WeatherCity value3;
	@SerializedName("4")
	public  WeatherCity value4;
	@SerializedName("5")
	public  WeatherCity value5;
	@SerializedName("6")
	public  WeatherCity value6;
	@SerializedName("7")
	public  WeatherCity value7;
	/**
	 * Keys 8 through 24 have no field, so their entries are lost when parsing.
	 */
	@SerializedName("25")
	public  WeatherCity value25;
	@SerializedName("26")
	public  WeatherCity value26;
	@SerializedName("27")
	public  WeatherCity value27;
	@SerializedName("28")
	public  WeatherCity value28;
	@SerializedName("29")
	public  WeatherCity value29;
	@SerializedName("30")
	public  WeatherCity value30;
	@SerializedName("31")
	public  WeatherCity value31;
	@SerializedName("32")
	public  WeatherCity value32;
	@SerializedName("33")
	public  WeatherCity value33;
	@SerializedName("34")
	public  WeatherCity value34;
	@SerializedName("35")
	public  WeatherCity value35;
	@SerializedName("36")
	public  WeatherCity value36;
	@SerializedName("37")
	public  WeatherCity value37;
	@SerializedName("38")
	public  WeatherCity value38;
	@SerializedName("39")
	public  WeatherCity value39;
	@SerializedName("40")
	public  WeatherCity value40;
	/**
	 * Keys 41 and 42 have no field and are dropped.
	 */
	@SerializedName("43")
	public  WeatherCity value43;
	@SerializedName("44")
	public  WeatherCity value44;
	@SerializedName("45")
	public  WeatherCity value45;
	@SerializedName("46")
	public  WeatherCity value46;
	@SerializedName("47")
	public  WeatherCity value47;
	@SerializedName("48")
	public  WeatherCity value48;
	@SerializedName("49")
	public  WeatherCity value49;
	@SerializedName("50")
	public  WeatherCity value50;
	@SerializedName("51")
	public  WeatherCity value51;
	@SerializedName("52")
	public  WeatherCity value52;
	@SerializedName("53")
	public  WeatherCity value53;
	@SerializedName("54")
	public  WeatherCity value54;
	@SerializedName("55")
	public  WeatherCity value55;
	@SerializedName("56")
	public  WeatherCity value56;
	/**
	 * Key 57 has no field and is dropped.
	 */
	@SerializedName("58")
	public  WeatherCity value58;
	@SerializedName("59")
	public  WeatherCity value59;
	@SerializedName("60")
	public  WeatherCity value60;
	@SerializedName("61")
	public  WeatherCity value61;
	@SerializedName("62")
	public  WeatherCity value62;
	@SerializedName("63")
	public  WeatherCity value63;
	@SerializedName("64")
	public  WeatherCity value64;
	@SerializedName("65")
	public  WeatherCity value65;
	@SerializedName("66")
	public  WeatherCity value66;
	/**
	 * Keys 67 and 68 have no field and are dropped.
	 */
	@SerializedName("69")
	public  WeatherCity value69;
	@SerializedName("70")
	public  WeatherCity value70;
	@SerializedName("71")
	public  WeatherCity value71;
	@SerializedName("72")
	public  WeatherCity value72;
	@SerializedName("73")
	public  WeatherCity value73;
	@SerializedName("74")
	public  WeatherCity value74;
	/**
	 * Key 75 has no field and is dropped.
	 */
	@SerializedName("76")
	public  WeatherCity value76;
	@SerializedName("77")
	public  WeatherCity value77;
	@SerializedName("78")
	public  WeatherCity value78;
	@SerializedName("79")
	public  WeatherCity value79;
	@SerializedName("80")
	public  WeatherCity value80;
	@SerializedName("81")
	public  WeatherCity value81;
	/**
	 * Key 82 has no field and is dropped.
	 */
	@SerializedName("83")
	public  WeatherCity value83;
	/**
	 * Keys 84 through 87 have no field and are dropped.
	 */
	@SerializedName("88")
	public  WeatherCity value88;
	@SerializedName("89")
	public  WeatherCity value89;
	@SerializedName("90")
	public  WeatherCity value90;
	@SerializedName("91")
	public  WeatherCity value91;
	@SerializedName("92")
	public  WeatherCity value92;
	@SerializedName("93")
	public  WeatherCity value93;
	@SerializedName("94")
	public  WeatherCity value94;
	@SerializedName("95")
	public  WeatherCity value95;
	@SerializedName("96")
	public  WeatherCity value96;
	@SerializedName("97")
	public  WeatherCity value97;
	@SerializedName("98")
	public  WeatherCity value98;
	@SerializedName("99")
	public  WeatherCity value99;
	@SerializedName("100")
	public  WeatherCity value100;
	/**
	 * Key 101 has no field and is dropped.
	 */
	@SerializedName("102")
	public  WeatherCity value102;
	@SerializedName("103")
	public  WeatherCity value103;
	@SerializedName("104")
	public  WeatherCity value104;
	@SerializedName("105")
	public  WeatherCity value105;
	@SerializedName("106")
	public  WeatherCity value106;
	@SerializedName("107")
	public  WeatherCity value107;
	@SerializedName("108")
	public  WeatherCity value108;
	@SerializedName("109")
	public  WeatherCity value109;
	@SerializedName("110")
	public  WeatherCity value110;
}
