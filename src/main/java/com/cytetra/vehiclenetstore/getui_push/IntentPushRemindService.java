/*
 * Handles callbacks from the push SDK's intent service and acts only on pass-through messages; the
 * other callbacks are empty. A pass-through message is first acknowledged to the push service with
 * feedback code 90001. Its payload is then read as text and, when it parses as a JSON object,
 * posted to ECarApplication as a Message with what 0. A null payload or text that is not a JSON
 * object is dropped after the acknowledgement.
 */
package com.cytetra.vehiclenetstore.getui_push;

import android.content.Context;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.cytetra.vehiclenetstore.ECarApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentPushRemindService extends GTIntentService {

    private static final String TAG = IntentPushRemindService.class.getSimpleName();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    /**
     * 此方法用于接收和处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // Feedback goes out before the payload is checked, so it is sent even for payloads that
        // are then dropped.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // The String constructor decodes with the platform default charset, which is UTF-8 on
            // Android.
            String data = new String(payload);
            if (isJson(data)) {
                sendMessage(data, 0);
            }
        }

    }

    /**
     * True only when the whole text parses as one JSON object; "[1,2]" or "hello" return false
     * because JSONObject rejects them.
     */
    public static boolean isJson(String jsonStr) {
        boolean isJsonStr = false;
        try {
            new JSONObject(jsonStr);
            isJsonStr = true;
        } catch (JSONException e) {
            isJsonStr = false;
        }
        return isJsonStr;
    }

    /**
     * 接收 cid 状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Message.obtain takes a Message from the shared pool; what tells message kinds apart and obj
     * carries the JSON text.
     */
    private void sendMessage( String data, int what ) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        ECarApplication.sendMessage(msg);
    }

}
