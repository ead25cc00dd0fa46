package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * lastClickTime is static, so isClickAllowed throttles across the whole process, not per view.
 */
public class CheckUtils {
    private static final String TAG = CheckUtils.class.getSimpleName();
    private static long lastClickTime;
    private static final int CLICK_INTERVAL_MS = 500;
    /**
     * 字符串分割符。
     */
    public static final char[] SEPARATORS = { ' ', ',', ';' };

    /**
     * <pre>
     * 如果str 是null或空串，返回***，否则返回str本身.
     * </pre>
     *
     * @param str The str
     * @return the string
     */
    public static String maskIfBlank(String str) {
        // Whitespace-only input also counts as blank and returns "***".
        if (str == null || str.trim().equals("")) {
            return "***";
        }
        return str;
    }

    public static boolean isEmpty(String s) {
        // Unlike isBlank, whitespace counts as content here, so " " is not empty.
        return (s == null) || (s.length() <= 0);
    }

    public static boolean isEmpty(Map m) {
        return (m == null) || (m.isEmpty());
    }

    public static boolean isInvalidDate(Date d) {
        // Any Date whose getTime() is under 100000, such as new Date(0), counts as invalid.
        return (d == null) || (d.getTime() < 100000L);
    }

    public static boolean isEmptyObject(Object o) {
        if (o == null) {
            return true;
        }
        if ((o instanceof Date)) {
            return isInvalidDate((Date) o);
        }
        return false;
    }



    public static boolean isZeroOrEmpty(String n) {
        // Only the exact texts "", "0" and "0.0" count as zero; "0.00" and " 0" do not.
        return (n == null) || (n.equals("")) || (n.equals("0")) || (n.equals("0.0"));
    }

    public static boolean equalsNonEmpty(String s1, String s2) {
        // Two null or empty strings give false, not true.
        if ((isEmpty(s1)) || (isEmpty(s2))) {
            return false;
        }
        return s1.equals(s2);
    }

    public static boolean looseEquals(Object o1, Object o2) {
        // Identical references, including two nulls, are equal; a single null is not. The mixed
        // Byte, Character and String pairs below are equal when their texts are.
        if (o1 == o2) {
            return true;
        }
        if ((o1 == null) || (o2 == null)) {
            return false;
        }
        if (((o1 instanceof Byte)) && ((o2 instanceof Character))) {
            return o1.toString().equals(o2.toString());
        }
        if (((o1 instanceof Character)) && ((o2 instanceof Byte))) {
            return o1.toString().equals(o2.toString());
        }
        if (((o1 instanceof String)) && ((o2 instanceof Byte))) {
            return o1.toString().equals(o2.toString());
        }
        if (((o1 instanceof Byte)) && ((o2 instanceof String))) {
            return o1.toString().equals(o2.toString());
        }
        if (((o1 instanceof Character)) && ((o2 instanceof String))) {
            return o1.toString().equals(o2.toString());
        }
        if (((o1 instanceof String)) && ((o2 instanceof Character))) {
            return o1.toString().equals(o2.toString());
        }
        return o1.equals(o2);
    }

