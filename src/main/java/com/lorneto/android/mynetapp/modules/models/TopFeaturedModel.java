/*
 * Module item wrapping a CategoryEntity.TopFeaturedEntity. It is typed CARD_SLIDESHOW_TOP, a type
 * name that differs from the class name.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class TopFeaturedModel extends BaseModel {

    CategoryEntity.TopFeaturedEntity topFeaturedEntity;

    public CategoryEntity.TopFeaturedEntity getTopFeaturedEntity() {
        return topFeaturedEntity;
    }

    public TopFeaturedModel(CategoryEntity.TopFeaturedEntity topFeaturedEntity) {
        this.topFeaturedEntity = topFeaturedEntity;
    }

    @Override
    public ModuleType getModulType() {
        return ModuleType.CARD_SLIDESHOW_TOP;
    }
}
