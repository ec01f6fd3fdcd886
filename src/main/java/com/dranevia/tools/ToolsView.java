/*
 * Static view helpers. One swaps a ViewPager's internal scroller for a fixed-speed one through
 * reflection. The other shows a full-screen popup, keeping it in a static field so that opening a
 * new one first closes the one still showing.
 */
package com.dranevia.tools;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dranevia.view.ViewPagerFixedSpeedScroller;

import java.lang.reflect.Field;

public class ToolsView {
    /**
     * 设置ViewPager滑动速度
     * @param viewPager
     */
    public static void initViewPagerScroll(View viewPager){
        try {
            // Replaces ViewPager's private mScroller field with a ViewPagerFixedSpeedScroller that
            // is set to a 2500 duration. Any reflection failure is swallowed and leaves the
            // default scroller in place.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerFixedSpeedScroller mScroller = new ViewPagerFixedSpeedScroller(viewPager.getContext(), new AccelerateInterpolator());
            mField.set(viewPager, mScroller);
            mScroller.setmDuration(2500);
        } catch (Exception e) {
        }
    }

    private static PopupWindow popView;

    /**
     * 顶部弹框
     *
     * @param mRootView
     * @param view
     * @param onDismissListener
     */
    public static void showTopPopupWindow(View mRootView, View view, PopupWindow.OnDismissListener onDismissListener) {
        // Dismisses a popup still showing from an earlier call before the static field is
        // overwritten.
        if (popView != null && popView.isShowing()) {
            popView.dismiss();
        }
        popView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 必须设置背景才可以实现点击外部消失效果...
        popView.setBackgroundDrawable(new ColorDrawable(0));
        // 设置外部可点击
        popView.setOutsideTouchable(true);
        popView.setFocusable(true);
        // The popup is shown anchored to mRootView through the VdsAgent call. The dismiss listener
        // is attached only after showing.
        VdsAgent.showAsDropDown(popView, mRootView);
        popView.setOnDismissListener(onDismissListener);
    }
}
