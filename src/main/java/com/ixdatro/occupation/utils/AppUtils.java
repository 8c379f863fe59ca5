/*
 * Two static helpers. One is a one-second tap guard whose last accepted time is shared by every
 * caller in the process. The other looks up the app's own version code.
 */
package com.ixdatro.occupation.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

/**
 * 防重复点击、版本号
 */
public class AppUtils {
    // 两次有效点击的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    // 上次有效点击的时间（elapsedRealtime），初值保证第一次点击有效
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * 距上次有效点击至少 1 秒时返回 true（可以执行），并记下这次的时间
     */
    public static boolean isFastClick() {
        // elapsedRealtime only moves forward and keeps counting through sleep, so changing the
        // wall clock neither unlocks nor freezes the guard.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted taps move the window: taps at 0, 600 and 1200 ms accept 0 and 1200 and
            // reject 600.
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives 0 instead of an exception.
            return 0;
        }
    }
}
