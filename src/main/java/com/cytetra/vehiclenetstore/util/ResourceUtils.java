/*
 * Thin static wrappers that look up a drawable, color or string by resource id; the drawable and
 * color go through ContextCompat, which handles older API levels.
 */
package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {

    public static Drawable getDrawable (Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
