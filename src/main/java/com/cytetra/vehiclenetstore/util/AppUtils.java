/*
 * Reads the push SDK's client id for the application and saves it under "client_id" in the
 * preferences.
 */
package com.cytetra.vehiclenetstore.util;

import com.cytetra.vehiclenetstore.ECarApplication;
import com.igexin.sdk.PushManager;

/**
 * 应用相关
 */
public class AppUtils {

    /**
     * 取推送的 client_id 存入配置，供上传时读取
     */
    public static void uploadClientId() {
        // The value is saved exactly as the SDK returns it, even when the SDK has no id yet.
        String clientId = PushManager.getInstance().getClientid(ECarApplication.getInstance());
        PreferencesHelper.getInstance().putString("client_id", clientId);
    }
}
