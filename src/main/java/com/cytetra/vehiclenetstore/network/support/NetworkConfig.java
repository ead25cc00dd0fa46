package com.cytetra.vehiclenetstore.network.support;

import android.content.Context;

/**
 * Network settings for the given context. ApiClient only creates it.
 */
public class NetworkConfig {

    private final Context context;

    public NetworkConfig(Context context) {
        this.context = context;
    }
}
