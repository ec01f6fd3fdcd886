package com.dranevia.view.custormView;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * DrawerLayout that accepts any measure spec (DrawerLayout itself requires EXACTLY), so it can sit
 * inside a list row or a scroll view.
 */
public class CustomDrawerLayout extends DrawerLayout {

    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = exactSize(widthMeasureSpec, getResources().getDisplayMetrics().widthPixels);
        int height = exactSize(heightMeasureSpec, getResources().getDisplayMetrics().heightPixels);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    // An unbounded spec with no size (inside a scroll view) falls back to the screen size.
    private static int exactSize(int spec, int screen) {
        int size = MeasureSpec.getSize(spec);
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED && size == 0 ? screen : size;
    }
}
