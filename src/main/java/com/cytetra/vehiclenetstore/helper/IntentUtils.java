/*
 * Starts an activity and logs a missing target, such as an implicit intent no installed app
 * accepts, instead of crashing.
 */
package com.cytetra.vehiclenetstore.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 打开页面；找不到页面时不崩溃，返回 false
     */
    public static boolean safeStartActivity(Context context, Intent intent) {
        // Only ActivityNotFoundException is caught; other failures, such as a SecurityException,
        // still reach the caller.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
