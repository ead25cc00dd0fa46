// Stand-in for the AgentWeb (X5) library: the cookie helpers, kept in android.webkit.CookieManager.
package com.just.agentwebX5;

import android.webkit.CookieManager;

public class c {

    /** Stores cookie (a "name=value" pair) for url. */
    public static void a(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
    }

    /** The cookies kept for url, or null when there are none. */
    public static String a(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
