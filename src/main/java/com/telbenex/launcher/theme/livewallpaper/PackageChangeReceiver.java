package com.telbenex.launcher.theme.livewallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbenex.launcher.theme.ThemeManager;

class PackageChangeReceiver extends BroadcastReceiver {
    final MessageTarget callback;
    PackageChangeReceiver(MessageTarget callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry data. Only a change to the package com.telbenex.launcher reloads
        // the theme and pushes it to the callback.
        if(ThemeManager.LAUNCHER_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
            ThemeManager.getInstance().reload();
            callback.show(ThemeManager.getInstance().getTheme());
        }
    }
}
