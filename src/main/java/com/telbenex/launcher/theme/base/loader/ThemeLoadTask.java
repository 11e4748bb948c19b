/*
 * Runnable that loads a theme through its ThemeLoader. The first run does one-time CommonUtils
 * setup, flagged on the owner, and every run then passes the unzip flag, package and paths to
 * owner.load.
 */
package com.telbenex.launcher.theme.base.loader;

import com.telbenex.launcher.cmbase.utils.CommonUtils;
import com.telbenex.launcher.theme.MainApplication;

/**
 * 主题加载的task
 *
 */
class ThemeLoadTask implements Runnable {
    final ThemeLoader owner;
    final boolean unzip;
    final String themePkg;
    final String[] paths;

    ThemeLoadTask(ThemeLoader owner, boolean unzip, String themePkg, String[] paths) {
        super();
        this.owner = owner;
        this.unzip = unzip;
        this.themePkg = themePkg;
        this.paths = paths;
    }

    @Override
    public void run() {
        //首次运行时进行初始化，并设置初始化标志。
        if (!owner.initialized) {
            // The flag is set before init so later tasks skip the setup.
            owner.initialized = true;
            CommonUtils.init(MainApplication.getInstance());
        }
        owner.load(unzip, themePkg, paths);
    }
}
