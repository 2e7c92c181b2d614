// Stand-in for the Criteo publisher SDK (not served): InterstitialAdUnit.
package com.criteo.publisher.model;

public final class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
