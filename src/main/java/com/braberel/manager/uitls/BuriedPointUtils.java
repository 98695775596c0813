/*
 * Forwards analytics events to Umeng's MobclickAgent, with or without attributes.
 */
package com.braberel.manager.uitls;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点：事件交给友盟统计
 */
public class BuriedPointUtils {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** 带参数的事件，参数作为事件属性上报 */
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        // The map is copied into a HashMap<String, Object> because onEventObject takes Object
        // values. A null params map throws here.
        MobclickAgent.onEventObject(context, eventId, new HashMap<String, Object>(params));
    }
}
