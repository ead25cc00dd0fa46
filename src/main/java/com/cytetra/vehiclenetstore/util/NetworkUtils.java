/*
 * Connectivity checks built on ConnectivityManager. isNetworkConnected asks whether the active
 * network is connected, and isWifiError asks whether the active connection is Wi-Fi behind a
 * captive portal. isNetworkAvailable, hasWifiError and isWifiRestricted only forward to those two.
 */
package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * 当前连着的wifi是否受限（需要先在网页上登录才能上网）
     */
    public static boolean isWifiError(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Mobile data, no network, or a network still connecting all return false before the
        // capability check.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return false;
        }
        // getActiveNetwork and getNetworkCapabilities need API 23, so older systems report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // NET_CAPABILITY_CAPTIVE_PORTAL is set while the network asks for a sign-in page
            // before it gives internet access.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        }
        return false;
    }

    public static boolean hasWifiError(Context context) {
        return isWifiError(context);
    }

    public static boolean isWifiRestricted(Context context) {
        return isWifiError(context);
    }
}
