/*
 * LruCache that weighs each bitmap by its byte count in KB, so maxSize is a KB budget; integer
 * division makes bitmaps under 1 KB weigh 0.
 */
package com.telbenex.launcher.theme.livewallpaper;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {
    final BitmapLoader owner;
    BitmapMemoryCache(BitmapLoader owner, int cacheSize) {
        super(cacheSize);
        this.owner =owner;
    }
    /**
     * 返回 KB 值
     */
    protected int sizeInKb(String key, Bitmap bitmap) {
        return bitmap.getByteCount() / 1024;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeInKb(key, value);
    }
}
