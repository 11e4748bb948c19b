/*
 * Draws one image and drives a timed Effect on it. startTransform arms the effect, and each a()
 * call turns elapsed wall-clock time into a 0-to-1 ratio passed to Effect.update. When the
 * duration is reached, the effect is dropped and the TransformListener is told. Textures are
 * shared through the WallpaperTransitions cache, and loadNextResource takes the next id from that
 * singleton's rotation. setTransform must come before each startTransform, since finishing clears
 * the effect.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import com.cmcm.gl.d.b.h.f;
import com.telbenex.common.utils.DisplayUtils;
import com.telbenex.launcher.theme.livewallpaper.LifecycleListener;
import com.telbenex.launcher.theme.livewallpaper.animation.Effect;
import com.telbenex.launcher.theme.livewallpaper.animation.HideEffect;

public class TransformSprite extends f implements LifecycleListener {
    private boolean transitioning;

    private TransformListener listener;
    private int zOrder;

    private Effect transform = new HideEffect();
    private long startTime;
    /**
     * 0 is idle, 4 is armed by startTransform, and 1 is running; the first a() after arming moves
     * 4 to 1 and records the start time.
     */
    private int state = 0;
    private int duration;

    private ImageSource source;
    private Callback callback;

    public TransformSprite(ImageSource imgSource, Effect transform) {
        // Both dimensions come from the source; for a ResourceImageSource this is the
        // screen-covering size.
        super(imgSource.getSize()[0], imgSource.getSize()[1]);
        source = imgSource;
        this.transform = transform;
        loadSource(imgSource, null);
    }

    /**
     * Starts at screen size; with loadImage true it takes the next id from the shared rotation and
     * resizes to that image's covering size.
     */
    public TransformSprite(boolean loadImage) {
        super(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
        if (loadImage) {
            loadNextResource(null);
        }
    }

    @Override
    public void a() {
        super.a();

        // When idle or when no effect is set, a() does nothing beyond super.a().
        if (transform != null && state != 0) {
            boolean done = true;
            float ratio = 0.0f;

            switch (state) {
            case 1:
                if (startTime >= 0) {
                    // Example: with duration 7000 and 3500 ms elapsed the ratio is 0.5; at 7000 ms
                    // or later it clamps to 1 and done is set.
                    float normalizedTime = (float) (System.currentTimeMillis() - startTime)
                            / duration;
                    done = normalizedTime >= 1.0f;
                    ratio = Math.min(normalizedTime, 1.0f);
                }
                break;
            case 4:
                startTime = System.currentTimeMillis();
                state = 1;
                done = false;
                break;
            case 2:
            case 3:
            case 0:
                break;
            }

            // The effect is cleared before the listener runs, so the listener can set and start a
            // new effect without it being overwritten here.
            if (done) {
                state = 0;
                transform = null;
                if (listener != null) {
                    listener.onTransformFinished(this);
                }
            } else {
                if (transform != null) {
                    transform.update(this, ratio);
                }
                a_();
            }
        }
    }

    public void setZOrder(int z) {
        zOrder = z;
    }

    public void setTransform(Effect transform) {
        this.transform = transform;
        if (this.transform != null) {
            this.transform.prepare(this);
        }
    }

    public void loadSource(ImageSource imgSource, Callback cb) {
        // 支持动态加载纹理
        source = imgSource;
        callback = cb;

        // A non-null callback is wrapped in a CallbackRunnable and passed on before the texture
        // and size are changed.
        if (cb != null) {
            com.cmcm.gl.d.b.a.b.e().c(new CallbackRunnable(this, cb));
        }

        // The cast requires the source to hold an Integer resource id; textures come from the
        // shared cache, so sprites showing the same id reuse one texture object.
        a(WallpaperTransitions.getInstance().getTexture((Integer) imgSource.getSource()));

        float[] size = imgSource.getSize();
        b(size[0], size[1]);

        a_();
    }

    /**
     * Each call advances the shared rotation: with ids A, B, C the first sprite gets A, the second
     * B, and the next reload C.
     */
    public void loadNextResource(Callback cb) {
        loadSource(new ResourceImageSource(WallpaperTransitions.getInstance()
                .getCurrentResourceId()), cb);
    }
    
    @Override
    public void b() {
        
    }
    
    @Override
    public void c() {
        
    }
    
    @Override
    public void d() {
        
    }


    public void setListener(TransformListener listener) {
        this.listener = listener;
    }

    /**
     * Throws RuntimeException if no effect is set; otherwise it records the duration and arms
     * state 4, so timing starts at the next a() call rather than now.
     */
    public void startTransform(int millis) {
        if (transform == null) {
            throw new RuntimeException("Must invoke setTransform() method to set "
                    + "Effect firstly!");
        }

        duration = millis;
        setTransitioning(true);
        state = 4;
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    public int getZOrder() {
        return zOrder;
    }

    public boolean isTransitioning() {
        return transitioning;
    }
}
