/*
 * Scene root of the live wallpaper. It sets up screen metrics and the lifecycle dispatcher, adds a
 * cross-fade node and a particle effect as children, and forwards resume, pause and destroy
 * through LifecycleDispatcher.
 */
package com.telbenex.launcher.theme.livewallpaper;

import com.cmcm.gl.render.scene.node.NodeGroup;
import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.MainApplication;
import com.telbenex.launcher.theme.livewallpaper.particle.ParticleEffect;
import com.telbenex.launcher.theme.livewallpaper.renderer.CrossFadeNode;

/**
 * live wallpaper 的渲染器。
 * <p/>
 */
public class LiveWallpaperEngine extends NodeGroup {
    private CrossFadeNode crossFadeNode;
    private ParticleEffect particleEffect;

    public LiveWallpaperEngine() {
        DisplayUtils.init(MainApplication.getInstance());
        /*用来分发liveWallpaper的生命周期*/
        LifecycleDispatcher.init();
        crossFadeNode = new CrossFadeNode();
        addChild(crossFadeNode);
        particleEffect = new ParticleEffect();
        addChild(particleEffect);
    }

    @Override
    public void update() {
        super.update();
    }


    public void onResume() {
        LifecycleDispatcher.dispatchResume();
    }

    public void onPause() {
        LifecycleDispatcher.dispatchPause();
    }

    public void onDestroy() {
        LifecycleDispatcher.dispatchDestroy();
        // After this, further dispatches throw until a new engine calls init.
        LifecycleDispatcher.release();
    }
}
