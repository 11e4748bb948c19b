/*
 * Posted to the UI thread on load failure. Shows the error string on the callback's activity, cast
 * to MessageTarget, or does nothing if the reference was cleared.
 */
package com.telbenex.launcher.theme.livewallpaper;

import com.telbenex.launcher.theme.R;

class ShowErrorMessageTask implements Runnable {
    final ActivityWallpaperCallback owner;
    
    ShowErrorMessageTask(ActivityWallpaperCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {

        MessageTarget target = (MessageTarget) this.owner.activityRef.get();
        if(target == null) {
            return;
        }
        target.show(R.string.theme_loaded_error_message);
    }
}
