/*
 * Shows a short text in a transparent PopupWindow just above a view, moves it up while fading it,
 * and dismisses the window when the animation ends. The constructor and setText size the window
 * from the measured text via measureSize. show reads that size to place the window, so sizing must
 * come first.
 */
package com.dranevia.effect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Floating text (e.g. "+1") that rises DISTANCE dp above a view while fading out, then goes away.
 */
public class GoodView extends PopupWindow implements IGoodView {
    private final Context mContext;
    private final TextView mGood;
    /**
     * DISTANCE in pixels, added to the window height as room for the text to rise.
     */
    private final int mDistance;

    public GoodView(Context context) {
        super(context);
        mContext = context;
        mDistance = dp(DISTANCE);
        RelativeLayout layout = new RelativeLayout(context);
        mGood = new TextView(context);
        mGood.setIncludeFontPadding(false);
        mGood.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
        mGood.setTextColor(TEXT_COLOR);
        mGood.setText(TEXT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom alignment starts the text right at the anchor and leaves the space above it free.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(mGood, params);
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // With touch and focus off, touches go to the views underneath.
        setTouchable(false);
        setOutsideTouchable(false);
        measureSize();
    }

    public void setText(String text) {
        mGood.setText(text);
        measureSize();
    }

    private void measureSize() {
        // UNSPECIFIED on both axes gives the text's natural size: a 60×30 px text with mDistance
        // 90 makes a 60×120 window.
        mGood.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        setWidth(mGood.getMeasuredWidth());
        setHeight(mDistance + mGood.getMeasuredHeight());
    }

    /**
     * Shows the text centred over v and starts the rise-and-fade animation.
     */
    public void show(View v) {
        // Calls made while the window is shown are ignored, so animations do not stack.
        if (isShowing()) {
            return;
        }
        // showAsDropDown places the window below v's bottom-left corner. Moving it up by both
        // heights puts the window's bottom at v's top, and the x offset centres it: v 200 wide and
        // a window 60 wide give 70.
        showAsDropDown(v, v.getWidth() / 2 - getWidth() / 2, -v.getHeight() - getHeight());
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, dp(FROM_Y_DELTA), -dp(TO_Y_DELTA)));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        // Holds the last frame so the text does not reappear before dismiss runs.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so that dismiss runs after the animation callback has returned.
                mGood.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mGood.startAnimation(set);
    }

    private int dp(int value) {
        // The cast truncates: 10 at density 2.75 gives 27.
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }
}
