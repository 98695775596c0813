/*
 * Turns a JSON array string into a typed ArrayList using Gson.
 */
package com.braberel.manager.ui.home.main.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtils {

    /**
     * Returns an empty list for a null or empty string; otherwise it parses the text into
     * JsonObjects first and then converts each one to clazz.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> mList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<ArrayList<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
            for (JsonObject jsonObject : jsonObjects) {
                // fromJson()将jsonObject转化为T类型并返回
                mList.add(new Gson().fromJson(jsonObject, clazz));
            }
        }
        return mList;
    }
}
