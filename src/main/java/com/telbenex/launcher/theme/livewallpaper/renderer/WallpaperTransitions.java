/*
 * Singleton that supplies images and effects to the sprites. Its constructor reads the
 * livewallpaper_default_wallpapers array into a RoundRobin of resource ids, which
 * getCurrentResourceId steps through. getTexture caches one texture per id, built around a
 * TextureProvider. createRandomTransition builds a random Effect by reflection. Sprites reach it
 * through getInstance(), which returns the instance made by WallpaperTransitionsHolder.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cmcm.gl.d.o.f;
import com.telbenex.launcher.theme.MainApplication;
import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.livewallpaper.animation.Effect;
import com.telbenex.launcher.theme.livewallpaper.animation.PanBottomLeft;
import com.telbenex.launcher.theme.livewallpaper.animation.PanBottomRight;
import com.telbenex.launcher.theme.livewallpaper.animation.PanDown;
import com.telbenex.launcher.theme.livewallpaper.animation.PanLeft;
import com.telbenex.launcher.theme.livewallpaper.animation.PanRight;
import com.telbenex.launcher.theme.livewallpaper.animation.PanTopLeft;
import com.telbenex.launcher.theme.livewallpaper.animation.PanTopRight;
import com.telbenex.launcher.theme.livewallpaper.animation.PanUp;
import com.telbenex.launcher.theme.livewallpaper.animation.ZoomInEffect;
import com.telbenex.launcher.theme.livewallpaper.animation.ZoomOutEffect;

import java.util.HashMap;
import java.util.Random;

// Wallpaper transition effect array
public class WallpaperTransitions {
    // Transition classes, instantiated via reflection
    private static Class[] TRANSITION_CLASSES = new Class[] { ZoomInEffect.class, PanRight.class,
            PanDown.class, PanLeft.class, PanUp.class, ZoomOutEffect.class, PanBottomLeft.class,
            PanTopLeft.class, PanBottomRight.class, PanTopRight.class };


    /**
     * Keyed by boxed resource id; getTexture adds entries and nothing shown removes them.
     */
    private HashMap textureCache = new HashMap();
    private RoundRobin resourceIds;

    WallpaperTransitions() {
        Resources res = MainApplication.getInstance().getResources();
        TypedArray a = res.obtainTypedArray(R.array.livewallpaper_default_wallpapers);

        final int N = a.length();
        Integer[] ints = new Integer[N];

        for (int i = 0; i < N; i++) {
            // getResourceId returns 0 for an entry that is not a resource reference, so such
            // entries become id 0 in the rotation.
            ints[i] = a.getResourceId(i, 0);
        }

        // The cast passes the array itself as the varargs array, so each id becomes its own item
        // rather than the whole array becoming one item.
        resourceIds = new RoundRobin((Object[]) ints);

        // Recycled only after all ids are copied out, since a TypedArray must not be read after
        // recycle().
        a.recycle();
    }

    public static void release() {

    }

    public static WallpaperTransitions getInstance() {
        return WallpaperTransitionsHolder.instance;
    }

    /*
     * Randomly pick a transition
     */
    public static Effect createRandomTransition() {
        Effect effect = null;

        // generate an random number by class array length
        int transitionRes = new Random().nextInt(TRANSITION_CLASSES.length);
        try {
            // newInstance needs an accessible no-argument constructor; if it throws one of the
            // caught exceptions, the finally block falls back to ZoomInEffect.
            effect = (Effect) TRANSITION_CLASSES[transitionRes].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } finally {
            if (effect == null) {
                effect = new ZoomInEffect();
            }
        }

        // Every effect, including the fallback, gets an accelerate-decelerate interpolator.
        effect.setInterpolator(new AccelerateDecelerateInterpolator());
        return effect;
    }

    /**
     * 获得纹理
     * 
     * @param resourceId res id
     * @return f object
     */
    public f getTexture(int resourceId) {
        f texture = (f) textureCache.get(resourceId);
        // The first request for an id builds and stores the texture; later requests for that id
        // return the same object.
        if (texture == null) {
            texture = new f(new TextureProvider(this, resourceId));
            textureCache.put(resourceId, texture);
        }
        return texture;
    }

    public int getCurrentResourceId() {
        // Returns the current id and advances, so successive calls cycle through the array; on an
        // empty array next() returns null and the unboxing throws NullPointerException.
        return (Integer) resourceIds.next();
    }
}
