package com.dranevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Product title text of the market's user-product grid.
 */
public class StartCustomTextView extends TextView {

    public StartCustomTextView(Context context) {
        super(context);
    }

    public StartCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
