package com.telbenex.launcher.theme.livewallpaper;

/**
 * LifecycleDispatcher calls these on each registered listener, in registration order, for the
 * wallpaper engine's resume, pause and destroy.
 */
public interface LifecycleListener {

    /**
     * on Resume
     */
    void onResume();

    /**
     * on Pause
     */
    void onPause();

    /**
     * on Destroy
     */
    void onDestroy();
}
