/*
 * Text view that paints a looping highlight sweep over its text. It builds a mask bitmap, a stroke
 * overlay, an empty frame bitmap the size of the mask, and a repeating animator. On each tick the
 * animator's ShimmerUpdateListener redraws the frame and moves destRect. onDraw paints that frame
 * on top of the text at destRect. The animation runs only while the view is attached to a window.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cmcm.gl.widget.GLTextView;
import com.telbenex.launcher.theme.R;

/**
 * 需要动画效果描边文字的view。
 *
 */
public class HighlightTextView extends GLTextView {
    Paint alphaPaint;
    private ValueAnimator animator;
    /**
     * sourceBitmap is the mask image; frameBitmap, the same size, is the scratch bitmap redrawn on
     * every tick.
     */
    Bitmap sourceBitmap, frameBitmap;
    Drawable overlayDrawable;
    Paint maskPaint;
    /**
     * destRect stays null until the first animation tick, so nothing is overlaid before then.
     */
    Rect sourceRect, destRect;
    private PorterDuffXfermode xfermode;

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        maskPaint = new Paint();
        alphaPaint = new Paint();
        overlayDrawable = getResources().getDrawable(R.drawable.stroke);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        maskPaint.setXfermode(xfermode);

        Drawable maskDrawable = getResources().getDrawable(R.drawable.mask);
        // The mask drawable must be a BitmapDrawable or this cast fails.
        sourceBitmap = ((BitmapDrawable) maskDrawable).getBitmap();
        sourceRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        frameBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Values run from 0 to 1.5, and the listener ignores values above 1.0, so the last third
        // of each cycle is a pause between sweeps.
        animator = ValueAnimator.ofFloat(0.0f, 1.5f);
        animator.setDuration(2100);
        animator.setStartDelay(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ShimmerUpdateListener(this));
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * 开始动画
     */
    public void startAnimation() {

        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (destRect != null && frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, sourceRect, destRect, alphaPaint);
        }
    }

}
