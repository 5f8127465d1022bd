/*
 * Null-safe string helpers: a non-empty check and a null-to-empty replacement.
 */
package com.zenbeno.libs.utils;

public class StringUtil {

    //非 null 且非空
    public static boolean isFine(String s) {
        return s != null && s.length() > 0;
    }

    public static String getFineText(String s) {
        return s == null ? "" : s;
    }
}
