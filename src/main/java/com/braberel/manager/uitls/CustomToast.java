/*
 * Wraps Toast so callers can pass either text or a string resource. For failed requests, it picks
 * a fallback text when the server message is null or empty. Every helper ends in a LENGTH_SHORT
 * toast, except the two long variants.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.braberel.manager.R;

/**
 * 提示语：普通提示、长提示，以及请求失败时的网络/服务器错误提示
 */
public class CustomToast {

    public static void makeToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, int resId) {
        makeToast(context, context.getString(resId));
    }

    public static void makeLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Same as makeLongToast.
     */
    public static void showLongText(Context context, String msg) {
        makeLongToast(context, msg);
    }

    /** 有服务器返回的信息就提示它，没有就提示网络异常 */
    public static void makeNetErrorToast(Context context, String msg) {
        makeNetErrorToast(context, msg, context.getString(R.string.toast_net_error));
    }

    /** 有服务器返回的信息就提示它，没有就提示 defaultMsg */
    public static void makeNetErrorToast(Context context, String msg, String defaultMsg) {
        // A null or empty msg gives defaultMsg; any other msg is shown as it is.
        makeToast(context, TextUtils.isEmpty(msg) ? defaultMsg : msg);
    }

    public static void netError(Context context) {
        makeToast(context, R.string.toast_net_error);
    }

    public static void serverError(Context context) {
        makeToast(context, R.string.toast_server_error);
    }

    /** 没有网络时提示无网络，有网络时提示网络异常 */
    public static void noNetOrNetError(Context context) {
        // NetUtils.hasNetwork decides which text to show: no network gives toast_no_net, and a
        // network that is present but failed gives toast_net_error.
        makeToast(context, NetUtils.hasNetwork(context) ? R.string.toast_net_error : R.string.toast_no_net);
    }

    /** 有错误信息就提示它，没有就提示服务器异常 */
    public static void showError(Context context, String msg) {
        // Unlike makeNetErrorToast, the fallback here is the server error text.
        makeToast(context, TextUtils.isEmpty(msg) ? context.getString(R.string.toast_server_error) : msg);
    }
}