    /**
     * 判断一个字符串是否为null或空值.
     *
     * @param value
     *            the value
     * @return true, if string 为空.
     */
    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank.
        if (value == null || value.trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 判断一个字符串是否非空.
     *
     * @param value
     *            the value
     * @return true, if value 非空.
     */
    public static boolean isNotBlank(String value) {
        if (value == null || value.trim().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Checks if is null.
     *
     * @param value
     *            the value
     * @return true, if is null
     */
    public static boolean isNull(Object value) {
        if (value == null) {
            return true;
        }

        return false;
    }

    /**
     * Checks if is not null.
     *
     * @param value
     *            the value
     * @return true, if is not null
     */
    public static boolean isNotNull(Object value) {
        if (value != null) {
            return true;
        }

        return false;
    }

    /**
     * <pre>
     * 判断一个List是否是空.
     * </pre>
     *
     * @param list
     *            the list
     * @return true, if list为空.
     */
    public static boolean isEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }

        return false;
    }

    /**
     * <pre>
     * 判断一个List是否非空.
     * </pre>
     *
     * @param list
     *            the list
     * @return true, if list 非空.
     */
    public static boolean isNotEmpty(List list) {
        if (list != null && list.size() != 0) {
            return true;
        }

        return false;
    }

    /**
     * 字符串的分割方法，按单个分割符字符分割。<br>
     * <pre>
     * 如果 {@code str} 为<code>null</code>或者<code>size <= 0</code>, 返回空字符串数组。
     * </pre>
     *
     * @param str <CODE> String </CODE> 字符串。
     * @param separator 分割符字符。
     * @return 字符串数组。
     */
    public static String[] split(String str, char separator) {
        // Empty or null input returns an empty array before any separator array is built.
        return isEmpty(str) ? new String[0] : split(str, new char[] { separator });
    }

    /**
     * 字符串的分割方法，使用 {@link java.lang.String#split(String)} 方法。<br>
     *
     * @param str <CODE> String </CODE> 字符串。
     * @param regex 正则表达式。
     * @return 字符串数组。
     */
    public static String[] split(String str, String regex) {
        // Uses String.split semantics: str must not be null and trailing empty strings are
        // dropped.
        return str.split(regex);
    }

    /**
     * 字符串的分割方法。<br>
     * <pre>
     * 如果 {@code str} 为<code>null</code>或者<code>size <= 0</code>, 返回空字符串数组。
     * </pre>
     *
     * @param str <CODE> String </CODE> 要分割的字符串。
     * @param separators 分割符字符。
     * @return 字符串数组。
     */
    public static String[] split(String str, char[] separators) {

        String[] ret = null;

        if (isEmpty(str)) {
            ret = new String[0];
        } else {
            // A null or empty separator array falls back to SEPARATORS: space, comma and
            // semicolon.
            if ((separators == null) || (separators.length <= 0)) {
                separators = SEPARATORS;
            }
            List<String> params = new ArrayList(10);
            StringBuffer partial = new StringBuffer();

            int i = 0;

            for (int len = str.length(); i < len; i++) {
                boolean matched = false;
                for (int j = 0; j < separators.length; j++) {
                    if (str.charAt(i) == separators[j]) {
                        matched = true;
                        break;
                    }
                }

                if (matched) {
                    // Leading and repeated separators yield no empty tokens, so "a,,b" gives ["a",
                    // "b"].
                    if (partial.length() <= 0)
                        continue;
                    params.add(partial.toString());
                    partial.setLength(0);
                } else {
                    partial.append(str.charAt(i));
                }
            }

            // The final token has no separator after it, so it is flushed here.
            if (partial.length() > 0) {
                params.add(partial.toString());
            }
            ret = new String[params.size()];
            for (i = 0; i < ret.length; i++) {
                ret[i] = params.get(i);
            }

        }

        return ret;
    }


    /**
     * 打印Map（k,v）。
     * @param map Map.
     * @param tag tag
     */
    public static void logMap(Map<String ,String> map,String tag){
        Log.d(tag, "mapLog: 通过Map.entrySet遍历key和value");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.d(tag, "key= " + entry.getKey() + " and value= " + entry.getValue());
        }
    }

    /**
     * 判断包是否已经安装
     *
     * @param context
     * @param packageName 需要判断的包名
     * @return boolean
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            // NameNotFoundException means the package is absent; any other outcome counts as
            // installed.
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    //防止快速点击
    public static boolean isClickAllowed() {
        //获取当前时间值
        long currentTime = System.currentTimeMillis();
        //比较两次点击时间值：小于设定的时间则表示是快速点击操作
        boolean isAllowed = (currentTime - lastClickTime) >= CLICK_INTERVAL_MS;
        //记录下本次的点击时间值
        lastClickTime = currentTime;
        // lastClickTime is updated even on a rejected click. Clicks at 0, 300 and 600 ms allow
        // only the first, since each gap is under 500.
        return isAllowed;
    }

    public static boolean isValidPassword(String password) {
        // Requires at least one digit, one letter and one of !@#$%^&*_- with no whitespace, and
        // sets no length limit, so "a1!" passes.
        String regex = "^(?=.*\\d)(?=.*[a-zA-Z])(?=.*[!@#$%^&*_-])\\S+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

}
