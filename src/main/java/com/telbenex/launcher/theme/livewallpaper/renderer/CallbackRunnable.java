/*
 * Adapts a Callback to Runnable for TransformSprite.loadSource; run() calls onComplete only when a
 * callback was given.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

class CallbackRunnable implements Runnable {
    final TransformSprite sprite;
    final Callback callback;

    CallbackRunnable(TransformSprite sprite, Callback callback) {
        this.sprite = sprite;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
