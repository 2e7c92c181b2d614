/*
 * Holds one subscription product from the server and answers whether it is active, and whether it
 * is an active ads-free subscription. Both answers compare type and status with the constants of
 * SubsProductTypes and SubsProductStatus.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product of the subscription user: its type and status (SubsProductTypes, SubsProductStatus).
 */
public class SubsProduct implements Serializable {
    private int type;
    private int status;
    @SerializedName("subscription_management_url")
    public String subscriptionManagementUrl;

    public boolean isStatusActive() {
        return status == SubsProductStatus.STATUS_ACTIVE;
    }

    public boolean isActiveAdsFreeSubs() {
        // Both checks must hold, so an ads-free product that is not active gives false.
        return isStatusActive() && type == SubsProductTypes.ADS_FREE_SUBSCRIPTION;
    }
}
