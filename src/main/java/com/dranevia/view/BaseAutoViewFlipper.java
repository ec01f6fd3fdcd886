/*
 * Builds a swipeable, optionally self-advancing image carousel inside a FrameLayout. A ViewFlipper
 * fills the area, and a title line at bottom left and a row of dots at bottom right are layered
 * over it. Subclasses hand setImages a list of urls and titles; it builds one ImageView and one
 * dot per url and shows page 0. Page changes from the timer, a fling or setImages all go through
 * showPage, which wraps the index and repaints the dots and title. The timer is a self-reposting
 * Runnable that restartLoop cancels and re-arms; it is dropped on detach and re-armed on attach.
 */
package com.dranevia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * Image carousel shared by AutoViewFlipper and AutoViewFlipper2: turns to the next picture every
 * few seconds while looping, follows swipes, reports taps, and shows an optional title and page dots.
 */
public class BaseAutoViewFlipper extends FrameLayout {
    /**
     * Delay in milliseconds between automatic page turns, also applied after a fling before the
     * next turn.
     */
    private static final int INTERVAL = 3000;
    private final ViewFlipper mFlipper;
    private final LinearLayout mIndicator;
    private final TextView mTitle;
    private final GestureDetector mGesture;
    private List<String> mTitles;
    /**
     * Loop, title and indicator flags are remembered so setImages can reapply them after
     * rebuilding the pages.
     */
    private boolean mLoop;
    private boolean mShowTitle;
    private boolean mShowIndicator;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Advances one page and posts itself again, so once posted it keeps running every INTERVAL
     * until removeCallbacks. restartLoop removes any pending copy first, so repeated calls don't
     * stack chains.
     */
    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            showPage(mFlipper.getDisplayedChild() + 1);
            postDelayed(this, INTERVAL);
        }
    };

    public BaseAutoViewFlipper(Context context) {
        this(context, null);
    }

    public BaseAutoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives both overlays 8dp of padding. dp truncates, e.g. 8 at density 2.75 gives 22 px.
        int pad = dp(8);
        mFlipper = new ViewFlipper(context);
        addView(mFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        mTitle.setPadding(pad, pad, pad, pad);
        // The title and the dots start hidden; setShowTitle and setShowIndicator reveal them.
        mTitle.setVisibility(GONE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.LEFT));
        mIndicator = new LinearLayout(context);
        mIndicator.setPadding(pad, pad, pad, pad);
        mIndicator.setVisibility(GONE);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.RIGHT));
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A mostly sideways drag asks the parent, such as a vertical scroller, not to
                // intercept, so the fling can reach this view. Vertical drags are left to the
                // parent.
                if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A negative x velocity is a right-to-left swipe and shows the next page; a
                // positive one shows the previous page. showPage wraps past either end, and
                // restartLoop then gives the new page a full INTERVAL.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showPage(mFlipper.getDisplayedChild() + (velocityX < 0 ? 1 : -1));
                    restartLoop();
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Reports the index of the page now on screen, which is also its position in the
                // list given to setImages.
                if (mOnItemClickListener != null && mFlipper.getChildCount() > 0) {
                    mOnItemClickListener.onItemClickListener(mFlipper.getDisplayedChild());
                }
                return true;
            }
        });
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        restartLoop();
    }

    public void setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
        mTitle.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        mIndicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    /**
     * The cast holds because the indicator was added with FrameLayout LayoutParams in the
     * constructor. Only the horizontal part changes; the dots stay at the bottom.
     */
    public void setIndicatorGravity(Gravity gravity) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        int horizontal = gravity == Gravity.left ? android.view.Gravity.LEFT
                : gravity == Gravity.center ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.RIGHT;
        lp.gravity = android.view.Gravity.BOTTOM | horizontal;
        mIndicator.setLayoutParams(lp);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the pictures (urls) and their titles (may be null) and shows the first one.
     */
    protected void setImages(List<String> images, List<String> titles) {
        // The titles list is kept by reference and read on each showPage. A null or shorter list
        // gives empty title text.
        mTitles = titles;
        mFlipper.removeAllViews();
        mIndicator.removeAllViews();
        // Each url gets a full-size, centre-cropped ImageView and a matching 6dp dot with 3dp side
        // margins, so dot i belongs to page i. The picture is requested through ImageManager.
        ImageManager imageManager = new ImageManager(getContext());
        for (int i = 0; i < images.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mFlipper.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageManager.loadUrlImage(images.get(i), image);
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            mIndicator.addView(dot, dotParams);
        }
        // showPage(0) also gives the new dots their round backgrounds, which they lack until then.
        // The flags are then reapplied and the timer re-armed; the timer starts only with at least
        // two pages.
        showPage(0);
        setShowTitle(mShowTitle);
        setShowIndicator(mShowIndicator);
        restartLoop();
    }

    private void showPage(int index) {
        int count = mFlipper.getChildCount();
        if (count == 0) {
            return;
        }
        // Wraps any index into 0..count-1, negatives included. With 4 pages, -1 becomes (-1 % 4 +
        // 4) % 4 = 3, and 4 becomes 0.
        index = (index % count + count) % count;
        mFlipper.setDisplayedChild(index);
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is solid white and the others are semi-transparent white. A fresh
            // drawable is made for every dot on each call.
            dot.setColor(i == index ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackgroundDrawable(dot);
        }
        mTitle.setText(mTitles != null && index < mTitles.size() ? mTitles.get(index) : "");
    }

    private void restartLoop() {
        // Always cancels first, so at most one advance is pending. With loop off or fewer than two
        // pages, none is pending.
        removeCallbacks(mAdvance);
        if (mLoop && mFlipper.getChildCount() > 1) {
            postDelayed(mAdvance, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the self-reposting runnable while the view is off screen;
        // onAttachedToWindow re-arms it.
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch passes through the detector first. The superclass sees an event only when
        // the detector returns false.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClickListener(int index);
    }
}
