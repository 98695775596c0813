/*
 * Sets up a SwipeRefreshLayout's color and listener and drives its spinner.
 */
package com.braberel.manager.uitls;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braberel.manager.R;

/**
 * 下拉刷新
 */
public class RefreshUtils {

    private static final long REFRESH_DELAY = 300;

    public static void initSwipeRefresh(Context context, SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setColorSchemeColors(ContextCompat.getColor(context, R.color.highlight_text));
        layout.setOnRefreshListener(listener);
    }

    /** 先显示刷新圈，稍后再执行刷新 */
    public static void refreshDelay(Context context, SwipeRefreshLayout layout, Runnable refresh) {
        layout.setRefreshing(true);
        // The spinner appears at once and the refresh runs 300 ms later on the UI thread, giving
        // it time to show. The caller must later call refreshComplete to hide it.
        layout.postDelayed(refresh, REFRESH_DELAY);
    }

    public static void refreshComplete(Context context, SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
