// Stand-in for the Vungle SDK (not served): VunglePrivacySettings, which keeps the privacy settings the app passes.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static boolean gdprOptIn;
    private static String gdprMessageVersion;
    private static boolean ccpaOptIn;

    private VunglePrivacySettings() {}

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) { ccpaOptIn = optIn; }
}
