// Stand-in for the Tencent X5 browser SDK: progress and title callbacks of a WebView (forwarded from android.webkit).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
