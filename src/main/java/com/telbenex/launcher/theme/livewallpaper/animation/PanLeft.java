/*
 * Horizontal pan. prepare resets position, zooms to 1.3 and stores half the width overflow past
 * the screen. update moves x negative by that overflow times interpolated progress.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

public class PanLeft extends BaseEffect{
	private float offsetX;

	public PanLeft(){
		super();
	}

	@Override
	public void prepare(SceneObject obj){
        obj.position().reset();
        obj.scale().set(SCALE_ZOOM, SCALE_ZOOM, 1);

		// half of the zoomed width that reaches past the screen
		offsetX = (obj.getWidth() * SCALE_ZOOM - DisplayUtils.getScreenWidth()) / 2;
   }

   @Override
   public void update(SceneObject obj, float value){
		float realValue = mInterpolator.getInterpolation(value);
		// x runs from 0 at progress 0 to -offsetX at 1, for example -110 for a 1000-wide object on
		// a 1080 screen.
		float translateX = realValue * -offsetX;
	obj.position().x = translateX;
   }
}
