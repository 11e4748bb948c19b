/*
 * Bitmap utilities for the live wallpaper: two-pass decoding that samples resources and image
 * files down toward a target size, JPEG saving, recursive deletion, and a lazily created singleton
 * that owns a KB-sized LRU bitmap cache and a pair of lists. Each decoder first reads only the
 * bounds, picks a power-of-two sample size with calculateInSampleSize, then decodes for real.
 * loadThumbnail then rescales the result further and trims it to even dimensions. Files are read
 * whole into memory through readFileBytes and readFully before decoding.
 */
package com.telbenex.launcher.theme.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.util.LruCache;

import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.MainApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap相关工具
 *
 */
public class BitmapLoader {
    private static BitmapLoader instance;
    private LruCache<String, Bitmap> memoryCache;

    public static BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * setList and getList are synchronized on the singleton; fallbackList, when non-empty, takes
     * precedence over list.
     */
    private int position = 0;
    private ArrayList list;
    private ArrayList fallbackList = new ArrayList();

    /**
     * Returns the largest power of two not above the smaller of the two ratios. For example,
     * 4000x3000 toward 1080x1920 gives ratios 3.70 and 1.56, so 1; 2160x3840 toward 1080x1920
     * gives 2 and 2, so 2.
     */
    public static int calculateInSampleSize(int width, int height,
                                            int reqWidth, int reqHeight) {
        double ratio = Math.min((double) width / reqWidth, (double) height
                / reqHeight);
        float n = 1.0f;
        while (n * 2 <= ratio) {
            n *= 2;
        }
        return (int) n;

    }

    /**
     * 加载Bitmap，注意释放
     */
    public static Bitmap decodeResource(int resId, Bitmap.Config config) {

        int width = DisplayUtils.getScreenWidth();

        int height = DisplayUtils.getScreenHeight();

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(MainApplication.getInstance()
                        .getResources(), resId,
                options);
        options.inSampleSize = BitmapLoader.calculateInSampleSize(
                options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        // A null config falls back to ARGB_8888.
        options.inPreferredConfig = config == null ? Bitmap.Config.ARGB_8888
                : config;
        return BitmapFactory.decodeResource(MainApplication.getInstance()
                .getResources(), resId, options);

    }

    public static Bitmap loadThumbnail(File file, int width , int height, Bitmap.Config config) {
        Bitmap thumb = null;
        // Null or empty bytes, from an unreadable or empty file, make the method return null.
        byte[] array = readFileBytes(file);
        if (array != null && array.length > 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Width and height both 0 means a full-size decode, with no sampling or trimming.
            if (width == 0 && height == 0) {
                if (config != null) {
                    options.inPreferredConfig = config;
                }
                thumb = BitmapFactory.decodeByteArray(array, 0,
                        array.length, options);
            } else {
                int w = 0;
                int h = 0;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(array, 0, array.length,
                        options);
                w = options.outWidth;
                h = options.outHeight;
                options.inJustDecodeBounds = false;
                if (config != null) {
                    options.inPreferredConfig = config;
                }
                options.inSampleSize = BitmapLoader
                        .calculateInSampleSize(w, h, width, height);
                thumb = BitmapFactory.decodeByteArray(array, 0, array.length, options);
                if (thumb != null && (thumb.getWidth() > width || thumb.getHeight() > height)) {
                    int bw = thumb.getWidth();
                    int bh = thumb.getHeight();
                    float scale = 0f;
                    // Height is checked first; the width rule below then catches images that are
                    // still too wide.
                    if (bh > height) {
                        scale = (float) height / (float) bh;
                    } else if (bw > width) {
                        scale = (float) width / (float) bw;
                    } else {
                        // 否则按height竖直缩放
                        scale = (float) height / (float) bh;
                    }
                    bw = (int) (bw * scale);
                    bh = (int) (bh * scale);

                    // 此时如果bw仍然很大,让图片按width缩放
                    if (bw > width * 1.5) {
                        scale = (float) width / (float) bw;
                        bw = (int) (bw * scale);
                        bh = (int) (bh * scale);
                    }

                    // Odd sizes are trimmed by one pixel, so 1081x721 becomes 1080x720;
                    // extractThumbnail center-crops when the target aspect differs.
                    int bwmod2 = bw % 2;
                    int bhmod2 = bh % 2;
                    Bitmap b = ThumbnailUtils.extractThumbnail(thumb,
                            bw - bwmod2, bh - bhmod2);
                    // The sampled bitmap is recycled once the resized copy exists.
                    thumb.recycle();
                    thumb = b;
                } else if (thumb != null && (thumb.getWidth() % 2 != 0 || thumb.getHeight() % 2 != 0)) {
                    //保证提取出来的bitmap的宽度和高度都是双数
                    thumb = ThumbnailUtils.extractThumbnail(thumb, thumb.getWidth() - thumb.getWidth() % 2, thumb.getHeight() - thumb.getHeight() % 2);
                }
                if (thumb != null) {
                    Log.i("BitmapUtils", "bitmap size = " + thumb.getByteCount());
                }
            }
        }
        return thumb;
    }

    /**
     * Errors are printed and swallowed, so the caller cannot tell whether the file was written.
     */
    public static void saveJpeg(Bitmap bitmap, String path, int quality) {
        try (FileOutputStream fileStream = new FileOutputStream(path);
                BufferedOutputStream buffer = new BufferedOutputStream(fileStream)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, buffer);
            buffer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted first because a directory must be empty before it can be deleted. Only
     * the top-level delete decides the result, and a missing file returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteRecursively(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }

        }

        return file.delete();
    }

    private boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    private static byte[] readFully(InputStream stream, int size)
            throws IOException {
        byte[] data = new byte[size];
        int offset = 0;
        int bytesRead;
        while (offset < size) {
            // read may return fewer bytes than asked, so this loops until size bytes arrive or the
            // stream ends.
            bytesRead = stream.read(data, offset, size - offset);
            if (bytesRead == -1) {
                break;
            }
            offset += bytesRead;
        }
        if (offset != size) {
            throw new IOException("Expected " + size + " bytes, read " + offset
                    + " bytes");
        }

        return data;
    }

    private static byte[] readFileBytes(File file) {
        byte[] buffer = null;
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            // A file beyond the int range gives a wrong or negative length; a negative one throws
            // NegativeArraySizeException, which is caught below.
            int fileSize = (int) file.length();
            // buffer is set only after a complete read, so any failure, including an
            // OutOfMemoryError caught as Throwable, returns null.
            buffer = readFully(is, fileSize);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NegativeArraySizeException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 其他异常时同样返回当前结果
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buffer;
    }

    /**
     * 设置列表，同时清空fallbackList并重置位置
     */
    public synchronized void setList(ArrayList list) {
        this.list = list;
        fallbackList.clear();
        position = 0;

    }

    public void createMemoryCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
            memoryCache = null;
        }
        // maxMemory is in bytes. Dividing by 1024 gives KB to match sizeOf, and dividing by 16
        // takes a sixteenth of the heap; for example, 256 MB gives 16384 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 16;
        memoryCache = new BitmapMemoryCache(this, cacheSize);

    }

    /**
     * 释放memory Cache
     */
    public void evictMemoryCache() {
        // createMemoryCache must have run first, since memoryCache is used here without a null
        // check.
        memoryCache.evictAll();
        memoryCache = null;
    }

    public synchronized ArrayList getList() {
        // Right after setList, fallbackList is empty, so this returns list.
        return isEmptyList(fallbackList) ? list : fallbackList;
    }
}
