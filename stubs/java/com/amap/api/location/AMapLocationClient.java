// Stand-in for the AMap location SDK's AMapLocationClient: answers with Android's last known location instead of AMap's service.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Each startLocation() answers the listener once, on the main thread. The options change nothing
 * here.
 */
public class AMapLocationClient {

    /** Error code given when no provider has a last known location (or permission is missing). */
    static final int ERROR_NO_LOCATION = 12;

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the last known location of the first provider that has one; with none, the answer
     * carries ERROR_NO_LOCATION.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getAllProviders()) {
                last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    break;
                }
            }
        } catch (SecurityException e) {
            last = null;
        }
        final AMapLocation result = last != null ? new AMapLocation(last)
                : new AMapLocation("lbs", ERROR_NO_LOCATION);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    /** Ends the client: an answer still pending reaches no listener. */
    public void onDestroy() {
        listener = null;
    }
}
