/*
 * Maps content detail kinds to lowercase string codes. toString returns the code, isTypeEqualTo
 * compares incoming strings with it, and isTypeDefined checks a string against a fixed set of
 * codes.
 */
package com.lorneto.android.mynetapp.tools;

public enum DetailType {
    AD("ad"),
    ADVERTORIAL("advertorial"),
    CUSTOM_FINANCE("custom-finance"),
    CUSTOM_WEATHER("custom-weather"),
    CUSTOM_IFRAME("custom-iframe"),
    GALLERY("gallery"),
    LINK("link"),
    OUT_LINK("out-link"),
    STORY("story"),
    VIDEO("video"),
    NATIVE_COMPONENT("native-component");

    private String code;

    DetailType(String code) {
        this.code = code;
    }

    /**
     * Returns true only for the nine codes tested below, so "custom-iframe" and "native-component"
     * give false even though those constants exist. Null or empty input gives false.
     */
    public static boolean isTypeDefined(String type) {
        if(type == null || type.isEmpty()) {
            return false;
        }

        return  type.equals(DetailType.AD.code) ||
                type.equals(DetailType.ADVERTORIAL.code) ||
                type.equals(DetailType.CUSTOM_FINANCE.code) ||
                type.equals(DetailType.CUSTOM_WEATHER.code) ||
                type.equals(DetailType.GALLERY.code) ||
                type.equals(DetailType.LINK.code) ||
                type.equals(DetailType.OUT_LINK.code) ||
                type.equals(DetailType.STORY.code) ||
                type.equals(DetailType.VIDEO.code);
    }

    /**
     * Matches are exact and case-sensitive on the code: "video" with VIDEO gives true, while
     * "VIDEO" or "Video" gives false.
     */
    public static boolean isTypeEqualTo(String type, DetailType detailType) {

        if(type == null || detailType == null) {
            return false;
        }

        String strDetailType = detailType.toString();

        if(type.isEmpty() || strDetailType.isEmpty()) {
            return false;
        }

        return type.equals(strDetailType);
    }

    /**
     * Returns the code rather than the constant name, which is what isTypeEqualTo relies on.
     */
    public String toString() {
        return this.code;
    }
}
