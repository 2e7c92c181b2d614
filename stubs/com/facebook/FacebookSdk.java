// Stand-in for the Facebook Android SDK (not served in the form the code calls): FacebookSdk. It holds the
// application context that it is initialized with (by sdkInitialize or the first UiLifecycleHelper); before that,
// getApplicationContext throws, as the real SDK does.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {}

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        return applicationContext;
    }
}
