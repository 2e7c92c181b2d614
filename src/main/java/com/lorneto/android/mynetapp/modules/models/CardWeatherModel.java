/*
 * Combines the ItemsEntity that the constructor requires with an optional WeatherDetailEntity and
 * an optional AstrologySignItem list, and reports CARD_WEATHER. Only the item is set at
 * construction. The weather detail and the sign list stay null until their setters run, so readers
 * must allow for them being absent.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class CardWeatherModel extends BaseModel {
    private ItemsEntity itemsEntity;
    /**
     * Null until setWeatherDetailEntity is called.
     */
    private WeatherDetailEntity weatherDetailEntity;

    /**
     * Same list type that CardAstrologyCarouselModel holds, so a weather card model can carry sign
     * items as well.
     */
    private ArrayList<AstrologySignItem> signItems;

    public ArrayList<AstrologySignItem> getSignItems() {
        return signItems;
    }

    public void setSignItems(ArrayList<AstrologySignItem> signItems) {
        this.signItems = signItems;
    }

    public CardWeatherModel(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public ItemsEntity getItemsEntity() {
        return itemsEntity;
    }

    public void setItemsEntity(ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    public WeatherDetailEntity getWeatherDetailEntity() {
        return weatherDetailEntity;
    }

    public void setWeatherDetailEntity(WeatherDetailEntity weatherDetailEntity) {
        this.weatherDetailEntity = weatherDetailEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_WEATHER;
    }
}
