/*
 * Holds one snapshot of market values, with one FinanceValuesEntity per instrument field, and
 * keeps a single process-wide instance in a static slot that callers set and read. Two fields use
 * @SerializedName because their JSON keys contain characters that are not allowed in Java
 * identifiers.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

public class FinanceEntity {

    /**
     * Neither synchronized nor volatile, and null until setSharedEntity is first called.
     */
    private static FinanceEntity sharedEntity;
    public FinanceValuesEntity EUR;
    public FinanceValuesEntity USD;
    public FinanceValuesEntity GLD;
    public FinanceValuesEntity XU100;

    @SerializedName("LIVE-STOCK")
    public FinanceValuesEntity LIVE_STOCK;

    @SerializedName("BTC/USD")
    public FinanceValuesEntity BTC_USD;

    /**
     * Defaults to 0 and has no key mapping of its own.
     */
    public long dataTimestamp = 0;

    public static FinanceEntity getSharedEntity() {

        return sharedEntity;
    }

    public static void setSharedEntity(FinanceEntity sharedEntity) {

        FinanceEntity.sharedEntity = sharedEntity;
    }

    public static class FinanceValuesEntity {

        public String name;
        public String value;
        public String percent;
        public String url;
        public String image;
    }

}
