/*
 * String constants for ad type identifiers; NATIVE holds the value "json" rather than its own
 * name.
 */
package com.fentavik.seamless.mopub.common;

public class AdType {
    public static final String HTML = "html";
    public static final String MRAID = "mraid";
    public static final String NATIVE = "json";
    public static final String CUSTOM = "custom";
    public static final String CLEAR = "clear";
    public static final String INTERSTITIAL = "interstitial";
}
