/*
 * Forwards every Application activity lifecycle callback, unchanged, to one
 * ActivityLifecycleHandler. The constructor first sets up the SDK's dependency injection with the
 * given context, then records itself in the static instance field, and only then creates the
 * handler. Callbacks arrive only after the object is registered with the Application.
 */
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Package-visible reference to the most recently constructed instance; a second construction
     * replaces it.
     */
    static NMActivityLifecycleCallbacks instance;
    private final ActivityLifecycleHandler callbacksHandler;

    public NMActivityLifecycleCallbacks(Context applicationContext) {
        NMMainModule.INSTANCE.initializeDI(applicationContext);
        instance = this;
        callbacksHandler = new ActivityLifecycleHandler();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        callbacksHandler.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        callbacksHandler.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        callbacksHandler.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        callbacksHandler.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {
        callbacksHandler.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        callbacksHandler.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        callbacksHandler.onActivityStopped(activity);
    }
}
