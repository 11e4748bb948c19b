/*
 * ThemeCallback that reports theme-loading state to an Activity held by soft reference. Messages
 * are posted to the activity's UI thread, and the activity must implement MessageTarget because
 * the posted tasks cast it.
 */
package com.telbenex.launcher.theme.livewallpaper;

import android.app.Activity;

import com.telbenex.launcher.theme.ThemeCallback;
import com.telbenex.launcher.theme.ThemeManager;

import java.lang.ref.SoftReference;

class ActivityWallpaperCallback implements ThemeCallback {
    final SoftReference<Activity> activityRef;
    public boolean finished = false;

    public ActivityWallpaperCallback(Activity activity) {
        activityRef = new SoftReference<Activity>(activity);
    }
    @Override
    public boolean isUsable() {
        return true;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void showStartMessage() {
        if(activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        activityRef.get().runOnUiThread(new ShowStartMessageTask(this));
    }

    @Override
    public void onError() {
        if(activityRef.get() == null) {
            return;
        }
        if(!activityRef.get().isFinishing()) {
            activityRef.get().runOnUiThread(new ShowErrorMessageTask(this));
        }
        // Runs even when the activity is finishing, as long as it is still reachable.
        ThemeManager.getInstance().applyTheme(activityRef.get());
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void release() {
        finished = true;
        // Clearing the reference turns later messages and error handling into no-ops.
        activityRef.clear();
    }
}
