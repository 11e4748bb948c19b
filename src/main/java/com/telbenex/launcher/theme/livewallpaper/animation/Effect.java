/*
 * Contract for wallpaper effects: prepare sets a scene object's starting position and scale, then
 * update is called with a progress value that moves or scales it. The TYPE constants and two
 * scales are shared by implementers.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import android.view.animation.Interpolator;

import com.cmcm.gl.engine.scene.node.SceneObject;

public interface Effect {

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public static final float SCALE_NORMAL = 1.0f;
    /**
     * The zoomed scale used by pan and zoom effects, which gives pans room beyond the screen.
     */
    public static final float SCALE_ZOOM = 1.3f;

    public void setInterpolator(Interpolator interpolator);

    public void prepare(SceneObject obj);

    public void update(SceneObject obj, float value);
}
