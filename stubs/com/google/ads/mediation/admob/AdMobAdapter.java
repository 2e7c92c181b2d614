// Stand-in for Google Mobile Ads' AdMob mediation adapter (play-services-ads, not served): only named as the class
// whose network extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
