/*
 * Exposes the running Application through a static field; getInstance returns null until the
 * system has called onCreate, which runs before any activity is created.
 */
package com.telbenex.launcher.theme;

import android.app.Application;

/**
 * The app's Application; getInstance gives the one created by the system, set in onCreate.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
