/*
 * Returns the app's cache directory on external storage, or null when it is not available.
 */
package com.dranevia.tools;

import android.content.Context;

import java.io.File;

/**
 * 按系统版本调用的方法
 */
public class MethodsCompat {

    /**
     * 外部存储上的应用缓存目录（2.2 起才有），不可用时为 null
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
