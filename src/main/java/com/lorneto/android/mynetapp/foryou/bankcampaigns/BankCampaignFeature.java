/*
 * Holds a label/value pair whose value accessor normalizes display text, case ignored: null or
 * empty gives "-", "no"/"unavailable" give "YOK", "yes"/"available" give "VAR", anything else
 * unchanged.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

/**
 * Kampanya özelliği modeli
 */
public record BankCampaignFeature(String label, String value) {

    /**
     * Geçerli değer döner - boşsa "-", yoksa "YOK", mevcutsa "VAR"
     */
    public String value() {
        if (value == null || value.isEmpty()) {
            return "-";
        }
        if (value.equalsIgnoreCase("unavailable") || value.equalsIgnoreCase("no")) {
            return "YOK";
        }
        if (value.equalsIgnoreCase("available") || value.equalsIgnoreCase("yes")) {
            return "VAR";
        }
        return value;
    }
}
