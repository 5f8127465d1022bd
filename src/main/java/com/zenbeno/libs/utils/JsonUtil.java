/*
 * Reads values out of nested JSON without throwing. The private `get` walks the keys one level at
 * a time, and each public getter turns a missing or wrongly typed result into its default.
 */
package com.zenbeno.libs.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * keys 为逐层路径，如 ("goodsList", "list")；取不到时返回默认值
 */
public class JsonUtil {

    public static JSONObject string2Json(String json) {
        try {
            // Both null input and malformed input return null.
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String GetStringDefault(JSONObject obj, String def, String... keys) {
        Object v = get(obj, keys);
        // Missing values and JSON null both give `def`. Other values become text, so the number 12
        // gives "12".
        return v == null || v == JSONObject.NULL ? def : String.valueOf(v);
    }

    public static JSONArray GetJSONArrayDefault(JSONObject obj, JSONArray def, String... keys) {
        Object v = get(obj, keys);
        // A value that exists but is not an array also gives `def`.
        return v instanceof JSONArray ? (JSONArray) v : def;
    }

    public static JSONObject GetJSONObject(JSONObject obj, String key) {
        Object v = get(obj, key);
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    private static Object get(JSONObject obj, String... keys) {
        Object v = obj;
        for (String key : keys) {
            // The walk stops when an intermediate value is not an object. For keys ("a","b") where
            // "a" holds a string, the result is null.
            if (!(v instanceof JSONObject)) return null;
            v = ((JSONObject) v).opt(key);
        }
        return v;
    }
}
