/*
 * Rejects a click that comes less than 500 ms after the last accepted one, using a single
 * process-wide timestamp.
 */
package com.braberel.manager.uitls;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class FastClickLimited {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the very first call is never fast, even when elapsedRealtime is still near
     * zero.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    /** 距上次点击不到 500 毫秒算连点 */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // Only accepted clicks move the timestamp: clicks at 1000, 1300 and 1500 ms are accepted,
        // rejected and accepted.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
