package com.dranevia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dranevia.view.custormview.CustomScrollView;

/**
 * Scroll view that, once the finger has lifted (istouch set by the caller on ACTION_UP), tells its
 * TestOnScrollChanged when the scroll reaches the bottom or the top.
 */
public class MyScrollViewBottom extends CustomScrollView {
    public boolean istouch = false;
    private TestOnScrollChanged mTestOnScrollChanged;

    public MyScrollViewBottom(Context context) {
        super(context);
    }

    public MyScrollViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollViewBottom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onS(TestOnScrollChanged testOnScrollChanged) {
        mTestOnScrollChanged = testOnScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!istouch || mTestOnScrollChanged == null || getChildCount() == 0) {
            return;
        }
        if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            istouch = false;
            mTestOnScrollChanged.down();
        } else if (t == 0) {
            istouch = false;
            mTestOnScrollChanged.up();
        }
    }
}
