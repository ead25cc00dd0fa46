// Stand-in for the AgentWeb (X5) library: holder of the page title callback type i.c.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class i {

    /** Told the title of each page the WebView shows. */
    public interface c {
        void a(WebView view, String title);
    }
}
