/*
 * Reports whether any of a set of runtime permissions is currently denied for the app. It uses
 * ContextCompat.checkSelfPermission against the application context that is taken once, at
 * construction.
 */
package com.cytetra.vehiclenetstore.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stops at the first denied permission. With no arguments the loop never runs and the result
     * is false.
     */
    public boolean hasAnyDenied(String... permissions) {
        boolean result = false;
        for (String permission : permissions) {
            if (isDenied(permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_DENIED;
    }
}
