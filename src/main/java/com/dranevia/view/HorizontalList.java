/*
 * Lays out every adapter item in a single horizontal row and scrolls the row by shifting it left
 * by a clamped offset. Children are created lazily in onMeasure from the adapter, all at once and
 * without recycling. Any data change or new adapter clears them, so the next measure builds them
 * again. Drags seen by the gesture detector move the offset and request layout, and onLayout
 * places the children left to right, starting offset pixels before the left padding.
 */
package com.dranevia.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list whose items stand side by side in one row; it scrolls sideways by dragging and reports
 * taps through its OnItemClickListener.
 */
public class HorizontalList extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Pixels the row is shifted left, kept within 0..max(0, mContentWidth - width).
     */
    private int mOffsetX;
    /**
     * Sum of the children's measured widths, recomputed on each onMeasure. The scroll limit
     * depends on it.
     */
    private int mContentWidth;
    private final GestureDetector mGesture;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public HorizontalList(Context context) {
        this(context, null);
    }

    public HorizontalList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Once dragging, asks the parent not to intercept so it can't take the gesture
                // over. distanceX is positive when the finger moves left, which raises the offset
                // and reveals items further right.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollContent((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children sit at their shifted positions, so comparing the tap's x with each
                // child's bounds finds the item under the finger. The child index equals the
                // adapter position because populate adds items in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to the beginning.
        mOffsetX = 0;
        rebuild();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    // Scrolls so that the item at position starts at the left edge.
    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Adding the child's current left to the offset moves that child to x = 0. Near the
            // end of the row, the clamp in scrollContent stops the scroll short.
            scrollContent(getChildAt(position).getLeft());
        }
    }

    private void rebuild() {
        // Only clears the children; requestLayout leads to onMeasure, where populate refills them
        // from the adapter.
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    private void populate() {
        // Runs only when there are no children, so repeated measures don't duplicate items.
        // getView always receives a null convertView.
        if (getChildCount() > 0 || mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View child = mAdapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    private void scrollContent(int dx) {
        int max = Math.max(0, mContentWidth - getWidth());
        mOffsetX = Math.max(0, Math.min(max, mOffsetX + dx));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        populate();
        // An exact parent height is passed on to the children; otherwise they choose their own
        // height.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        mContentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only a positive fixed width is enforced. MATCH_PARENT and WRAP_CONTENT both become
            // UNSPECIFIED, so each child takes its own width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            mContentWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(mContentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() - mOffsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get each event first, and the detector then sees it anyway, so drags work even
        // over clickable items.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }
}
