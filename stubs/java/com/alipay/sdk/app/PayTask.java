// Stand-in for the Alipay SDK's PayTask: no URL is taken over as a payment, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Always "not intercepted": the page loads the URL itself and the callback is never called.
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
