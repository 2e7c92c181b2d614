/*
 * Describes one row of a finance widget. Gson fills the fields from the JSON keys given by
 * @SerializedName, and getters expose them, two of them as derived values. The flag image address
 * is built from the code field rather than the flagCode field. The up/down indicator arrives as a
 * string and is turned into an int on each read.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FinanceWidgetStatsEntity {

    @SerializedName("Ticker")
    private String flagCode;

    @SerializedName("TickerApp")
    private String code;

    @SerializedName("CurrencyName_tr")
    private String title;

    @SerializedName("Sell")
    private Double sell_value;

    @SerializedName("Buy")
    private Double buy_value;

    @SerializedName("UpDown")
    private String upOrDown;

    @SerializedName(value = "BuyInDollar")
    private Double buyValueInDollars;

    @SerializedName(value = "SellInDollar")
    private Double sellValueInDollars;

    /**
     * Leaves the two dollar-value fields null; only Gson or their setters fill them.
     */
    public FinanceWidgetStatsEntity(String title, String code, String flagCode, Double sell_value, Double buy_value, String upOrDown) {
        this.title = title;
        this.code = code;
        this.flagCode = flagCode;
        this.sell_value = sell_value;
        this.buy_value = buy_value;
        this.upOrDown = upOrDown;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Concatenates code into a fixed image path, so a null code puts the literal text null into
     * the address.
     */
    public String getFlag_url() {

        return "https://img7.newsportal.example/app/flags/S" + code + ".png";
    }

    public Double getSell_value() {
        return sell_value;
    }

    public void setSell_value(Double sell_value) {
        this.sell_value = sell_value;
    }

    public Double getBuy_value() {
        return buy_value;
    }

    public void setBuy_value(Double buy_value) {
        this.buy_value = buy_value;
    }

    /**
     * Parses the raw string on every call instead of caching it. An empty, null or non-numeric
     * value such as "up" yields 0, while "-1" yields -1 and "1" yields 1.
     */
    public int getUpOrDown() {

        if (TextUtils.isEmpty(upOrDown)) {
            return 0;
        }

        try {
            return Integer.parseInt(upOrDown);

        } catch (Exception exception) {
            return 0;
        }
    }

    public Double getBuyValueInDollars() {
        return buyValueInDollars;
    }

    public void setBuyValueInDollars(Double buyValueInDollars) {

        this.buyValueInDollars = buyValueInDollars;
    }

    public Double getSellValueInDollars() {
        return sellValueInDollars;
    }

    public void setSellValueInDollars(Double sellValueInDollars) {
        this.sellValueInDollars = sellValueInDollars;
    }

}
