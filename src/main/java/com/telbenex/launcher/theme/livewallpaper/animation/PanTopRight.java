/*
 * Diagonal pan. prepare resets position, zooms to 1.3 and stores half the overflow past the screen
 * on each axis. update sets x positive and y negative by that overflow times interpolated
 * progress. prepare must run first.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

public class PanTopRight extends BaseEffect{
	private float offsetX;
	private float offsetY;

	public PanTopRight(){
		super();
	}

	@Override
	public void prepare(SceneObject obj){
        obj.position().reset();
        obj.scale().set(SCALE_ZOOM, SCALE_ZOOM, 1);

		// half of the zoomed size that reaches past the screen
		offsetX = (obj.getWidth() * SCALE_ZOOM - DisplayUtils.getScreenWidth()) / 2;
		offsetY = (obj.getHeight() * SCALE_ZOOM - DisplayUtils.getScreenHeight()) / 2;
   }

   @Override
   public void update(SceneObject obj, float value){
		float realValue = mInterpolator.getInterpolation(value);
		float translateY = realValue * offsetY;
		float translateX = realValue * offsetX;
	obj.position().x = translateX;
		// Example: offsets 110 and 288 put the object at (110, -288) at progress 1 and (55, -144)
		// at 0.5.
		obj.position().y = -translateY;
   }
}
