/*
 * Checks BitmapLoader's static helpers against real files in a temporary folder and against
 * resources decoded by Robolectric. It also covers the loader singleton's list and memory cache,
 * and AnimationTimer's elapsed fraction.
 */
package com.telbenex.launcher.theme.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a blank bitmap of the given size as a JPEG at quality 90 to a fresh temporary file,
     * giving loadThumbnail a real image with known sides.
     */
    private File jpeg(int width, int height) throws Exception {
        File file = folder.newFile();
        BitmapLoader.saveJpeg(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888),
                file.getPath(), 90);
        return file;
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    @Test
    public void decodesResourcesForTheScreen() {
        DisplayUtils.init(RuntimeEnvironment.getApplication());
        Bitmap bitmap = BitmapLoader.decodeResource(R.drawable.wallpaper_sea, null);
        assertSize(90, 160, bitmap);
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());

        // Only the exactly fourfold source, 4320x7680 against 1080x1920, is reduced, by 4;
        // 4000x3000 is left at 1.
        assertEquals(1, BitmapLoader.calculateInSampleSize(4000, 3000, 1080, 1920));
        assertEquals(4, BitmapLoader.calculateInSampleSize(4320, 7680, 1080, 1920));
    }

    @Test
    public void loadsThumbnailsOfSavedJpegs() throws Exception {
        // Zero bounds leave the image at full size.
        assertSize(1200, 900, BitmapLoader.loadThumbnail(jpeg(1200, 900), 0, 0, null));
        // Scaled to fit 1000x600: 600/900 is the tighter ratio, 2/3, and 1200 times 2/3 gives 800.
        assertSize(800, 600, BitmapLoader.loadThumbnail(jpeg(1200, 900), 1000, 600, null));
        // Fits the box, so only the odd sides are trimmed.
        assertSize(100, 50, BitmapLoader.loadThumbnail(jpeg(101, 51), 200, 200, null));
        // An empty file and a missing one both give null rather than an exception.
        assertNull(BitmapLoader.loadThumbnail(folder.newFile(), 100, 100, null));
        assertNull(BitmapLoader.loadThumbnail(new File(folder.getRoot(), "none"), 100, 100, null));
    }

    @Test
    public void deletesDirectoriesRecursively() throws Exception {
        File dir = folder.newFolder("theme");
        new File(dir, "res/drawable").mkdirs();
        assertTrue(new File(dir, "res/drawable/a.png").createNewFile());
        assertTrue(new File(dir, "resources.arsc").createNewFile());
        assertTrue(BitmapLoader.deleteRecursively(dir));
        assertFalse(dir.exists());
        // Once the directory is gone, the call reports false.
        assertFalse(BitmapLoader.deleteRecursively(dir));
    }

    @Test
    public void keepsTheListAndTheMemoryCache() {
        BitmapLoader loader = BitmapLoader.getInstance();
        ArrayList list = new ArrayList();
        loader.setList(list);
        assertSame(list, loader.getList());

        loader.createMemoryCache();
        // A second create is accepted; one evict then leaves no cache, so the next evict throws
        // NullPointerException.
        loader.createMemoryCache();
        loader.evictMemoryCache();
        try {
            loader.evictMemoryCache();
            fail("a second evict has no cache");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void elapsedFractionIsClamped() {
        long now = System.currentTimeMillis();
        // Started 700 ms ago, with a 200 ms delay and a 1000 ms duration: (700 - 200) / 1000 =
        // 0.5; the 0.05 tolerance absorbs clock ticks between now and the call.
        assertEquals(0.5f, AnimationTimer.elapsedFraction(now - 700, 200, 1000), 0.05f);
        // Past the delay plus the duration, the fraction clamps to 1; still inside the delay, it
        // gives 0.
        assertEquals(1f, AnimationTimer.elapsedFraction(now - 5000, 200, 1000), 0f);
        assertEquals(0f, AnimationTimer.elapsedFraction(now - 100, 200, 1000), 0f);
    }
}
