/*
 * Converts dp to pixels using the display density, either from a given context or from the
 * application instance.
 */
package com.dranevia.tools;

import android.content.Context;

import com.dranevia.MApplication;

/**
 * 单位换算（按屏幕密度）
 */
public class ToolUnit {

    public static int dip2px(float dpValue) {
        return dip2px(MApplication.getInstance(), dpValue);
    }

    public static int dipTopx(float dpValue) {
        // This gives the same result as dip2px(float).
        return dip2px(MApplication.getInstance(), dpValue);
    }

    /**
     * dp 转为 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before casting rounds positive results to the nearest pixel. 3dp at density
        // 1.5 is 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
