/*
 * Empty marker class holding no data, only its type.
 */
package com.lorneto.android.mynetapp.otto;

public class UpdateWeather {

    public UpdateWeather() {

    }
}
