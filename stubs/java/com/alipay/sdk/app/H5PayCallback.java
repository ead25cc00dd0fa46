// Stand-in for the Alipay SDK's H5PayCallback: told the result of a payment taken over from a page.
package com.alipay.sdk.app;

import com.alipay.sdk.util.a_2;

public interface H5PayCallback {

    void onPayResult(a_2 result);
}
