/*
 * Per-tick update for HighlightTextView: moves destRect across the view, redraws frameBitmap with
 * the stroke overlay clipped to the mask, then invalidates so onDraw paints the result.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * 更新需要动画的view的事件回调。
 *
 */
class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HighlightTextView  view;
    
    ShimmerUpdateListener(HighlightTextView view) {
        super();
        this.view = view;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animationValue = (Float) animation.getAnimatedValue();
        if (animationValue <= 1.0f) {
            if (view.destRect == null) {
                view.destRect = new Rect(0, 0, view.sourceBitmap.getWidth(),
                        view.sourceBitmap.getHeight());
            }
            // 动画位移值
            int offset = view.sourceBitmap.getWidth() * 2 + view.getWidth();

            // 当前bitmap对象的rect位置对象
            int currentLeft = (int) (offset * animationValue - view.sourceBitmap.getWidth());
            view.destRect.offsetTo(currentLeft, 0);

            // 描边图绘制的起始位置
            int maskStartOffset = (int) (view.sourceBitmap.getWidth() - (offset * animationValue));

            // 通过paint的alpha值来实现效果
            Canvas drawCanvas = new Canvas(view.frameBitmap);
            // The last frame is cleared, so only the overlay's current position shows.
            view.frameBitmap.eraseColor(Color.TRANSPARENT);
            view.overlayDrawable.setBounds(maskStartOffset, 0, maskStartOffset + view.getWidth(),
                    view.getHeight());
            view.overlayDrawable.draw(drawCanvas);
            if (animationValue < 0.5f) {
                view.alphaPaint.setAlpha(255);
            } else if (animationValue >= 0.5f && animationValue <= 0.8f) {
                // Fades from 0.9 at 0.5 (alpha 229) down to 0 at 0.8.
                float alpha = (animationValue - 0.8f) * -3.0f;
                int alphaInt = (int) (alpha * 255);
                view.alphaPaint.setAlpha(alphaInt);

            } else {
                view.alphaPaint.setAlpha(0);
            }
            // SRC_IN keeps mask pixels only where the overlay was just drawn.
            drawCanvas.drawBitmap(view.sourceBitmap, null, view.sourceRect, view.maskPaint);
            view.invalidate();
        }

    }
}
