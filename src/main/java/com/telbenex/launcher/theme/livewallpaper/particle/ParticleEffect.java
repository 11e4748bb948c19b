/*
 * Moves 24 small textured particles upward at fixed random speeds and recycles each one at the
 * bottom once it passes the top. The constructor scatters them over the whole screen, so the
 * effect starts full. Each call of a advances them by the real time elapsed since the previous
 * call, so their speed does not depend on frame rate.
 */
package com.telbenex.launcher.theme.livewallpaper.particle;

import android.os.SystemClock;

import com.cmcm.gl.d.b.h.d;
import com.cmcm.gl.d.b.h.f;
import com.cmcm.gl.engine.scene.node.SceneObject;
import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.livewallpaper.renderer.WallpaperTransitions;

import java.util.Random;

/**
 * Small sprites that float up over the wallpaper. Positions are offsets from the screen's
 * centre, as the effects use them, with y growing downwards.
 */
public class ParticleEffect extends d {
    private static final int COUNT = 24;
    private static final float SIZE = 8;
    /**
     * Speeds in pixels per second.
     */
    private static final float MIN_SPEED = 20;
    private static final float MAX_SPEED = 80;

    private final Random random = new Random();
    private final f[] particles = new f[COUNT];
    private final float[] speeds = new float[COUNT];
    private long lastTime;

    public ParticleEffect() {
        // One texture, fetched once, is shared by every particle.
        com.cmcm.gl.d.o.f texture = WallpaperTransitions.getInstance().getTexture(R.drawable.particle);
        for (int i = 0; i < COUNT; i++) {
            particles[i] = new f(SIZE, SIZE);
            particles[i].a(texture);
            particles[i].position().set(randomX(),
                    (random.nextFloat() - 0.5f) * DisplayUtils.getScreenHeight(), 0);
            // Uniform in [20, 80) pixels per second and fixed for the particle's life, even across
            // wraps.
            speeds[i] = MIN_SPEED + random.nextFloat() * (MAX_SPEED - MIN_SPEED);
            b(particles[i]);
        }
    }

    private float randomX() {
        return (random.nextFloat() - 0.5f) * DisplayUtils.getScreenWidth();
    }

    @Override
    public void a() {
        super.a();

        long now = SystemClock.uptimeMillis();
        // The first frame only records the clock.
        float seconds = lastTime == 0 ? 0 : (now - lastTime) / 1000f;
        lastTime = now;

        // Half the screen height plus half a particle, 239 on a 470 px screen; a particle wraps
        // only once it is fully out of view, and reappears just past the bottom.
        float edge = (DisplayUtils.getScreenHeight() + SIZE) / 2;
        for (int i = 0; i < COUNT; i++) {
            SceneObject.Vector position = particles[i].position();
            // At 50 px/s and a 50 ms frame, this moves the particle 2.5 px up.
            position.y -= speeds[i] * seconds;
            // Gone past the top: back in at the bottom.
            if (position.y < -edge) {
                position.set(randomX(), edge, 0);
            }
        }
        a_();
    }
}
