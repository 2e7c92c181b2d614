/*
 * One entry in the summary-of-the-day list. It picks the header or item type from its position and
 * reads its post from the newsletter_posts list of the shared NewsDetailEntity.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class SummaryOfTheDayNewsModel extends BaseModel {

    public DetailEntity.NewsDetailEntity detailEntity;
    public boolean isHeader;
    public int position;

    public SummaryOfTheDayNewsModel(DetailEntity.NewsDetailEntity detailEntity, int position) {
        this.detailEntity = detailEntity;
        // Every fourth position is a header. For example, positions 0, 4 and 8 are headers, while
        // 1, 2, 3 and 5 are items.
        this.isHeader = position % 4 == 0;
        this.position = position;
    }

    @Override
    public ModuleType getModulType() {
        return isHeader ? ModuleType.SUMMARY_OF_DAY_HEADER : ModuleType.SUMMARY_OF_DAY_ITEM;
    }

    /**
     * Uses position as a direct index into newsletter_posts, so position must be below the list
     * size or get throws.
     */
    public ItemsEntity getItemsEntity() {
        return detailEntity.newsletter_posts.get(position);
    }
}
