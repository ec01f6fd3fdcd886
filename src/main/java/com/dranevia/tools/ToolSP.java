/*
 * Reads, writes and removes string values in one private SharedPreferences file named "config".
 * Every call opens the file through the given context.
 */
package com.dranevia.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取（同一个文件）
 */
public class ToolSP {

    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取值，没有时返回 ""
     */
    public static String get(Context context, String key) {
        // Callers cannot tell a missing key from a stored empty string.
        return sp(context).getString(key, "");
    }

    public static void set(Context context, String key, String value) {
        // commit writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        sp(context).edit().putString(key, value).commit();
    }

    public static void delete(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
