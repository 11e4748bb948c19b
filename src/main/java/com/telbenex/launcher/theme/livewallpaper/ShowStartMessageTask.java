/*
 * Posted to the UI thread when loading starts. Shows the loading string on the callback's
 * activity, cast to MessageTarget, or does nothing once the reference is cleared.
 */
package com.telbenex.launcher.theme.livewallpaper;

import com.telbenex.launcher.theme.R;

class ShowStartMessageTask implements Runnable {
    final ActivityWallpaperCallback owner;
    
    ShowStartMessageTask(ActivityWallpaperCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        MessageTarget target = (MessageTarget) this.owner.activityRef.get();
        if(target == null) {
            return;
        }
        target.show(R.string.theme_loading_message);
    }
}
