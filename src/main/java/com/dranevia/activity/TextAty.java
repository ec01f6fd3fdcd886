/*
 * Counts down from 60 to 0 on screen, one step per second. start shows a value, stores the next
 * value in counterTime and posts the shared runnable, and the runnable calls start again with that
 * value. The chain stops after 0 is shown, or when onDestroy removes the pending runnable.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;

/**
 * 倒计时页面：每秒减一，到 0 停止
 */
public class TextAty extends BaseActivity {
    TextView textTime;
    int counterTime = 60;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run() {
            // counterTime is read when run executes, not when this Runnable was created.
            start(counterTime);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_text);
        textTime = (TextView) findViewById(R.id.text_time);
        start(counterTime);
    }

    void start(int time) {
        textTime.setText(time + "秒");
        if (time > 0) {
            counterTime = time - 1;
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a pending runnable would still call start and set text on a screen that is
        // already destroyed.
        handler.removeCallbacks(runnable);
    }
}
