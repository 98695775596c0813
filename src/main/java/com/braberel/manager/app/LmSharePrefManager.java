/*
 * Writes one string into a named SharedPreferences file through the application context, with an
 * asynchronous apply; it can be used only after the application's onCreate.
 */
package com.braberel.manager.app;

import android.content.Context;

/**
 * 按名字分组保存的 SharedPreferences。
 */
public class LmSharePrefManager {

    public static void put(String spName, String key, String value) {
        LMmanagerApplicaotion.context.getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
