/*
 * Completion hook passed to TransformSprite.loadSource; CrossFadeStarter implements it to start
 * the next transform and swap sprites.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

interface Callback {
    public void onComplete();
}
