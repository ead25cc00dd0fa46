package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * <b>类名称：</b>ScreenUtils<br>
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 使用数组缓存，提高运行效率
     */
    public static int[] screenSize;

    /**
     * <pre>
     *   * 获取屏幕分辨率
     * </pre>
     *
     * @param context context
     * @return int[]
     */
    public static int[] getScreenSize(Context context) {
        // The cache is only reused when width > 480 and height > 800 and the display still has
        // that size. A 1080x1920 reading is kept until a rotation, while 480x800 is re-read on
        // every call.
        DisplayMetrics current = context.getResources().getDisplayMetrics();
        if (screenSize == null || screenSize[0] <= 480 || screenSize[1] <= 800
                || screenSize[0] != current.widthPixels || screenSize[1] != current.heightPixels) {
            screenSize = new int[2];
        } else {
            return screenSize;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenSize[0] = dm.widthPixels;
        screenSize[1] = dm.heightPixels;
        // The cached array itself is returned, so a caller writing into it changes what later
        // callers see.
        return screenSize;
    }

    /**
     * <pre>
     *   * 获取屏幕宽
     * </pre>
     *
     * @param context context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    /**
     * <pre>
     *   * 获取屏幕高
     * </pre>
     *
     * @param context context
     * @return int
     */
    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }
}
