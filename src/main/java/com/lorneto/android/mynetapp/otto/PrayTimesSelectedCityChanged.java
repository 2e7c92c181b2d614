/*
 * Carries one PrayTimesCityEntity reference in a public field, assigned by the only constructor.
 */
package com.lorneto.android.mynetapp.otto;

import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;

public class PrayTimesSelectedCityChanged {

    public PrayTimesCityEntity cityEntity;

    public PrayTimesSelectedCityChanged(PrayTimesCityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }
}
