/*
 * Base for image sources: holds one untyped source object that subclasses interpret and declares
 * getSize, which callers read as width then height, and getBitmap. getResources returns the
 * application's resources for decoding.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.telbenex.launcher.theme.MainApplication;

public abstract class ImageSource {
    public Object source;

    public ImageSource(Object source) {
        this.source = source;
    }

    abstract public float[] getSize();
    abstract public Bitmap getBitmap();
    
    public Object getSource() {
        return source;
    }
    
    public Resources getResources() {
    	return MainApplication.getInstance().getResources();
    }
}
