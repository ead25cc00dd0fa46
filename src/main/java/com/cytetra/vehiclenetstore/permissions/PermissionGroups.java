package com.cytetra.vehiclenetstore.permissions;

import android.Manifest;

/**
 * 权限组
 */
public class PermissionGroups {

    /** 定位 */
    public static final String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
}
