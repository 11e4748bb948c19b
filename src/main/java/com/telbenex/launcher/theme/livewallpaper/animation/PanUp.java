/*
 * Vertical pan. prepare resets position, zooms to 1.3 and stores half the height overflow past the
 * screen. update moves y negative by that overflow times interpolated progress.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

public class PanUp extends BaseEffect{
	private float offsetY;

	public PanUp(){
		super();
	}

	@Override
	public void prepare(SceneObject obj){
        obj.position().reset();
        obj.scale().set(SCALE_ZOOM, SCALE_ZOOM, 1);

		// half of the zoomed height that reaches past the screen
		offsetY = (obj.getHeight() * SCALE_ZOOM - DisplayUtils.getScreenHeight()) / 2;
   }

   @Override
   public void update(SceneObject obj, float value){
		float realValue = mInterpolator.getInterpolation(value);
		float translateY = realValue * offsetY;
		// Example: offsetY 288 gives y = -144 at progress 0.5 and -288 at 1.
		obj.position().y = -translateY;
   }
}
