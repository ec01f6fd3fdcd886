/*
 * Formats the current time as year-month-day hour:minute in 24-hour time.
 */
package com.dranevia.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class ToolDate {

    /**
     * 当前时间，如 "2017-05-08 14:30"
     */
    public static String currentTime() {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
