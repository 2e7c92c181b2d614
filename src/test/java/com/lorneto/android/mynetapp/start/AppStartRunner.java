package com.lorneto.android.mynetapp.start;

import android.app.Application;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Runs the start as Android does: the application class that the manifest names (MynetHaberApp). While that class is
 * not in the build yet, a plain Application stands in, and the start says so.
 */
public class AppStartRunner extends RobolectricTestRunner {

    static final String APPLICATION = "com.lorneto.android.mynetapp.MynetHaberApp";

    public AppStartRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(GlobalConfigProvider.class, () -> applicationInBuild()
                ? new Config.Builder().build() : new Config.Builder().setApplication(Application.class).build()).build());
    }

    static boolean applicationInBuild() {
        try {
            Class.forName(APPLICATION, false, AppStartRunner.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
