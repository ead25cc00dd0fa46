/*
 * Helpers for opening another app: isPackageInstalled defers to CheckUtils, and
 * startComponentWithToken starts the named activity of another package with the login token in the
 * "tokenn" extra.
 */
package com.cytetra.vehiclenetstore.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 打开其他应用
 */
public class AppLauncher {

    public static boolean isPackageInstalled(Context context, String packageName) {
        return CheckUtils.isPackageInstalled(context, packageName);
    }

    /**
     * 打开指定应用的页面，并把登录 token 带过去（对方以 "tokenn" 读取，同 WelcomeActivity）
     */
    public static void startComponentWithToken(Context context, String packageName, String className, String token) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.putExtra("tokenn", token);
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity Context such as the
        // application; the component must exist, or startActivity throws
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
