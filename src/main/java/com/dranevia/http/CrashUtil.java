/*
 * Renders a throwable's full printed stack trace, causes included, into one String through an
 * in-memory writer.
 */
package com.dranevia.http;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息
 */
public class CrashUtil {

    /**
     * 异常的完整堆栈文字
     */
    public static String Exception2String(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        // Flushes before reading so no text stays in the PrintWriter's buffer.
        pw.flush();
        return sw.toString();
    }
}
