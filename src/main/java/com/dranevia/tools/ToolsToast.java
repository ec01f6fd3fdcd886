/*
 * Shows toasts from any thread; calls made off the main thread are posted to the main looper
 * first. The public overloads differ only in the context they pass and in short or long duration.
 */
package com.dranevia.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dranevia.MApplication;

/**
 * 吐司提示；不在主线程调用时转到主线程显示
 */
public class ToolsToast {

    /**
     * The handler is bound to the main looper when the class loads, so it can post from any
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(String msg) {
        show(MApplication.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(MApplication.getInstance(), msg, Toast.LENGTH_LONG);
    }

    public static void TextToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String msg, final int duration) {
        // On the main thread the toast is shown right away; otherwise it is shown when the main
        // thread runs the posted task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            // The context, message and duration are captured as final values, so the posted task
            // shows exactly what was passed in.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}
