/*
 * Reuses RounImage's centre-crop drawing and swaps the circle for a rectangle with rounded
 * corners, filling the padded bounds.
 */
package com.dranevia.imageutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ImageView that shows its picture centre-cropped with rounded corners (8dp).
 */
public class RoundedImageView extends RounImage {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF bounds, Paint paint) {
        // The radius is 8dp, converted with this view's own display metrics on every draw. At
        // density 3 it is 24px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
