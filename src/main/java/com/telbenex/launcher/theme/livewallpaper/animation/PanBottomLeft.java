/*
 * Diagonal pan. prepare resets position, zooms to 1.3 and stores half the overflow past the screen
 * on each axis. update then sets x negative and y positive by that overflow times interpolated
 * progress. prepare must run first, since the offsets start at zero.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

public class PanBottomLeft extends BaseEffect{
	private float offsetX;
	private float offsetY;

	public PanBottomLeft(){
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
	// Example: a 1000-wide object on a 1080 screen gives (1300-1080)/2 = 110, so x reaches -110 at
	// progress 1.
	obj.position().x = -translateX;
		obj.position().y = translateY;
   }
}
