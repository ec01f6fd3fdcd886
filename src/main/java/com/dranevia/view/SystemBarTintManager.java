package com.dranevia.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar: a view the height of the status bar is put at
 * the top of the window's decor view. Without a translucent status bar there is nothing to tint.
 */
public class SystemBarTintManager {
    private boolean mStatusBarAvailable;
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        mStatusBarAvailable = (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (mStatusBarAvailable) {
            int height = 0;
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                height = activity.getResources().getDimensionPixelSize(resId);
            }
            mStatusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            params.gravity = android.view.Gravity.TOP;
            mStatusBarTintView.setLayoutParams(params);
            mStatusBarTintView.setVisibility(View.GONE);
            ((ViewGroup) win.getDecorView()).addView(mStatusBarTintView);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (mStatusBarAvailable) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setTintColor(int color) {
        if (mStatusBarAvailable) {
            mStatusBarTintView.setBackgroundColor(color);
        }
    }
}
