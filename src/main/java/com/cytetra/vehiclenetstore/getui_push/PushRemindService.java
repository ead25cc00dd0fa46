package com.cytetra.vehiclenetstore.getui_push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service handed to PushManager.initialize for the push SDK to run in. It offers no binding.
 */
public class PushRemindService extends Service {

    private static final String TAG = PushRemindService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
