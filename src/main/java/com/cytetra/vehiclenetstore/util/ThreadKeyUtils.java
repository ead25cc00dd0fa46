package com.cytetra.vehiclenetstore.util;

/**
 * 字符串判断与线程 key
 */
public class ThreadKeyUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    /**
     * 线程名对应的线程池 key
     */
    public static String toThreadKey(String name) {
        return "thread_" + name;
    }
}
