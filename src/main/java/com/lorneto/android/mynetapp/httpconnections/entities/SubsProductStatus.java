/*
 * Defines the integer status value 1, named as the active status.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class SubsProductStatus {
    public static final int STATUS_ACTIVE = 1;
}
