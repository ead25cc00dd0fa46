// Stand-in for the Getui push SDK's PushManager: a made-up client id kept in SharedPreferences, an on/off flag, feedback answered true.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * No push server is reached. State lives in the SharedPreferences file {@link #PREFS_NAME}:
 * the client id under {@link #KEY_CLIENT_ID} and the on/off flag (boolean) under
 * {@link #KEY_PUSH_TURNED_ON}. Messages reach the app when a run calls the callbacks of its
 * {@link GTIntentService} directly.
 */
public class PushManager {

    public static final String PREFS_NAME = "getui_push";
    public static final String KEY_CLIENT_ID = "client_id";
    public static final String KEY_PUSH_TURNED_ON = "push_turned_on";

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers this device: the client id is made here if there is none yet.
     */
    public void initialize(Context context, Class<?> serviceClass) {
        getClientid(context);
    }

    /**
     * Nothing to register with: a run hands messages to the service's callbacks itself.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }

    /**
     * Made once (32 hex digits) and kept, so it is the same after a restart.
     */
    public synchronized String getClientid(Context context) {
        SharedPreferences prefs = prefs(context);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_TURNED_ON, true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean(KEY_PUSH_TURNED_ON, false).apply();
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
