/*
 * Maps each numeric JSON key to a list of WeatherComplexData entries and lets callers fetch a list
 * by city name instead of by key. Gson fills the fields through @SerializedName, since keys like
 * "1" are not valid Java names, and a key absent from the JSON leaves its field null.
 * getCityByName then walks a fixed chain of name comparisons and returns the field tied to the
 * first name that matches. The key set equals the one in WeatherComplexCity, and WeatherWrapper
 * holds this object in its data field beside its cities field, so parsing a WeatherWrapper fills
 * both.
 */
package com.lorneto.android.mynetapp.json.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Unlisted keys (8 to 24, 41, 42, 57, 67, 68, 75, 82, 84 to 87, 101) have no field, so Gson drops
 * their lists and no name in getCityByName leads to them.
 */
public class WeatherMoreComplexData {

	/**
	 * Each list keeps the JSON array order. An empty array gives an empty list, while a missing
	 * key gives null.
	 */
	@SerializedName("1")
	public ArrayList<WeatherComplexData> value1;
	@SerializedName("2")
	public  ArrayList<WeatherComplexData> value2;
	@SerializedName("3")
	public  ArrayList<WeatherComplexData> value3;
	@SerializedName("4")
	public  ArrayList<WeatherComplexData> value4;
	@SerializedName("5")
	public  ArrayList<WeatherComplexData> value5;
	@SerializedName("6")
	public  ArrayList<WeatherComplexData> value6;
	@SerializedName("7")
	public  ArrayList<WeatherComplexData> value7;
	/**
	 * The jump from key 7 to key 25 matches the jump in getCityByName from "Ankara" to "Antalya",
	 * so names and keys do not run in one unbroken sequence.
	 */
	@SerializedName("25")
	public  ArrayList<WeatherComplexData> value25;
	@SerializedName("26")
	public  ArrayList<WeatherComplexData> value26;
	@SerializedName("27")
	public  ArrayList<WeatherComplexData> value27;
	@SerializedName("28")
	public  ArrayList<WeatherComplexData> value28;
	@SerializedName("29")
	public  ArrayList<WeatherComplexData> value29;
	@SerializedName("30")
	public  ArrayList<WeatherComplexData> value30;
	@SerializedName("31")
	public  ArrayList<WeatherComplexData> value31;
	@SerializedName("32")
	public  ArrayList<WeatherComplexData> value32;
	@SerializedName("33")
	public  ArrayList<WeatherComplexData> value33;
	@SerializedName("34")
	public  ArrayList<WeatherComplexData> value34;
	@SerializedName("35")
	public  ArrayList<WeatherComplexData> value35;
	@SerializedName("36")
	public  ArrayList<WeatherComplexData> value36;
	@SerializedName("37")
	public  ArrayList<WeatherComplexData> value37;
	@SerializedName("38")
	public  ArrayList<WeatherComplexData> value38;
	@SerializedName("39")
	public  ArrayList<WeatherComplexData> value39;
	@SerializedName("40")
	public  ArrayList<WeatherComplexData> value40;
	@SerializedName("43")
	public  ArrayList<WeatherComplexData> value43;
	@SerializedName("44")
	public  ArrayList<WeatherComplexData> value44;
	@SerializedName("45")
	public  ArrayList<WeatherComplexData> value45;
	@SerializedName("46")
	public  ArrayList<WeatherComplexData> value46;
	@SerializedName("47")
	public  ArrayList<WeatherComplexData> value47;
	@SerializedName("48")
	public  ArrayList<WeatherComplexData> value48;
	@SerializedName("49")
	public  ArrayList<WeatherComplexData> value49;
	@SerializedName("50")
	public  ArrayList<WeatherComplexData> value50;
	@SerializedName("51")
	public  ArrayList<WeatherComplexData> value51;
	@SerializedName("52")
	public  ArrayList<WeatherComplexData> value52;
	@SerializedName("53")
	public  ArrayList<WeatherComplexData> value53;
	@SerializedName("54")
	public  ArrayList<WeatherComplexData> value54;
	@SerializedName("55")
	public  ArrayList<WeatherComplexData> value55;
	@SerializedName("56")
	public  ArrayList<WeatherComplexData> value56;
	@SerializedName("58")
	public  ArrayList<WeatherComplexData> value58;
	@SerializedName("59")
	public  ArrayList<WeatherComplexData> value59;
	@SerializedName("60")
	public  ArrayList<WeatherComplexData> value60;
	@SerializedName("61")
	public  ArrayList<WeatherComplexData> value61;
	@SerializedName("62")
	public  ArrayList<WeatherComplexData> value62;
	@SerializedName("63")
	public  ArrayList<WeatherComplexData> value63;
	@SerializedName("64")
	public  ArrayList<WeatherComplexData> value64;
	@SerializedName("65")
	public  ArrayList<WeatherComplexData> value65;
	@SerializedName("66")
	public  ArrayList<WeatherComplexData> value66;
	@SerializedName("69")
	public  ArrayList<WeatherComplexData> value69;
	@SerializedName("70")
	public  ArrayList<WeatherComplexData> value70;
	@SerializedName("71")
	public  ArrayList<WeatherComplexData> value71;
	@SerializedName("72")
	public  ArrayList<WeatherComplexData> value72;
	@SerializedName("73")
	public  ArrayList<WeatherComplexData> value73;
	@SerializedName("74")
	public  ArrayList<WeatherComplexData> value74;
	@SerializedName("76")
	public  ArrayList<WeatherComplexData> value76;
	@SerializedName("77")
	public  ArrayList<WeatherComplexData> value77;
	@SerializedName("78")
	public  ArrayList<WeatherComplexData> value78;
	@SerializedName("79")
	public  ArrayList<WeatherComplexData> value79;
	@SerializedName("80")
	public  ArrayList<WeatherComplexData> value80;
	@SerializedName("81")
	public  ArrayList<WeatherComplexData> value81;
	@SerializedName("83")
	public  ArrayList<WeatherComplexData> value83;
	/**
	 * In getCityByName "Muğla" maps to 83 and "Muş" to 88, so no name returns a key between them.
	 */
	@SerializedName("88")
	public  ArrayList<WeatherComplexData> value88;
	@SerializedName("89")
	public  ArrayList<WeatherComplexData> value89;
	@SerializedName("90")
	public  ArrayList<WeatherComplexData> value90;
	@SerializedName("91")
	public  ArrayList<WeatherComplexData> value91;
	@SerializedName("92")
	public  ArrayList<WeatherComplexData> value92;
	@SerializedName("93")
	public  ArrayList<WeatherComplexData> value93;
	@SerializedName("94")
	public  ArrayList<WeatherComplexData> value94;
	@SerializedName("95")
	public  ArrayList<WeatherComplexData> value95;
	@SerializedName("96")
	public  ArrayList<WeatherComplexData> value96;
	@SerializedName("97")
	public  ArrayList<WeatherComplexData> value97;
	@SerializedName("98")
	public  ArrayList<WeatherComplexData> value98;
	@SerializedName("99")
	public  ArrayList<WeatherComplexData> value99;
	@SerializedName("100")
	public  ArrayList<WeatherComplexData> value100;
	@SerializedName("102")
	public  ArrayList<WeatherComplexData> value102;
	@SerializedName("103")
	public  ArrayList<WeatherComplexData> value103;
	@SerializedName("104")
	public  ArrayList<WeatherComplexData> value104;
	@SerializedName("105")
	public  ArrayList<WeatherComplexData> value105;
	@SerializedName("106")
	public  ArrayList<WeatherComplexData> value106;
	@SerializedName("107")
	public  ArrayList<WeatherComplexData> value107;
	@SerializedName("108")
	public  ArrayList<WeatherComplexData> value108;
	@SerializedName("109")
	public  ArrayList<WeatherComplexData> value109;
	@SerializedName("110")
	public  ArrayList<WeatherComplexData> value110;

