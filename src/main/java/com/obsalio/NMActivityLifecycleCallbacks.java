package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Forwards every activity lifecycle callback unchanged to one handler. It sees activities only
 * after it is registered with the Application.
 */
public final class NMActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    static NMActivityLifecycleCallbacks instance;
    private final c callbacksHandler;

    public NMActivityLifecycleCallbacks(Context applicationContext) {
        // DI is initialized before the handler is constructed. The static field always holds the
        // most recently constructed instance.
        NMMainModule.INSTANCE.initializeDI(applicationContext);
        instance = this;
        callbacksHandler = new c();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        callbacksHandler.a(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        callbacksHandler.e(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        callbacksHandler.f(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        callbacksHandler.g(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {
        callbacksHandler.b(activity, outState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        callbacksHandler.h(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        callbacksHandler.i(activity);
    }
}
