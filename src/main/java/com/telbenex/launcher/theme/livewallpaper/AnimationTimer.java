package com.telbenex.launcher.theme.livewallpaper;

/**
 * 动画时间控制器
 * <p/>
 */
public class AnimationTimer {
    /**
     * 获取这一帧的时间值
     *
     * @param startTime   开始的时间点
     * @param delay       动画延迟的时间
     * @param duration    动画执行的时间
     * @return elapsedFraction
     */
    public static float elapsedFraction(long startTime, float delay, float duration) {
        float elapsedFraction = 0.0F;
        // Returns 0 at exactly startTime. Otherwise the result is clamped to 0..1. With delay 200
        // and duration 1000, 700 ms elapsed gives 0.5.
        if (System.currentTimeMillis() != startTime) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            elapsedFraction = (elapsedTime - delay) / duration;
            //动画执行完毕
            if (elapsedFraction > 1.0F) elapsedFraction = 1.0F;
            //动画尚未开始，得到的值小于0
            if (elapsedFraction < 0.0F) elapsedFraction = 0.0F;
        }
        return elapsedFraction;
    }

}
