/*
 * Treats an Integer drawable resource id as an image source. getSize reads only the image bounds
 * and returns a size that covers the screen while keeping the aspect ratio. getBitmap decodes the
 * full ARGB_8888 bitmap through BitmapLoader.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.livewallpaper.BitmapLoader;

public class ResourceImageSource extends ImageSource {

    public ResourceImageSource(Integer resId) {
        super(resId);
    }

    @Override
    public float[] getSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        
        BitmapFactory.decodeResource(getResources(), (Integer) getSource(), options);
        int s = BitmapLoader.calculateInSampleSize(options.outWidth, options.outHeight,
                DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());

        // s cancels out, so the result is max(screenW, screenH*w/h) by max(screenH, screenW*h/w).
        // Example: a 2160x3000 image on a 1080x1920 screen with s of 2 gives 1080x1500, then scale
        // 1.28 and 1382.4x1920.
        float w = options.outWidth/(float)s;
        float h = options.outHeight/(float)s;
        // Scale so the image covers the whole screen
        float scale = Math.max(DisplayUtils.getScreenWidth()/w, DisplayUtils.getScreenHeight()/h);
        w *= scale;
        h *= scale;
        return new float[] { w, h };
    }

    @Override
    public Bitmap getBitmap() {
        return BitmapLoader.decodeResource(
                (Integer) getSource(), Bitmap.Config.ARGB_8888);
    }
}
