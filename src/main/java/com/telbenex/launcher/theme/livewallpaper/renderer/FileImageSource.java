/*
 * Holds a File as an ImageSource; getSize returns an empty array and getBitmap returns null.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.graphics.Bitmap;

import java.io.File;

public class FileImageSource extends ImageSource {

    public FileImageSource(File file) {
        super(file);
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
