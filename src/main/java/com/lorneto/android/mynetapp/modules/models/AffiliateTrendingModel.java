/*
 * Holds a list of affiliate product entities plus two display flags fixed at construction. The
 * isNewDesign flag is read only by getModulType, which picks between two module types, while the
 * nested-scroll flag is only exposed through its getter.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.AffiliateCategoryEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

import java.util.ArrayList;

public class AffiliateTrendingModel extends BaseModel {
    ArrayList<AffiliateCategoryEntity.AffiliateProductEntity> affiliateTrendingItemModels;
    /**
     * Neither flag has a setter, so outside this package both keep their constructor values.
     */
    boolean isNestedScrollableHostEnabled, isNewDesign;

    public AffiliateTrendingModel(ArrayList<AffiliateCategoryEntity.AffiliateProductEntity> affiliateTrendingItemModels, boolean isNestedScrollableHostEnabled, boolean isNewDesign) {
        this.affiliateTrendingItemModels = affiliateTrendingItemModels;
        this.isNestedScrollableHostEnabled = isNestedScrollableHostEnabled;
        this.isNewDesign = isNewDesign;
    }

    public ArrayList<AffiliateCategoryEntity.AffiliateProductEntity> getAffiliateTrendingItemModels() {
        return affiliateTrendingItemModels;
    }

    public boolean isNestedScrollableHostEnabled() {
        return isNestedScrollableHostEnabled;
    }

    @Override
    public ModuleType getModulType() {
        // For example, a model built with isNewDesign true reports AFFILIATE_TRENDING, and one
        // built with false reports AFFILIATE_TRENDING_OLD.
        if (isNewDesign) {
            return ModuleType.AFFILIATE_TRENDING;
        } else {
            return ModuleType.AFFILIATE_TRENDING_OLD;
        }
    }
}
