/*
 * Two show variants: a string resource id, or the loaded theme's label.
 */
package com.telbenex.launcher.theme.livewallpaper;

/**
 * The screen that shows what the theme load says.
 */
public interface MessageTarget {
    void show(int messageId);

    void show(CharSequence theme);
}