	public ArrayList<WeatherComplexData> getCityByName(String cityname){
		// The tests run in order and the first match wins. Since no name repeats, the order
		// affects only cost, and "Zonguldak" waits for every earlier comparison. The list returned
		// is the field itself, so changes the caller makes show up in this object. Names are not
		// paired with keys in name order: "Bolu" gives value36, "Düzce" value37 and "Burdur"
		// value38. Adding a city therefore needs its own field, annotation key and branch here,
		// with the branch returning the field whose annotation carries the intended key.
		return cityname.equals("Adana")?value1:
			   cityname.equals("Adıyaman")?value2:
			   cityname.equals("Afyonkarahisar")?value3:
			   cityname.equals("Ağrı")?value4:
			   cityname.equals("Aksaray")?value5:
			   cityname.equals("Amasya")?value6:
			   cityname.equals("Ankara")?value7:
			   cityname.equals("Antalya")?value25:
			   cityname.equals("Ardahan")?value26:
			   cityname.equals("Artvin")?value27:
			   cityname.equals("Aydın")?value28:
			   cityname.equals("Balıkesir")?value29:
			   cityname.equals("Bartın")?value30:
			   cityname.equals("Batman")?value31:
			   cityname.equals("Bayburt")?value32:
			   cityname.equals("Bilecik")?value33:
			   cityname.equals("Bingöl")?value34:
			   cityname.equals("Bitlis")?value35:
			   cityname.equals("Bolu")?value36:
			   cityname.equals("Düzce")?value37:
			   cityname.equals("Burdur")?value38:
			   cityname.equals("Bursa")?value39:
			   cityname.equals("Çanakkale")?value40:
			   cityname.equals("Çankırı")?value43:
			   cityname.equals("Çorum")?value44:
			   cityname.equals("Denizli")?value45:
			   cityname.equals("Diyarbakır")?value46:
			   cityname.equals("Edirne")?value47:
			   cityname.equals("Elazığ")?value48:
			   cityname.equals("Erzincan")?value49:
			   cityname.equals("Erzurum")?value50:
			   cityname.equals("Eskişehir")?value51:
			   cityname.equals("Gaziantep")?value52:
			   cityname.equals("Giresun")?value53:
			   cityname.equals("Gümüşhane")?value54:
			   cityname.equals("Hakkari")?value55:
			   cityname.equals("Hatay")?value56:
			   cityname.equals("Iğdır")?value58:
			   cityname.equals("Isparta")?value59:
			   cityname.equals("İstanbul")?value60:
			   cityname.equals("İzmir")?value61:
			   cityname.equals("Kahramanmaraş")?value62:
			   cityname.equals("Karabük")?value63:
			   cityname.equals("Karaman")?value64:
			   cityname.equals("Kars")?value65:
			   cityname.equals("Kastamonu")?value66:
			   cityname.equals("Kayseri")?value69:
			   cityname.equals("Kilis")?value70:
			   cityname.equals("Kırıkkale")?value71:
	           cityname.equals("Kırklareli")?value72:
			   cityname.equals("Kırşehir")?value73:
			   cityname.equals("Kocaeli")?value74:
		       cityname.equals("Konya")?value76:
			   cityname.equals("Kütahya")?value77:
			   cityname.equals("Malatya")?value78:
			   cityname.equals("Manisa")?value79:
			   cityname.equals("Mardin")?value80:
			   cityname.equals("Mersin")?value81:
			   cityname.equals("Muğla")?value83:
			   cityname.equals("Muş")?value88:
			   cityname.equals("Nevşehir")?value89:
			   cityname.equals("Niğde")?value90:
			   cityname.equals("Ordu")?value91:
			   cityname.equals("Osmaniye")?value92:
			   cityname.equals("Rize")?value93:
			   cityname.equals("Sakarya")?value94:
			   cityname.equals("Samsun")?value95:
			   cityname.equals("Şanlıurfa")?value96:
			   cityname.equals("Siirt")?value97:
			   cityname.equals("Sinop")?value98:
			   cityname.equals("Şırnak")?value99:
			   cityname.equals("Sivas")?value100:
			   cityname.equals("Tekirdağ")?value102:
			   cityname.equals("Tokat")?value103:
			   cityname.equals("Trabzon")?value104:
			   cityname.equals("Tunceli")?value105:
			   cityname.equals("Uşak")?value106:
			   cityname.equals("Van")?value107:
			   cityname.equals("Yalova")?value108:
			   cityname.equals("Yozgat")?value109:
			   cityname.equals("Zonguldak")?value110:null;
	}
}
