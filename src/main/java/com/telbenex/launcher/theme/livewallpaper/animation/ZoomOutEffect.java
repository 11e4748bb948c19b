/*
 * Zoom out: after prepare resets position and sets scale 1.3, update shrinks x and y scale toward
 * 1.0 with interpolated progress.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;

public class ZoomOutEffect extends BaseEffect{
	public ZoomOutEffect(){
		super();
	}

	@Override
    public void prepare(SceneObject obj){
        obj.position().reset();
        obj.scale().set(SCALE_ZOOM,
				SCALE_ZOOM, 1);
	}

	@Override
    public void update(SceneObject obj, float value){
		float realValue = mInterpolator.getInterpolation(value);
		float scale = SCALE_ZOOM - realValue * (SCALE_ZOOM - SCALE_NORMAL);
		// Example: progress 0.5 gives 1.3 - 0.15 = 1.15. A scale at or below 1.0 is skipped.
		if(!(scale <= SCALE_NORMAL)){
			obj.scale().set(scale, scale, 1);
		}
	}
}
