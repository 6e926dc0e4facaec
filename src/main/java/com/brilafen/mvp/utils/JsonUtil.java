/*
 * Parses JSON text into an instance of a given class through one shared Gson, which is safe to
 * reuse across threads.
 */
package com.brilafen.mvp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * json 转对象.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * null for empty or unparsable JSON.
     */
    public static <T> T toEntity(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Catching Exception also covers JSON whose shape does not fit cls.
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
