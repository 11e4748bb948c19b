/*
 * Static registry that forwards live-wallpaper onResume, onPause and onDestroy to registered
 * LifecycleListeners in registration order. init must run before any other call, or
 * checkInitialized throws. release clears and nulls the list, so calls fail again until init runs.
 * Calling init again replaces the list and drops any existing listeners.
 */
package com.telbenex.launcher.theme.livewallpaper;

import java.util.ArrayList;

/**
 * 用来分发liveWallpaper的生命周期
 * <p/>
 */
public class LifecycleDispatcher {
    private static ArrayList listeners;

    /**
     * 注册到分发队列里面
     */
    public static void register(LifecycleListener listener) {
        checkInitialized();
        // Duplicates are allowed, so a listener registered twice is called twice; unregister
        // removes one occurrence.
        listeners.add(listener);
    }

    /**
     * 初始化队列
     */
    public static void init() {
        listeners = new ArrayList();
    }


    /**
     * 生命周期分发：on resume
     */
    public static void dispatchResume() {
        checkInitialized();
        for (int i = 0; i < listeners.size(); i++) {
            ((LifecycleListener) listeners.get(i)).onResume();
        }
    }

    /**
     * 将观察者从分发队列中移除
     */
    public static void unregister(LifecycleListener listener) {
        checkInitialized();
        listeners.remove(listener);
    }

    /**
     * 生命周期分发：on pause
     */
    public static void dispatchPause() {
        checkInitialized();
        for (int i = 0; i < listeners.size(); i++) {
            ((LifecycleListener) listeners.get(i)).onPause();
        }
    }

    /**
     * 生命周期分发：onDestroy
     */
    public static void dispatchDestroy() {
        checkInitialized();
        for (int i = 0; i < listeners.size(); i++) {
            ((LifecycleListener) listeners.get(i)).onDestroy();
        }
    }

    public static void release() {
        checkInitialized();
        listeners.clear();
        listeners = null;
    }

    /**
     * 检测是否初始化完成
     */
    private static void checkInitialized() {
        if (listeners == null) throw new RuntimeException("Not init.");
    }

}
