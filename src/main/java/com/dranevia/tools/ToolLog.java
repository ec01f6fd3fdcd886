/*
 * Writes debug logs under a single fixed tag.
 */
package com.dranevia.tools;

import android.util.Log;

/**
 * 日志
 */
public class ToolLog {

    private static final String TAG = "dranevia";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", so Log.d never gets null.
        Log.d(TAG, String.valueOf(msg));
    }
}
