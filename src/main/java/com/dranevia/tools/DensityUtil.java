/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.dranevia.tools;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class DensityUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
