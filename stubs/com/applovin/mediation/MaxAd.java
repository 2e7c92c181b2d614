// Stand-in for the AppLovin MAX SDK: MaxAd. No ad ever loads here, so none is handed out.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();
}
