/*
 * Shows one text view whose text the theme load updates through MessageTarget. onCreate registers
 * a package-change receiver and then starts the load with an ActivityWallpaperCallback wrapping
 * this activity; onDestroy undoes both.
 */
package com.telbenex.launcher.theme.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.ThemeManager;

/**
 * The app's screen: loads the theme, hands it to the launcher and shows what happens.
 */
public class LiveWallpaperActivity extends Activity implements MessageTarget {
    private TextView message;
    private PackageChangeReceiver receiver;
    private ActivityWallpaperCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_wallpaper);
        message = findViewById(R.id.message);

        // Reloads the theme when the launcher is installed or updated.
        receiver = new PackageChangeReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, and a filter with no data scheme does not match
        // intents that carry data.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);

        callback = new ActivityWallpaperCallback(this);
        ThemeManager.getInstance().loadTheme(callback);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // The load begun in onCreate may still be running on its worker thread when the activity
        // goes, so its callback is released here.
        callback.release();
        super.onDestroy();
    }

    @Override
    public void show(int messageId) {
        message.setText(messageId);
    }

    @Override
    public void show(CharSequence theme) {
        message.setText(theme);
    }
}
