/*
 * Runs a LiveWallpaperEngine frame by frame on Robolectric's clock and checks three things. The
 * cross-fade node's front and back sprites swap and cycle through the three wallpapers in order.
 * The particle layer rises and wraps at the bottom. Lifecycle calls reach registered listeners
 * until the engine is destroyed. run advances the main looper by 50 ms before each update, so
 * time-driven code sees steady frames.
 */
package com.telbenex.launcher.theme.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcm.gl.d.b.h.d;
import com.cmcm.gl.d.b.h.f;
import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.livewallpaper.renderer.CrossFadeNode;
import com.telbenex.launcher.theme.livewallpaper.renderer.TransformSprite;
import com.telbenex.launcher.theme.livewallpaper.renderer.WallpaperTransitions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The app's code reads System.currentTimeMillis(); instrumenting it puts that on Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telbenex.launcher.theme")
public class LiveWallpaperEngineTest {
    private static final int FRAME = 50;
    private static final int[] WALLPAPERS = {
            R.drawable.wallpaper_sea, R.drawable.wallpaper_sand, R.drawable.wallpaper_sunset};

    private static void run(LiveWallpaperEngine engine, int millis) {
        for (int t = 0; t < millis; t += FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME));
            engine.update();
        }
    }

    /**
     * Identifies a sprite's wallpaper by texture identity, which works because
     * WallpaperTransitions caches one texture per id; -1 means none of the three.
     */
    private static int wallpaperOf(TransformSprite sprite) {
        for (int k = 0; k < WALLPAPERS.length; k++) {
            if (WallpaperTransitions.getInstance().getTexture(WALLPAPERS[k]) == sprite.getTexture()) {
                return k;
            }
        }
        return -1;
    }

    @Test
    public void frontPansThenBackFadesInAndTheWallpapersGoRound() {
        LiveWallpaperEngine engine = new LiveWallpaperEngine();
        engine.onResume();
        CrossFadeNode node = (CrossFadeNode) engine.getChildAt(0);
        TransformSprite first = node.getFrontSprite();
        TransformSprite second = node.getBackSprite();
        int start = wallpaperOf(first);
        // The back sprite is preloaded with the wallpaper that follows the front one in the list.
        assertEquals((start + 1) % 3, wallpaperOf(second));
        assertNotEquals(-1, start);

        // After 140 frames, 7 s in, the cross-fade has not begun.
        run(engine, 7000);
        assertSame(first, node.getFrontSprite());
        assertEquals(255f, first.getAlpha(), 0f);
        assertEquals(0f, second.getAlpha(), 0f);
        // Every effect has zoomed the front by now.
        assertTrue(first.scale().x > 1f);

        run(engine, 500);
        assertTrue(second.getAlpha() > 0f && second.getAlpha() < 255f);
        // Midway through the fade, the two alphas are complementary and sum to 255.
        assertEquals(255f, first.getAlpha() + second.getAlpha(), 0.01f);

        run(engine, 600);
        // By 8.1 s the sprites have swapped roles, and the one now behind already holds the
        // wallpaper two places after the start.
        assertSame(second, node.getFrontSprite());
        assertEquals((start + 2) % 3, wallpaperOf(first));

        run(engine, 8100);
        // Another 8.1 s, 16.2 s in all, swaps them back, and the wallpaper behind has come round
        // to the first again.
        assertSame(first, node.getFrontSprite());
        assertEquals(start, wallpaperOf(second));
    }

    @Test
    public void particlesRiseAndComeBackAtTheBottom() {
        LiveWallpaperEngine engine = new LiveWallpaperEngine();
        d particles = (d) engine.getChildAt(1);
        // The same edge as ParticleEffect uses: half the screen height plus half the 8 px
        // particle.
        float edge = (DisplayUtils.getScreenHeight() + 8) / 2f;
        float[] last = new float[24];
        int wrapped = 0;
        // One frame first, since ParticleEffect's first frame only records the clock and moves
        // nothing.
        run(engine, FRAME);
        for (int frame = 0; frame < 600; frame++) {
            for (int i = 0; i < last.length; i++) {
                last[i] = ((f) particles.getChildAt(i)).position().y;
            }
            run(engine, FRAME);
            for (int i = 0; i < last.length; i++) {
                float y = ((f) particles.getChildAt(i)).position().y;
                // A rise in y can only be a wrap, which must land on the bottom edge. Otherwise
                // the particle must have risen more than 0.5 px, and even the slowest particle, 20
                // px/s over 50 ms, climbs 1 px.
                if (y > last[i]) {
                    assertEquals(edge, y, 1f);
                    wrapped++;
                } else {
                    assertTrue(last[i] - y > 0.5f);
                }
            }
        }
        // 600 frames are 30 s, and at 20 px/s or more that is at least 600 px, more than the
        // edge-to-edge travel on a 470 px screen, so wraps must occur.
        assertTrue(wrapped > 0);
    }

    @Test
    public void lifecycleReachesListenersUntilTheEngineIsDestroyed() {
        LiveWallpaperEngine engine = new LiveWallpaperEngine();
        final StringBuilder calls = new StringBuilder();
        LifecycleListener listener = new LifecycleListener() {
            public void onResume() {
                calls.append("resume ");
            }

            public void onPause() {
                calls.append("pause ");
            }

            public void onDestroy() {
                calls.append("destroy");
            }
        };
        LifecycleDispatcher.register(listener);
        engine.onResume();
        engine.onPause();
        engine.onDestroy();
        assertEquals("resume pause destroy", calls.toString());
        // After destroy, the dispatcher refuses registration with a RuntimeException; constructing
        // a new engine makes it accept listeners again.
        try {
            LifecycleDispatcher.register(listener);
            fail("the dispatcher was released");
        } catch (RuntimeException expected) {
        }
        new LiveWallpaperEngine();
        LifecycleDispatcher.register(listener);
    }
}
