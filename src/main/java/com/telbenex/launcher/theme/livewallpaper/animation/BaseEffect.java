/*
 * Base for effects; it holds the interpolator that subclasses apply to progress in update. The
 * interpolator starts linear.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class BaseEffect implements Effect{

    // 默认线性
	protected Interpolator mInterpolator = new LinearInterpolator();

    @Override
    public void setInterpolator(Interpolator interpolator){
        // A null argument keeps the current interpolator.
        if(interpolator != null){
			mInterpolator = interpolator;
        }
    }
}
