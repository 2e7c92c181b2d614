package com.fentavik.seamless;

/**
 * The SDK's settings: the app token that every ad request carries.
 */
public class SeamlessConfig {

    private static final SeamlessConfig instance = new SeamlessConfig();
    private String appToken;

    public static SeamlessConfig sharedInstance() {
        return instance;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
