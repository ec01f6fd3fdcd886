/*
 * Base activity that, in onCreate, casts the application to MApplication and builds one Operation
 * bound to this activity; getOperation returns null until onCreate has run.
 */
package com.dranevia.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dranevia.MApplication;

/**
 * 所有页面的基类：提供 mApplication 和页面跳转的 Operation
 */
public class BaseActivity extends FragmentActivity {

    protected MApplication mApplication;
    private Operation mBaseOperation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MApplication) getApplication();
        mBaseOperation = new Operation(this);
    }

    public Operation getOperation() {
        return mBaseOperation;
    }
}
