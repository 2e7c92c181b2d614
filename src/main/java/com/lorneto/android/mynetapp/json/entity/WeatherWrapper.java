/*
 * Top-level Gson target joining conditions, keyed data lists and cities; days stays untyped.
 */
package com.lorneto.android.mynetapp.json.entity;

public class WeatherWrapper {

	public WeatherComplexCondition conditions;
	public WeatherMoreComplexData data;
	public WeatherComplexCity cities;
	public Object days;

}
