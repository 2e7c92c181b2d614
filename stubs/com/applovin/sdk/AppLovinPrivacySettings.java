// Stand-in for the AppLovin SDK: AppLovinPrivacySettings, which keeps the consent flag.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent) { hasUserConsent = consent; }
}
