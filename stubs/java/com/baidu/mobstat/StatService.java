// Stand-in for the Baidu Mobile Statistics SDK: the calls are accepted and nothing is recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
