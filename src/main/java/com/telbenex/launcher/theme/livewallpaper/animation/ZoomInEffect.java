/*
 * Zoom in: after prepare resets position and scale to 1.0, update grows x and y scale toward 1.3
 * with interpolated progress.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;

public class ZoomInEffect extends BaseEffect{
	public ZoomInEffect(){
		super();
	}

	@Override
    public void prepare(SceneObject obj){
        obj.position().reset();
        obj.scale().set(SCALE_NORMAL,
				SCALE_NORMAL, 1);
	}

	@Override
    public void update(SceneObject obj, float value){
		float realValue = mInterpolator.getInterpolation(value);
		float scale = SCALE_NORMAL + (SCALE_ZOOM - SCALE_NORMAL) * realValue;
		// A scale at or above 1.3 is skipped, which keeps the last applied scale.
		if(!(scale >= SCALE_ZOOM)){
			obj.scale().set(scale, scale, 1);
		}
	}
}
