/*
 * Holds one process-wide Context; init keeps the application context rather than the one passed
 * in, so an activity given here is not retained.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;

/**
 * Keeps the application context for code that has none of its own.
 */
public class CommonUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
