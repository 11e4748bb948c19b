/*
 * Holds a String as an ImageSource; getSize returns an empty array and getBitmap returns null.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.graphics.Bitmap;

public class StringImageSource extends ImageSource {

    public StringImageSource(String string) {
        super(string);
    }

    @Override
    public float[] getSize() {
        return new float[] {};
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

}
