/*
 * startActivityForResult packs the requested permissions into an extra and launches this activity.
 * onCreate asks the system only for those where PermissionChecker.hasAnyDenied is true, and
 * finishes at once with PERMISSIONS_GRANTED when none remain. Otherwise the system's answer
 * arrives in onRequestPermissionsResult, which turns it into one of two result codes. The caller
 * receives that code under its own requestCode.
 */
package com.cytetra.vehiclenetstore.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请页：申请传入的权限，全部授予时返回 PERMISSIONS_GRANTED，有一项被拒绝时返回 PERMISSIONS_DENIED。
 */
public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    /**
     * onRequestPermissionsResult does not check this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限申请的请求码
    private static final String EXTRA_PERMISSIONS = "com.cytetra.vehiclenetstore.permission.extra_permission";

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance skips the check, so the permission request is not sent a second
        // time.
        if (savedInstanceState != null) {
            return;
        }
        PermissionChecker checker = new PermissionChecker(this);
        List<String> denied = new ArrayList<>();
        // getStringArrayExtra returns null when the extra is missing, and the loop then throws, so
        // this activity must be launched through startActivityForResult.
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (checker.hasAnyDenied(permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            allPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false when grantResults is empty, as it is when the request is interrupted, so an
        // interrupted request counts as denied.
        boolean granted = grantResults.length > 0;
        // Every result is checked; for example, results {GRANTED, DENIED} leave granted false and
        // return PERMISSIONS_DENIED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            setResult(PERMISSIONS_DENIED);
            finish();
        } else {
            allPermissionsGranted();
        }
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }
}
