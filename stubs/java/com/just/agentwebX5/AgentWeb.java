// Stand-in for the AgentWeb (X5) library: puts a given WebView into a parent, wires its clients, loads the first URL, and helps with page JavaScript, back and lifecycle.
package com.just.agentwebX5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /** Starts building on activity: then a(parent, layoutParams) ... a(webView), the clients, b().a().a(url). */
    public static Builder a(Activity activity) {
        return new Builder();
    }

    /** Calls page JavaScript functions. */
    public JsAccess c() {
        return new JsAccess();
    }

    /** Adds JavaScript interfaces to the page. */
    public JsInterfaces j() {
        return new JsInterfaces();
    }

    /** Hands the activity's resume, pause and destroy on to the WebView. */
    public Lifecycle b() {
        return new Lifecycle();
    }

    /** Goes back one page when the WebView can; returns whether it did. */
    public boolean e() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The activity result for a page's file chooser; this stand-in opens none, so there is nothing to hand on. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public static class Builder {
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private WebChromeClient webChromeClient = new WebChromeClient();
        private WebViewClient webViewClient = new WebViewClient();
        private i.c titleCallback;

        /** The view the WebView is added to, with these layout params. */
        public Builder a(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Asks for the default progress indicator; this stand-in draws none. */
        public Builder a() {
            return this;
        }

        /** The progress indicator's colour; this stand-in draws none. */
        public Builder a(int color) {
            return this;
        }

        public Builder a(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder a(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder a(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** Told each page title. */
        public Builder a(i.c titleCallback) {
            this.titleCallback = titleCallback;
            return this;
        }

        /** Adds the WebView to the parent and sets its clients. */
        public Prepared b() {
            parent.addView(webView, layoutParams);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    webChromeClient.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    webChromeClient.onReceivedTitle(view, title);
                    if (titleCallback != null) {
                        titleCallback.a(view, title);
                    }
                }
            });
            return new Prepared(new AgentWeb(webView));
        }
    }

    public static class Prepared {
        private final AgentWeb agentWeb;

        Prepared(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public Prepared a() {
            return this;
        }

        /** Loads url and hands over the AgentWeb. */
        public AgentWeb a(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class JsAccess {

        /** Calls the page function with the given string arguments, e.g. a("latLng", "39.9", "116.4"). */
        public void a(String method, String... params) {
            StringBuilder script = new StringBuilder(method).append('(');
            for (int k = 0; k < params.length; k++) {
                if (k > 0) {
                    script.append(',');
                }
                script.append('\'').append(params[k].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(script.append(')').toString(), null);
        }

        /** Calls the page function with no arguments. */
        public void b(String method) {
            a(method);
        }
    }

    public class JsInterfaces {

        /** Makes object's @JavascriptInterface methods callable from the page as window.name. */
        @SuppressLint("JavascriptInterface")
        public JsInterfaces a(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class Lifecycle {

        public void a() {
            webView.onResume();
        }

        public void b() {
            webView.onPause();
        }

        /** Stops the WebView, takes it out of its parent and destroys it. */
        public void c() {
            webView.stopLoading();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
