/*
 * Builds one Intent across calls: addParameter puts String extras on it, and forward starts the
 * target activity with them and then replaces the Intent, so id=5 reaches only the next screen
 * opened.
 */
package com.dranevia.base;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转：先 addParameter 放入参数，再 forward 打开页面
 */
public class Operation {

    private Activity mActivity;
    private Intent mIntent = new Intent();

    public Operation(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 参数作为 Intent 的 extra 传给下一个页面
     */
    public void addParameter(String key, String value) {
        mIntent.putExtra(key, value);
    }

    /**
     * 打开页面，带上已加入的参数；参数随后清空
     */
    public void forward(Class<?> activity) {
        mIntent.setClass(mActivity, activity);
        mActivity.startActivity(mIntent);
        mIntent = new Intent();
    }
}
