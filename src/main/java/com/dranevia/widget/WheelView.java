package com.dranevia.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dranevia.wheel.widget.OnWheelChangedListener;
import com.dranevia.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems rows of its adapter around the current item, which sits
 * between two lines in the middle. Dragging moves the current item row by row, notifying the
 * changing listeners each time it changes; on release the wheel settles on a whole row.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private int itemHeight = 0;
    private int scrollingOffset = 0;
    private int measureWidth = 0;
    private float lastY;
    private final LinearLayout itemsLayout;
    private int firstItem;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemHeight = 0;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        scrollingOffset = 0;
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        dataObserver.onChanged();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    // Puts the rows from currentItem - half - 1 to currentItem + half + 1 (empty rows past the ends)
    // into itemsLayout and lays them out for the given width.
    private void buildItems(int width) {
        View[] old = new View[itemsLayout.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = itemsLayout.getChildAt(i);
        }
        itemsLayout.removeAllViews();
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = firstItem, n = 0; i <= currentItem + half; i++, n++) {
            View convert = n < old.length ? old[n] : null;
            View item = i >= 0 && i < count ? viewAdapter.getItem(i, convert, itemsLayout)
                    : viewAdapter == null ? new View(getContext()) : viewAdapter.getEmptyItem(convert, itemsLayout);
            itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
    }

    private int getItemHeight() {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            buildItems(Math.max(getWidth() > 0 ? getWidth() : measureWidth, 1));
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        measureWidth = width;
        int height = getItemHeight() * visibleItems;
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        buildItems(getWidth());
        int rowHeight = getItemHeight();
        int centerTop = (getHeight() - rowHeight) / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, centerTop - (currentItem - firstItem) * rowHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0 || getItemHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round((float) -scrollingOffset / itemHeight);
                setCurrentItem(currentItem + steps);
                break;
        }
        return true;
    }

    // Moves the rows by delta pixels; each whole row passed makes the next row the current item.
    private void scrollBy(int delta) {
        int offset = scrollingOffset + delta;
        int steps = -offset / itemHeight;
        int target = Math.max(0, Math.min(currentItem + steps, viewAdapter.getItemsCount() - 1));
        offset += (target - currentItem) * itemHeight;
        if (target == 0) {
            offset = Math.min(offset, 0);
        }
        if (target == viewAdapter.getItemsCount() - 1) {
            offset = Math.max(offset, 0);
        }
        setCurrentItem(target);
        scrollingOffset = offset;
        invalidate();
    }
}
