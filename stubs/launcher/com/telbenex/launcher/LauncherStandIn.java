// Stand-in for the launcher com.telbenex.launcher and the phone that hosts the app, which can't
// be had here: it opens the app's screen, takes the theme it hands on, and renders the live
// wallpaper for some 20 s on Robolectric's clock, printing what a person would see.
package com.telbenex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.ThemeManager;
import com.telbenex.launcher.theme.livewallpaper.LiveWallpaperActivity;
import com.telbenex.launcher.theme.livewallpaper.LiveWallpaperEngine;
import com.telbenex.launcher.theme.livewallpaper.renderer.CrossFadeNode;
import com.telbenex.launcher.theme.livewallpaper.renderer.TransformSprite;
import com.telbenex.launcher.theme.livewallpaper.renderer.WallpaperTransitions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telbenex.launcher.theme")
public class LauncherStandIn {
    private static final int FRAME = 16;

    private Application app;
    private LiveWallpaperEngine engine;

    @Test
    public void run() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("launcher: apply theme of "
                        + intent.getStringExtra(ThemeManager.EXTRA_THEME_PACKAGE));
                if (engine == null) {
                    engine = new LiveWallpaperEngine();
                }
            }
        }, new IntentFilter(ThemeManager.ACTION_APPLY_THEME));

        ActivityController<LiveWallpaperActivity> screen =
                Robolectric.buildActivity(LiveWallpaperActivity.class).setup();
        TextView message = (TextView) screen.get().findViewById(R.id.message);
        System.out.println("screen: " + message.getText());
        for (int i = 0; i < 1000 && engine == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("screen after the load: " + message.getText());

        engine.onResume();
        CrossFadeNode node = (CrossFadeNode) engine.getChildAt(0);
        TransformSprite first = node.getFrontSprite();
        for (int t = 0, second = 0; t <= 20000; t += FRAME) {
            if (t >= second * 1000) {
                TransformSprite front = node.getFrontSprite();
                TransformSprite back = node.getBackSprite();
                System.out.printf("%2d s: front sprite %d %-16s alpha %5.1f  position (%6.1f, %6.1f)"
                                + "  scale %.3f | back %-16s alpha %5.1f%n", second,
                        front == first ? 1 : 2, wallpaperOf(front), front.getAlpha(),
                        front.position().x, front.position().y, front.scale().x,
                        wallpaperOf(back), back.getAlpha());
                second++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
            engine.update();
        }

        // Robolectric delivers this broadcast even though the app sends it itself. On a device,
        // ACTION_PACKAGE_REPLACED is a protected broadcast that only the system may send, and an
        // ordinary app's attempt to send it throws a SecurityException.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED,
                Uri.parse("package:com.telbenex.launcher")));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("launcher replaced; screen: " + message.getText());

        engine.onPause();
        engine.onDestroy();
        screen.pause().stop().destroy();
        System.out.println("wallpaper paused and destroyed, screen closed");
    }

    private String wallpaperOf(TransformSprite sprite) {
        TypedArray ids = app.getResources().obtainTypedArray(R.array.livewallpaper_default_wallpapers);
        try {
            for (int i = 0; i < ids.length(); i++) {
                int id = ids.getResourceId(i, 0);
                if (WallpaperTransitions.getInstance().getTexture(id) == sprite.getTexture()) {
                    return app.getResources().getResourceEntryName(id);
                }
            }
            return "?";
        } finally {
            ids.recycle();
        }
    }
}
