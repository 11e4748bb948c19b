/*
 * Notified by TransformSprite when its timed transform completes; CrossFadeNode implements it.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

interface TransformListener {
    public void onTransformFinished(TransformSprite child);
}
