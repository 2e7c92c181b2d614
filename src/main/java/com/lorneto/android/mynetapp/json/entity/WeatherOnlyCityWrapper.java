/*
 * Gson target whose "data" key holds one list of WeatherComplexData.
 */
package com.lorneto.android.mynetapp.json.entity;

import java.util.ArrayList;

public class WeatherOnlyCityWrapper {

	public ArrayList<WeatherComplexData> data;
	
}
