/*
 * Drives the activity's message view, a HighlightTextView, frame by frame on a paused Robolectric
 * clock and checks its shimmer. No highlight appears before the delay, and then a highlight rect
 * moves and fades. The frame bitmap is cleared between frames, and the rect stops moving once the
 * view is detached.
 */
package com.telbenex.launcher.theme.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.livewallpaper.LiveWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HighlightTextViewTest {
    /**
     * Advances in 16 ms steps, rounding up: idleFor(900) runs 57 steps, which is 912 ms.
     */
    private static void idleFor(int millis) {
        // A frame at a time, as the display would give them.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void shimmerSweepsWhileAttached() {
        // Frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        LiveWallpaperActivity activity = Robolectric.buildActivity(LiveWallpaperActivity.class)
                .setup().get();
        HighlightTextView view = (HighlightTextView) activity.findViewById(R.id.message);
        idleFor(900);
        assertNull(view.destRect);

        // The sweep starts after a 1 s delay and lasts 2.1 s.
        idleFor(400);
        // About 1312 ms have passed by now, so the sweep has begun.
        int left = view.destRect.left;
        assertEquals(255, view.alphaPaint.getAlpha());

        // Halfway through its fade.
        idleFor(680);
        // 2000 ms have passed in all, since 680 ms rounds up to 688 ms.
        assertTrue(view.destRect.left > left);
        int alpha = view.alphaPaint.getAlpha();
        assertTrue(alpha > 0 && alpha < 255);
        assertTrue(Color.alpha(view.frameBitmap.getPixel(31, 16)) > 0);

        // The highlight has left the frame, so no earlier position may stay in it.
        idleFor(256);
        assertEquals(0, Color.alpha(view.frameBitmap.getPixel(31, 16)));

        ((ViewGroup) view.getParent()).removeView(view);
        // The rect is sampled after removal and must not move in the next 304 ms, which shows that
        // detaching stops the animation.
        left = view.destRect.left;
        idleFor(300);
        assertEquals(left, view.destRect.left);
    }
}
