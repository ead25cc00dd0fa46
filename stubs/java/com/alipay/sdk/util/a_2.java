// Stand-in for the Alipay SDK's H5 payment result (a_2 as the app names it): a() is the address to return to.
package com.alipay.sdk.util;

public class a_2 {

    private final String returnUrl;

    public a_2(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String a() {
        return returnUrl;
    }
}
