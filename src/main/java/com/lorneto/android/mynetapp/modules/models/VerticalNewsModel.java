/*
 * Wraps a list of news item entities as one module of type VERTICAL_NEWS. The list reference is
 * stored as given, so later changes to that list show through this model.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.List;

public class VerticalNewsModel extends BaseModel {

    public List<ItemsEntity> verticalNews;

    public VerticalNewsModel (List<ItemsEntity> verticalNews){
        this.verticalNews = verticalNews;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.VERTICAL_NEWS;
    }

}
