package com.dranevia.view.custormView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that shows all its groups and children, for use inside a ScrollView.
 */
public class CustormExListView extends ExpandableListView {

    public CustormExListView(Context context) {
        super(context);
    }

    public CustormExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustormExListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
