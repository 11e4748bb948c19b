/*
 * Reads a set of named entries from an installed package's APK, optionally copying them under the
 * app's files directory, and reports progress or failure to a ThemeCallback. start hands this
 * loader and its arguments to a ThemeLoadTask and runs it either on a new thread or inline on the
 * caller's. On success the package label is stored and the launcher is sent the apply broadcast;
 * on failure the stored label is cleared.
 */
package com.telbenex.launcher.theme.base.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telbenex.launcher.cmbase.utils.CommonUtils;
import com.telbenex.launcher.theme.ThemeCallback;
import com.telbenex.launcher.theme.ThemeManager;
import com.telbenex.launcher.theme.livewallpaper.BitmapLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 主题加载器: reads the given files out of a theme package's APK.
 */
public class ThemeLoader {
    /**
     * Set by the first ThemeLoadTask, which then initializes CommonUtils.
     */
    boolean initialized;
    private final ThemeCallback callback;
    /**
     * volatile because an asynchronous load writes it on its worker thread while getTheme reads it
     * from other threads.
     */
    private volatile CharSequence theme;

    public ThemeLoader(ThemeCallback callback) {
        this.callback = callback;
    }

    public void start(boolean async, boolean unzip, String themePkg, String[] paths) {
        ThemeLoadTask task = new ThemeLoadTask(this, unzip, themePkg, paths);
        if (async) {
            new Thread(task).start();
        } else {
            task.run();
        }
    }

    /**
     * Each path must be an entry of the APK; with unzip they are extracted to files/themePkg.
     * Success applies the theme; any failure leaves no theme and calls onError.
     */
    void load(boolean unzip, String themePkg, String[] paths) {
        Context context = CommonUtils.getContext();
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(themePkg, 0);
            try (ZipFile zip = new ZipFile(info.sourceDir)) {
                File dir = new File(context.getFilesDir(), themePkg);
                // Clearing the old copy first keeps files from an earlier extraction from mixing
                // with this one.
                if (unzip) {
                    BitmapLoader.deleteRecursively(dir);
                }
                for (int i = 0; i < paths.length; i++) {
                    ZipEntry entry = zip.getEntry(paths[i]);
                    // A missing entry aborts the whole load through the catch below; entries
                    // already extracted stay on disk.
                    if (entry == null) {
                        throw new IOException("No " + paths[i] + " in " + info.sourceDir);
                    }
                    if (unzip) {
                        extract(zip, entry, new File(dir, paths[i]));
                    }
                    if (!callback.isFinished()) {
                        // With two paths this reports 0.5 and then 1.0; an empty paths array
                        // reports nothing and still succeeds.
                        callback.onProgress((i + 1) / (float) paths.length);
                    }
                }
            }
            // Reached only when every entry was found, so a label here means a complete load; the
            // broadcast goes out whether or not the callback has finished.
            theme = info.loadLabel(pm);
            ThemeManager.getInstance().applyTheme(context);
        } catch (PackageManager.NameNotFoundException | IOException e) {
            theme = null;
            if (!callback.isFinished()) {
                callback.onError();
            }
        }
    }

    private static void extract(ZipFile zip, ZipEntry entry, File file) throws IOException {
        // Creates any missing directories first, so entries with folders in their path can be
        // written.
        file.getParentFile().mkdirs();
        try (InputStream in = zip.getInputStream(entry);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public CharSequence getTheme() {
        return theme;
    }
}
