/*
 * Hide effect: prepare does nothing, and each update resets position and sets normal x and y scale
 * with a z scale of 0.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;

public class HideEffect extends BaseEffect{
	public HideEffect(){
		super();
	}

	@Override
    public void prepare(SceneObject obj){
		
	}

	@Override
    public void update(SceneObject obj, float value){
		obj.position().reset();
        obj.scale().set(SCALE_NORMAL,
				SCALE_NORMAL, 0);
	}
}
