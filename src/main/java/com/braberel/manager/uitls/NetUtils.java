/*
 * Two connectivity checks of different strength. One only asks whether the active network is
 * connected; the other asks whether the system has validated it for internet access.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    /** 当前有已连接的网络 */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 当前网络已被系统验证能访问互联网 */
    public static boolean hasNetworkPing(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        // NET_CAPABILITY_VALIDATED is set only after the system's own connectivity probe has
        // succeeded, so a captive-portal Wi-Fi reports connected but not validated.
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
