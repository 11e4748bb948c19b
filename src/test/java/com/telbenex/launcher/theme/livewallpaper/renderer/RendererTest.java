/*
 * Unit checks for the renderer pieces behind the wallpaper cycle: RoundRobin's cursor,
 * ResourceImageSource's cover-the-screen sizing, the texture cache and id rotation in
 * WallpaperTransitions, and TransformSprite taking its texture from that cache.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.livewallpaper.animation.ZoomInEffect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RendererTest {
    @Test
    public void roundRobinCyclesAndPeeks() {
        RoundRobin abc = new RoundRobin("A", "B", "C");
        assertEquals("A", abc.current());
        assertEquals("B", abc.peekNext());
        // next returns the current item and then advances, so the first call gives A and current
        // moves to B.
        assertEquals("A", abc.next());
        assertEquals("B", abc.next());
        assertEquals("C", abc.next());
        assertEquals("A", abc.current());

        RoundRobin one = new RoundRobin("A");
        // With one item, the next one wraps round to itself.
        assertEquals("A", one.peekNext());
        RoundRobin none = new RoundRobin();
        // An empty RoundRobin answers null to all three calls.
        assertNull(none.next());
        assertNull(none.current());
        assertNull(none.peekNext());
    }

    @Test
    public void resourceImageSourceCoversTheScreen() {
        DisplayUtils.init(RuntimeEnvironment.getApplication());
        // 90x160 on 320x470: the width sets the scale, 320 / 90.
        float[] size = new ResourceImageSource(R.drawable.wallpaper_sea).getSize();
        // 160 x 320 / 90 is about 568.9, more than the 470 px height, so the image covers the
        // screen; the height ratio, 470 / 160, would leave the width at about 264, short of 320.
        assertArrayEquals(new float[] {320f, 160f * 320f / 90f}, size, 0.01f);
    }

    @Test
    public void wallpaperTransitionsCacheTexturesAndCycleIds() {
        WallpaperTransitions transitions = WallpaperTransitions.getInstance();
        // The same id gives the very same texture object; different ids give different ones.
        assertSame(transitions.getTexture(R.drawable.wallpaper_sea),
                transitions.getTexture(R.drawable.wallpaper_sea));
        assertNotSame(transitions.getTexture(R.drawable.wallpaper_sea),
                transitions.getTexture(R.drawable.wallpaper_sand));

        int[] order = {R.drawable.wallpaper_sea, R.drawable.wallpaper_sand, R.drawable.wallpaper_sunset};
        int first = transitions.getCurrentResourceId();
        // The rotation can start anywhere in the list, so the test first finds where it is.
        int k = first == order[0] ? 0 : first == order[1] ? 1 : 2;
        assertEquals(order[k], first);
        for (int i = 1; i <= 3; i++) {
            // Every call advances one step, so the third call comes back to the first id.
            assertEquals(order[(k + i) % 3], transitions.getCurrentResourceId());
        }
    }

    @Test
    public void spriteShowsTheSourceItIsGiven() {
        DisplayUtils.init(RuntimeEnvironment.getApplication());
        WallpaperTransitions transitions = WallpaperTransitions.getInstance();
        int id = transitions.getCurrentResourceId();
        TransformSprite sprite = new TransformSprite(new ResourceImageSource(id), new ZoomInEffect());
        // The sprite shows the cached texture for the id its source was built from, not a new
        // copy.
        assertSame(transitions.getTexture(id), sprite.getTexture());
    }
}
