// Stand-in for the IMA SDK: ImaSdkSettings.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String language = "en";

    ImaSdkSettings() {}

    public String getLanguage() { return language; }

    public void setLanguage(String l) { language = l; }
}
