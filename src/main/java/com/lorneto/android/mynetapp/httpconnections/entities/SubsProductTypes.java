/*
 * Defines the integer product type 1, named as the ads-free subscription.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class SubsProductTypes {
    public static final int ADS_FREE_SUBSCRIPTION = 1;
}
