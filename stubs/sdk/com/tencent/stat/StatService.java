/* Stand-in for the Tencent MTA analytics SDK: sessions are not collected (no-ops). */
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
