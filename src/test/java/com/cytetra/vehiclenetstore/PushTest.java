/*
 * Exercises push handling with no network. push() hands a payload to IntentPushRemindService as a
 * pass-through message, the app posts a notification, and tap() replays that notification's saved
 * broadcast into a new InformationReceiver. After a tap, next() is expected to find the screen
 * that the receiver started. Other tests call NotificitionManager.showNotification directly with
 * extras or with an index. They also check that a non-object payload posts nothing and that the
 * stored push setting is applied at the next launch. notifications() reads Robolectric's
 * NotificationManager shadow, and onlyNotification insists on exactly one posted notification.
 */
package com.cytetra.vehiclenetstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cytetra.vehiclenetstore.getui_push.InformationReceiver;
import com.cytetra.vehiclenetstore.getui_push.IntentPushRemindService;
import com.cytetra.vehiclenetstore.getui_push.NotificitionManager;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.activity.WelcomeActivity;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPendingIntent;

/** Push: a pass-through message becomes a notification whose tap opens the page it names. */
public class PushTest extends AppTestBase {

    @Test
    public void aMessageWithAUrlPostsANotificationWhoseTapOpensThatPage() {
        String url = "http://charging.example/h5/latestActivity.htm";
        // msgAlert becomes the notification text, and url names the page the tap must load.
        push("{\"msgId\":7,\"msgType\":1,\"msgAlert\":\"EU5 test drive\",\"url\":\"" + url + "\"}");

        Notification notification = onlyNotification();
        assertEquals("EU5 test drive", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        tap(notification);
        HtmlActivity html = next(HtmlActivity.class);
        // The WebView is found by walking the activity's view tree, so no view id is assumed.
        assertEquals(url, shadowOf(webViewIn(html)).getLastLoadedUrl());
    }

    @Test
    public void aMessageWithoutAUrlOpensTheMainScreen() {
        // Without a url field, the tap leads to MainActivity instead of HtmlActivity.
        push("{\"msgId\":8,\"msgType\":1,\"msgAlert\":\"Welcome\"}");

        tap(onlyNotification());
        next(MainActivity.class);
    }

    @Test
    public void theExtrasGivenWithANotificationReachItsTap() {
        Bundle extras = new Bundle();
        extras.putString("url", "http://charging.example/h5/latestActivity.htm");
        // The bundle's url is what routes the tap to HtmlActivity, so the extras must survive into
        // the notification's broadcast.
        NotificitionManager.showNotification(app(), "e车城", "EU5 test drive", InformationReceiver.class, extras);

        tap(onlyNotification());
        next(HtmlActivity.class);
    }

    @Test
    public void anIndexedNotificationOpensTheTargetAppAndStillShowsWhenThatAppIsMissing() {
        NotificitionManager.showNotification(app(), "e车城", "Charging done", 3);
        // Before any target is installed, the notification still posts but carries no
        // contentIntent, so tap() cannot be used on it.
        assertNull(onlyNotification().contentIntent);

        ComponentName target = new ComponentName("com.nari.cattle", "com.nari.cattle.MainActivity");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(target);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes the component findable as its package's launch activity.
        packages.addIntentFilterForActivity(target, launcher);
        NotificitionManager.showNotification(app(), "e车城", "Charging done", 3);
        // A second post with index 3 still leaves exactly one notification, so it replaced the
        // first rather than adding a new one.
        ShadowPendingIntent tap = shadowOf(onlyNotification().contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(target, tap.getSavedIntent().getComponent());
    }

    @Test
    public void aPayloadThatIsNotAJsonObjectPostsNothing() {
        // The payload is valid JSON, but an array rather than an object.
        push("[1]");

        assertTrue(notifications().isEmpty());
    }

    @Test
    public void theStoredSettingOffpushTurnsPushOffAtTheNextLaunch() {
        SharedPreferences pushState = app().getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        launch(WelcomeActivity.class);
        // Lets delayed work posted by the launch run before the flag is read.
        pass(2000);
        // The default is the opposite of the expected value, so a missing key fails the check; the
        // second check below does the same with true.
        assertTrue(pushState.getBoolean("push_turned_on", false));

        PreferencesHelper.getInstance().putString("on_off_push", "offpush");
        launch(WelcomeActivity.class);
        pass(2000);
        assertFalse(pushState.getBoolean("push_turned_on", true));
    }

    /** What the push server does: hands a pass-through message to the registered service. */
    private static void push(String payload) {
        IntentPushRemindService service = Robolectric.setupService(IntentPushRemindService.class);
        // The payload goes in as UTF-8 bytes, addressed to this app's package name.
        service.onReceiveMessageData(app(), new GTTransmitMessage("appId", "task-1", "msg-1",
                payload.getBytes(StandardCharsets.UTF_8), app().getPackageName(), "client-1"));
        // Runs the work queued by the service so the notification exists before it is read.
        idle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications();
        // Fails on zero or on several notifications, so a test cannot pass on a leftover or
        // duplicate one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** A tap sends the notification's broadcast to InformationReceiver. */
    private static void tap(Notification notification) {
        // The saved intent is what the PendingIntent would send. Its component is checked here,
        // and then the receiver is called by hand.
        Intent broadcast = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(InformationReceiver.class.getName(), broadcast.getComponent().getClassName());
        new InformationReceiver().onReceive(app(), broadcast);
    }

    private static WebView webViewIn(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static WebView find(View view) {
        // Depth-first: returns the first WebView met, or null when the tree has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
