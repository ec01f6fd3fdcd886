/*
 * Base fragment that, in onCreate, creates an Operation for the host activity and colours the
 * host's status bar. getOperation returns that Operation, so it is null until onCreate has run.
 * setStatusBarColor is static and can be applied to any activity.
 */
package com.dranevia.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dranevia.R;
import com.dranevia.view.SystemBarTintManager;

public class BaseFragment extends Fragment{

    private Operation mBaseOperation = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseOperation = new Operation(getActivity());
        setStatusBarColor(getActivity());
    }

    public Operation getOperation() {
        return mBaseOperation;
    }

    /**
     * On API 19 and 20 the status bar is made translucent. From API 21 that flag is cleared again,
     * content is laid out beneath the bar, and the window draws the bar's background itself in the
     * yangt colour. On every version SystemBarTintManager then applies the same colour.
     */
    public static void setStatusBarColor(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = mActivity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                win.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(mActivity.getResources().getColor(R.color.yangt));
            }
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(mActivity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(mActivity.getResources().getColor(R.color.yangt));
    }
}
