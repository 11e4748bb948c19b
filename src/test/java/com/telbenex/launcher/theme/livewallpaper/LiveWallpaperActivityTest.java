/*
 * Runs the real activity under Robolectric and watches what a theme load produces: the text on
 * screen and the apply broadcast. A receiver registered before the activity starts collects each
 * broadcast into applied. Every test begins after the first asynchronous load has broadcast once.
 * The tests then drive ThemeLoader directly or send package broadcasts to exercise failure,
 * release and reload.
 */
package com.telbenex.launcher.theme.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.ThemeManager;
import com.telbenex.launcher.theme.base.loader.ThemeLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperActivityTest {
    private static final String PACKAGE = "live.wallpaper.beach.hotties";

    private final List<Intent> applied = new CopyOnWriteArrayList<Intent>();
    private Application app;
    private LiveWallpaperActivity activity;
    private TextView message;

    @Before
    public void openApp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                applied.add(intent);
            }
        }, new IntentFilter(ThemeManager.ACTION_APPLY_THEME));
        activity = Robolectric.buildActivity(LiveWallpaperActivity.class).setup().get();
        message = (TextView) activity.findViewById(R.id.message);
        // The start message is already showing when setup returns, since loadTheme shows it before
        // the worker thread starts.
        assertEquals(app.getString(R.string.theme_loading_message), message.getText().toString());
        awaitApply();
    }

    /** The theme loads on a worker thread: wait for its broadcast to reach the main looper. */
    private void awaitApply() throws InterruptedException {
        // Polls for up to 10 s, 1000 rounds of 10 ms, idling the main looper each time so the
        // broadcast from the worker is delivered; exactly one must arrive.
        for (int i = 0; i < 1000 && applied.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, applied.size());
    }

    private void sendPackageChange(String action, String pkg) {
        // The package: URI is what the activity's filter, with its package data scheme, matches
        // on.
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingTheAppUnzipsAndAppliesTheTheme() {
        // applied still holds the broadcast from the load in openApp.
        Intent intent = applied.get(0);
        assertEquals("com.telbenex.launcher", intent.getPackage());
        assertEquals(PACKAGE, intent.getStringExtra(ThemeManager.EXTRA_THEME_PACKAGE));
        File dir = new File(app.getFilesDir(), PACKAGE);
        // Both theme entries were extracted, not empty, under a files directory named after the
        // app's package.
        assertTrue(new File(dir, "AndroidManifest.xml").length() > 0);
        assertTrue(new File(dir, "resources.arsc").length() > 0);
        assertEquals("Beach Live Wallpaper", ThemeManager.getInstance().getTheme().toString());
    }

    @Test
    public void failedLoadShowsErrorAndAppliesAnywayUntilReleased() throws InterruptedException {
        applied.clear();
        ActivityWallpaperCallback callback = new ActivityWallpaperCallback(activity);
        ThemeLoader loader = new ThemeLoader(callback);
        // Runs inline with a package that is not installed, so the load fails at the package
        // lookup.
        loader.start(false, true, "com.example.not.installed", new String[] {"resources.arsc"});
        // Even this failed load ends in one apply broadcast while the callback is live.
        awaitApply();
        assertEquals(app.getString(R.string.theme_loaded_error_message), message.getText().toString());
        assertNull(loader.getTheme());

        // An entry that the package lacks fails the same way.
        applied.clear();
        // Cleared so the assertion below proves the error was shown again and not left over from
        // before.
        message.setText("");
        // resources.arsc is found first, then missing.txt aborts the load; unzip is off here.
        loader.start(false, false, PACKAGE, new String[] {"resources.arsc", "missing.txt"});
        awaitApply();
        assertEquals(app.getString(R.string.theme_loaded_error_message), message.getText().toString());

        applied.clear();
        message.setText("");
        // After release, the same failing load neither changes the text nor sends a broadcast; one
        // idle is enough because the load runs inline.
        callback.release();
        loader.start(false, false, "com.example.not.installed", new String[] {"resources.arsc"});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", message.getText().toString());
        assertTrue(applied.isEmpty());
    }

    @Test
    public void launcherChangeReloadsAndShowsTheTheme() throws InterruptedException {
        applied.clear();
        // A change to some other package is ignored: the text stays at the start message and no
        // broadcast is sent.
        sendPackageChange(Intent.ACTION_PACKAGE_REPLACED, "com.example.other");
        assertEquals(app.getString(R.string.theme_loading_message), message.getText().toString());
        assertTrue(applied.isEmpty());

        // For the launcher's package, the text becomes the theme label after a single idle, with
        // exactly one broadcast.
        sendPackageChange(Intent.ACTION_PACKAGE_ADDED, "com.telbenex.launcher");
        assertEquals("Beach Live Wallpaper", message.getText().toString());
        assertEquals(1, applied.size());
    }
}
