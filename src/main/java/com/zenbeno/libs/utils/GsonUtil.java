/*
 * Parses JSON into a given class with one shared Gson instance. Malformed input becomes null
 * instead of an exception, so callers must check for null.
 */
package com.zenbeno.libs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {

    private static final Gson gson = new Gson();

    //解析失败返回 null
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
