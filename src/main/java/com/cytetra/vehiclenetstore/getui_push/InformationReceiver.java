/*
 * Turns a tapped-notification broadcast into a screen launch: a non-blank "url" extra opens
 * HtmlActivity with every incoming extra copied over, and anything else opens MainActivity.
 */
package com.cytetra.vehiclenetstore.getui_push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.util.CheckUtils;

public class InformationReceiver extends BroadcastReceiver {

    private static final String TAG = InformationReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        if (bundle == null || CheckUtils.isBlank(bundle.getString("url"))) {//不是带url就直接去到主页
            Intent activityIntent = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        } else {
            Intent activityIntent = new Intent(context, HtmlActivity.class);
            // The whole bundle is copied, so HtmlActivity receives "url" plus any other extras the
            // broadcast carried.
            activityIntent.putExtras(bundle);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        }


    }
}
