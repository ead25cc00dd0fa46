package com.cytetra.vehiclenetstore.network.support;

/**
 * Holder for request callbacks. ApiClient only creates it.
 */
public class RequestCallbackHolder {

    public RequestCallbackHolder() {
    }
}
