/*
 * Connects the theme loader to whoever asked for a theme: a start message, progress, or an error.
 * The loader checks isFinished before each progress or error report, so a finished caller hears
 * nothing more.
 */
package com.telbenex.launcher.theme;

/**
 * What a theme load reports to the one who asked for it.
 */
public interface ThemeCallback {
    /**
     * ThemeManager starts no load for a callback that is not usable.
     */
    boolean isUsable();

    /**
     * Once finished, the loader calls nothing more on this callback.
     */
    boolean isFinished();

    void showStartMessage();

    void onError();

    /**
     * @param progress the part of the theme's files done, 0..1
     */
    void onProgress(float progress);

    void release();
}
