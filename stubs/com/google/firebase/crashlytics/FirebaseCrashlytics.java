// Stand-in for firebase-crashlytics: the real SDK uploads reports to Google's servers, which nothing here may reach.
// Recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) Log.w("FirebaseCrashlytics", "non-fatal recorded", throwable);
    }
}
