/*
 * Runs an endless slideshow with two sprites. The front sprite plays a random transition for
 * DURATION_LONG. When it finishes, onTransformFinished gives the back sprite a new random
 * transition and starts a DURATION_SHORT fade. When a() sees the fade end, armFadeOut loads the
 * next image into the front sprite with a CrossFadeStarter, whose callback starts the back
 * sprite's transform and advances pair so front and back swap. Both sprites use this node as
 * listener and take image ids from the shared WallpaperTransitions rotation.
 */
package com.telbenex.launcher.theme.livewallpaper.renderer;

import android.os.SystemClock;

import com.cmcm.gl.d.b.h.c;
import com.cmcm.gl.d.b.h.d;
import com.telbenex.launcher.theme.livewallpaper.LifecycleDispatcher;
import com.telbenex.launcher.theme.livewallpaper.LifecycleListener;

public class CrossFadeNode extends d implements TransformListener {
    private static final int STATE_START = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;

    private static final int DURATION_SHORT = 1000;
    static final int DURATION_LONG = 7000;

    /**
     * startFade sets STATE_START; the next a() records the start time and moves to STATE_RUNNING;
     * reaching the full duration returns to STATE_DONE, which a() ignores.
     */
    private int state = STATE_DONE;
    private float startAlpha;
    private float endAlpha;
    private float currentAlpha = 0f;
    private long startTime;
    private long duration;

    /**
     * Holds the two sprites: current() is the front, peekNext() the back, and with only two items
     * next() swaps them.
     */
    RoundRobin pair;

    public CrossFadeNode() {
        TransformSprite first = new TransformSprite(true);
        first.setZOrder(100);
        first.setListener(this);
        b(first);

        TransformSprite second = new TransformSprite(true);
        second.setZOrder(200);
        second.setListener(this);
        b(second);
        // The second sprite gets g(0), the same value the back sprite receives when a fade begins.
        second.g(0);

        pair = new RoundRobin(first, second);

        // Only the first sprite starts with a transform; the second waits until the first finishes
        // and a fade hands over.
        first.setTransform(WallpaperTransitions.createRandomTransition());
        first.startTransform(DURATION_LONG);
    }

    private void armFadeOut() {
        getFrontSprite().loadNextResource(new CrossFadeStarter(this));
    }

    @Override
    public void a() {
        super.a();

        boolean done = true;
        if (state != STATE_DONE) {
            switch (state) {
            case STATE_START:
                startTime = SystemClock.uptimeMillis();
                state = STATE_RUNNING;
                // On this first running call currentAlpha is still 0, so the front gets g(255) and
                // the back g(0).
                done = false;
                break;

            case STATE_RUNNING:
                if (startTime >= 0) {
                    // Example: with duration 1000 and 250 ms elapsed the ratio is 0.25, so
                    // currentAlpha is 63.75, the front gets 191.25 and the back 63.75; from 1000
                    // ms on the ratio clamps to 1 and done is set.
                    float normalizedTime = (float) (SystemClock.uptimeMillis() - startTime)
                            / duration;
                    done = normalizedTime >= 1.0f;

                    currentAlpha = startAlpha + (endAlpha - startAlpha)
                            * Math.min(normalizedTime, 1.0f);
                }
                break;
            }

            // On the finishing call the last value is not applied; instead the front sprite loads
            // its next image, and the swap follows through the CrossFadeStarter callback.
            if (done) {
                state = STATE_DONE;
                armFadeOut();
            } else {
                getFrontSprite().g(255 - currentAlpha);
                getBackSprite().g(currentAlpha);

                a_();
            }
        }
    }

    public void startFade(long durationMillis) {
        startAlpha = 0f;
        endAlpha = 255f;
        currentAlpha = 0f;
        duration = durationMillis;
        state = STATE_START;

        a_();
    }

    @Override
    public void onTransformFinished(TransformSprite sprite) {
        // TransformSprite clears its effect when a transform ends, and startTransform throws
        // without one, so the back sprite needs a fresh transition before CrossFadeStarter starts
        // it.
        getBackSprite().setTransform(WallpaperTransitions.createRandomTransition());

        startFade(DURATION_SHORT);
    }
    
    @Override
    public void b(c child) {
        super.b(child);
        
        // This registration covers both sprites, which are LifecycleListeners added through b() in
        // the constructor; c() unregisters before calling super.
        if (child instanceof LifecycleListener) {
            LifecycleDispatcher.register((LifecycleListener) child);
        }
    }

    @Override
    public boolean c(c child) {
        if (child instanceof LifecycleListener) {
            LifecycleDispatcher.unregister((LifecycleListener) child);
        }
        
        return super.c(child);
    }
    
    public TransformSprite getFrontSprite() {
        return (TransformSprite) pair.current();
    }

    public TransformSprite getBackSprite() {
        return (TransformSprite) pair.peekNext();
    }
}
