/* Stand-in for the Baidu mobile analytics SDK: page events are not collected (no-ops). */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }
}
