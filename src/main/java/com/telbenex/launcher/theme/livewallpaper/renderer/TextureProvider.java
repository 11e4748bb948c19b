/*
 * Supplies the bitmap for one drawable resource id: a() decodes it through a ResourceImageSource
 * built once in the constructor. WallpaperTransitions.getTexture wraps one provider per id.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.graphics.Bitmap;

import com.cmcm.gl.d.o.i;

class TextureProvider extends i {
    final WallpaperTransitions owner;
    final int resourceId;
    ResourceImageSource imageSource;

    TextureProvider(WallpaperTransitions wallpaperTransitions, int resId) {
        owner = wallpaperTransitions;
        resourceId = resId;

        imageSource = new ResourceImageSource(resourceId);
    }

    @Override
    public Bitmap a() {
        return imageSource.getBitmap();
    }
}
