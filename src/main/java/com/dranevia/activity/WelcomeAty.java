/*
 * Splash screen shown full-screen for two seconds, after which it opens GuideAty on the first
 * launch or MainAty on later ones, and then finishes. The isSouponStart flag in the "Guide"
 * preferences records whether the guide has already been opened.
 */
package com.dranevia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.dranevia.R;

public class WelcomeAty extends Activity {
    private Context mContext;
    private final Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置页面的布局
        setContentView(R.layout.aty_welcome);
        mContext = this;

        //2秒后打开下一个页面
        mHandler.postDelayed(new Runnable() {
            public void run() {
                SharedPreferences sharedataStart = mContext.getSharedPreferences("Guide",
                        Context.MODE_PRIVATE);
                // A missing key reads as true, so a fresh install goes to the guide.
                Boolean isSouponStart = sharedataStart.getBoolean("isSouponStart", true);
                if (isSouponStart) {
                    //第一次安装软件
                    mContext.startActivity(new Intent(mContext, GuideAty.class));
                    SharedPreferences.Editor editor = sharedataStart.edit();
                    // The flag is cleared only after the guide has been started, and commit writes
                    // it synchronously, so every later launch goes to MainAty.
                    editor.putBoolean("isSouponStart", false);
                    editor.commit();
                } else {
                    //不是第一次进入
                    mContext.startActivity(new Intent(mContext, MainAty.class));
                }
                //关闭启动页
                finish();
            }
        }, 2000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving within the two seconds drops the pending runnable and finishes, so neither
        // GuideAty nor MainAty is opened.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }
}
