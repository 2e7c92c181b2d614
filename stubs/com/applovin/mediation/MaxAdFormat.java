// Stand-in for the AppLovin MAX SDK (its real SDK needs AppLovin's servers, which nothing here may reach): MaxAdFormat.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() { return label; }

    @Override
    public String toString() { return "MaxAdFormat{label=" + label + "}"; }
}
