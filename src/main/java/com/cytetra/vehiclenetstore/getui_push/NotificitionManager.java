/*
 * Posts system notifications that use the app logo as both icons, play the default sound and
 * dismiss themselves when tapped. Two overloads deliver the tap as a broadcast to a caller-given
 * receiver class: one attaches the caller's bundle and the other only a "url" extra. Both post
 * under id 2, so each new one replaces the last. The third overload launches another installed
 * app's launcher activity and takes its notification id from the caller. Each overload builds its
 * notification from scratch on every call, and the overloads share no state.
 */
package com.cytetra.vehiclenetstore.getui_push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import com.sgcc.evs.evshome.R;

public class NotificitionManager {
    private static final String TAG = NotificitionManager.class.getSimpleName();

    public static void showNotification(Context context, String title, String text, Class receiver, Bundle bundle) {
        Intent notificationIntent = new Intent(context, receiver);
        notificationIntent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT means intents for the same receiver class match
        // regardless of extras, so the existing PendingIntent is reused with its extras replaced
        // by this call's.
        PendingIntent pendingIntent = PendingIntent. getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // The cast assumes the logo resource decodes to a BitmapDrawable; a vector or adaptive
        // icon would throw ClassCastException here.
        Bitmap bmp = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.logo)).getBitmap();
        long when = System.currentTimeMillis();
        // setAutoCancel removes the notification on tap; DEFAULT_SOUND adds only the default
        // sound, not vibration or lights.
        mBuilder.setContentTitle(title).setContentText(text).setLargeIcon(bmp).setSmallIcon(R.mipmap.logo)
                .setTicker(title)
                .setWhen(when).setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 2 is shared with the url overload, so a notification from either one replaces
        // the one shown before.
        mNotificationManager.notify(2, mBuilder.build());
    }

    public static void showNotification(Context context, String url, String title, String text, Class receiver) {
        Intent notificationIntent = new Intent(context, receiver);
        Bundle extras=new Bundle();
        extras.putString("url",url);
        notificationIntent.putExtras(extras);
        // Same PendingIntent matching as the bundle overload: only the latest "url" survives for a
        // given receiver class.
        PendingIntent pendingIntent = PendingIntent. getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Bitmap bmp = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.logo)).getBitmap();
        long when = System.currentTimeMillis();
        mBuilder.setContentTitle(title).setContentText(text).setLargeIcon(bmp).setSmallIcon(R.mipmap.logo)
                .setTicker(title)
                .setWhen(when).setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(2, mBuilder.build());
    }

    /**
     * index is the notification id: distinct values give separate entries, and a repeated value
     * replaces the earlier one.
     */
    public static void showNotification(Context context, String title, String text, int index) {
        // getLaunchIntentForPackage returns null when that package is not installed; the
        // notification then shows with no tap action.
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage("com.nari.cattle");
        // NEW_TASK starts the launched app in its own task, and RESET_TASK_IF_NEEDED resets that
        // task to its root when it is brought forward.
        PendingIntent pendingIntent = notificationIntent == null ? null : PendingIntent.getActivity(context, 0,
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Bitmap bmp = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.logo)).getBitmap();
        long when = System.currentTimeMillis();
        mBuilder.setContentTitle(title).setContentText(text).setLargeIcon(bmp).setSmallIcon(R.mipmap.logo)
                .setTicker(title)
                .setWhen(when).setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(index, mBuilder.build());
    }
}
