package com.cytetra.vehiclenetstore.network.support;

/**
 * Installs response handlers on the given callback holder. ApiClient only creates it.
 */
public class ResponseHandlerInstaller {

    private final RequestCallbackHolder requestCallbackHolder;

    public ResponseHandlerInstaller(RequestCallbackHolder requestCallbackHolder) {
        this.requestCallbackHolder = requestCallbackHolder;
    }
}
