/*
 * Wraps one ad configuration as a feed item, so ads can sit in the same lists as other ItemsEntity
 * entries; equality and text output both go through the wrapped ad.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class AdItemsEntity extends ItemsEntity{

    public ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.SliderAdsEntity.AndroidEntity.AdsEntity adsEntity;

    @Override
    public String toString() {
        return "AdItemsEntity{" +
                "adsEntity=" + adsEntity +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdItemsEntity that = (AdItemsEntity) o;

        // Two items are equal when both hold an ad with equal unit_id, or when neither holds an
        // ad.
        if (adsEntity != null)
            return that.adsEntity != null && adsEntity.unit_id.equals(that.adsEntity.unit_id);
        else if (that.adsEntity == null)
            return true;
        else
            return false;
    }
}
