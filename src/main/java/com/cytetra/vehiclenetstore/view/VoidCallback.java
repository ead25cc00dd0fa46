/*
 * Callback with a single no-argument method, onComplete, for signalling that some work has ended.
 */
package com.cytetra.vehiclenetstore.view;

/**
 * 无参数的回调
 */
public interface VoidCallback {
    void onComplete();
}
