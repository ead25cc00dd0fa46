/*
 * Shows short toasts from any thread by posting them to a main-looper Handler; all four public
 * methods end in show.
 */
package com.cytetra.vehiclenetstore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cytetra.vehiclenetstore.ECarApplication;

/**
 * 短提示。可在任意线程调用，提示总在主线程弹出。
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so posted work runs on the UI thread
     * whichever thread calls show.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so a toast posted after a screen closes still
                // shows; it appears only when the post runs, not during the call.
                Toast.makeText(ECarApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showShortToast(String text) {
        show(text);
    }
}
