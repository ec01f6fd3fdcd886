package com.dranevia.view.custormView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that shows all its cells, for use inside a ScrollView.
 */
public class CustormGridView extends GridView {

    public CustormGridView(Context context) {
        super(context);
    }

    public CustormGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustormGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
