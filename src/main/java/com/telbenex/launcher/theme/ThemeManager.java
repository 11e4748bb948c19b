/*
 * Single shared entry point that loads the theme held in this app's own APK and tells the launcher
 * to use it. loadTheme binds a new ThemeLoader to the caller's callback and runs it on a new
 * thread with extraction on. reload reruns that same loader on the calling thread without
 * extraction, so it reports to the callback of the last loadTheme. getTheme reads the label that
 * loader stored, and applyTheme sends the broadcast the loader triggers on success.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.content.Intent;

import com.telbenex.launcher.theme.base.loader.ThemeLoader;

/**
 * Loads this package's theme and hands it to the launcher.
 */
public class ThemeManager {
    public static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";
    public static final String ACTION_APPLY_THEME = "com.telbenex.launcher.action.APPLY_THEME";
    public static final String EXTRA_THEME_PACKAGE = "theme_package";

    /**
     * The files of a theme package that the launcher reads.
     */
    private static final String[] THEME_PATHS = {"AndroidManifest.xml", "resources.arsc"};

    private static ThemeManager instance;

    /**
     * The loader of the last loadTheme; null before the first.
     */
    private ThemeLoader loader;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    /**
     * Shows the start message, then loads and unzips the theme on a worker thread.
     */
    public void loadTheme(ThemeCallback callback) {
        if (!callback.isUsable()) {
            return;
        }
        callback.showStartMessage();
        loader = new ThemeLoader(callback);
        // The package passed is this app's own, so the theme read is the one shipped inside this
        // APK.
        loader.start(true, true, MainApplication.getInstance().getPackageName(), THEME_PATHS);
    }

    /**
     * Loads the theme again on the calling thread, without unzipping; nothing before a first load.
     */
    public void reload() {
        if (loader != null) {
            loader.start(false, false, MainApplication.getInstance().getPackageName(), THEME_PATHS);
        }
    }

    /**
     * The label of the theme last loaded; null when none is.
     */
    public CharSequence getTheme() {
        return loader == null ? null : loader.getTheme();
    }

    public void applyTheme(Context context) {
        Intent intent = new Intent(ACTION_APPLY_THEME);
        intent.setPackage(LAUNCHER_PACKAGE);
        intent.putExtra(EXTRA_THEME_PACKAGE, context.getPackageName());
        context.sendBroadcast(intent);
    }
}
