/*
 * String helpers: isEmpty defers to CheckUtils, isEqual uses TextUtils.equals, which treats two
 * nulls as equal, and toThreadKey adds a prefix to the name.
 */
package com.cytetra.vehiclenetstore.util;

import android.text.TextUtils;

/**
 * 字符串判断与线程 key
 */
public class ThreadKeyUtils {

    public static boolean isEmpty(String s) {
        return CheckUtils.isEmpty(s);
    }

    public static boolean isEqual(String s1, String s2) {
        return TextUtils.equals(s1, s2);
    }

    /**
     * 线程名对应的线程池 key
     */
    public static String toThreadKey(String name) {
        // For example, "upload" becomes "thread_upload", and null becomes "thread_null".
        return "thread_" + name;
    }
}
