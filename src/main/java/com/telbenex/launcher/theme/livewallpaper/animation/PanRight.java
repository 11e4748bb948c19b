/*
 * Horizontal pan. prepare resets position, zooms to 1.3 and stores half the overflow past the
 * screen on each axis. update moves only x, positive, by the width overflow times interpolated
 * progress.
 */
package com.telbenex.launcher.theme.livewallpaper.animation;

import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;

public class PanRight extends BaseEffect{
    private float offsetX;
	private float offsetY;

	public PanRight(){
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
		// At progress 0.5 with offsetX 110, x is 55; y keeps the value from reset.
		float translateX = realValue * offsetX;
	obj.position().x = translateX;
   }
}
