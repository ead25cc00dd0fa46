/*
 * Keeps the running Application in a static field, sets up the shared PreferencesHelper, and
 * tracks every activity from creation to destruction so exitApp can finish them all. Push payloads
 * arrive through sendMessage from any thread. The static main-looper handler passes each message's
 * string to showNotification. That method parses the string as JSON, appends a NotificationMsgBeen
 * to the static list and posts a system notification through NotificitionManager. getInstance and
 * showNotification depend on onCreate having run first.
 */
package com.cytetra.vehiclenetstore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cytetra.vehiclenetstore.bean.NotificationMsgBeen;
import com.cytetra.vehiclenetstore.getui_push.InformationReceiver;
import com.cytetra.vehiclenetstore.getui_push.NotificitionManager;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存应用实例、偏好设置与打开的页面，并把推送消息发成通知。
 */
public class ECarApplication extends Application {

    /**
     * Set in onCreate; null before then.
     */
    private static ECarApplication instance;

    /** 最近创建的内嵌h5页面，关闭后为 null */
    public static HtmlActivity htmlActivity;
    /** 当前在前台的页面 */
    public static BaseActivity baseActivity;
    /** 收到的推送消息 */
    public static List<NotificationMsgBeen> notificationMsgBeens = new ArrayList<>();

    private static boolean activityVisible;

    /** 所有打开的页面，exitApp 时逐个关闭 */
    private final List<Activity> activities = new ArrayList<>();

    /** 推送消息在主线程处理 */
    private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj must be a String, otherwise this cast throws on the main thread.
            showNotification((String) msg.obj);
            // Returning true marks the message as handled here, so the handler does no further
            // handling of it.
            return true;
        }
    });

    public static ECarApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance and later notifications see the instance before
        // anything else runs.
        instance = this;
        PreferencesHelper.setInstance(new PreferencesHelper(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Together with the removal in onActivityDestroyed, activities holds each activity
                // from creation until destruction, in creation order. A recreated activity is a
                // new object, so it is added again.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    /**
     * 退出应用：关闭所有打开的页面
     */
    public void exitApp() {
        // Iterates over a copy, because finishing leads to onActivityDestroyed removing entries
        // from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 推送消息（msg.obj 为 JSON 字符串），交给主线程发通知
     */
    public static void sendMessage(Message msg) {
        // May be called from any thread; the handler queues messages and runs showNotification for
        // each on the main thread in arrival order.
        handler.sendMessage(msg);
    }

    /**
     * JSON 对象以外的内容不发通知。带 url 的消息点击后打开 HtmlActivity，否则打开首页。
     */
    private static void showNotification(String data) {
        JSONObject json;
        try {
            // A payload that is not a JSON object, such as a plain word, throws here and is
            // dropped with no list entry and no notification.
            json = new JSONObject(data);
        } catch (JSONException e) {
            return;
        }
        NotificationMsgBeen msgBeen = new NotificationMsgBeen();
        // Missing string fields become null, and a missing msgType or msgId becomes 0. The parsed
        // message is stored before the notification is shown.
        msgBeen.setClientId(json.optString("clientId", null));
        msgBeen.setMsgType(json.optInt("msgType"));
        msgBeen.setMsgId(json.optInt("msgId"));
        msgBeen.setMsgAlert(json.optString("msgAlert", null));
        notificationMsgBeens.add(msgBeen);

        String title = "e车城";
        String text = msgBeen.getMsgAlert();
        // optString returns an empty string when url is absent, which sends the message down the
        // else branch.
        String url = json.optString("url");
        if (CheckUtils.isNotBlank(url)) {
            NotificitionManager.showNotification(instance, url, title, text, InformationReceiver.class);
        } else {
            NotificitionManager.showNotification(instance, title, text, InformationReceiver.class, new Bundle());
        }
    }
}
