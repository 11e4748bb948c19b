/*
 * Holds the single WallpaperTransitions, created when getInstance() first initializes this class.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

class WallpaperTransitionsHolder {
    static final WallpaperTransitions instance = new WallpaperTransitions();

    private WallpaperTransitionsHolder() {
    }
}
