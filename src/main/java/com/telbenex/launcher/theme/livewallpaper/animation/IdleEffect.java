/*
 * Idle effect: prepare resets position and sets normal scale (z 1), and update changes nothing, so
 * the object stays still.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;

public class IdleEffect extends BaseEffect{
	public IdleEffect(){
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

    }
}
