// Stand-in for the Fyber Marketplace SDK (its real SDK needs Fyber's servers, which nothing here may reach): it keeps
// the privacy and mute settings that the app passes.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static boolean gdprConsent;
    private static String gdprConsentString;
    private static boolean muteVideo;

    private InneractiveAdManager() {}

    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }

    public static void setGdprConsentString(String consent) { gdprConsentString = consent; }

    public static void setMuteVideo(boolean mute) { muteVideo = mute; }
}
