/*
 * Draws a ring-shaped progress gauge sized to the smaller side of the view: a light grey full
 * circle, a coloured arc running clockwise from the top for the progress, and the percentage text
 * in the centre. setProgress clamps the value and asks for a redraw; onDraw reads the stored
 * value.
 */
package com.dranevia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dranevia.R;

/**
 * Round progress bar: a grey ring, an arc for the progress (0 to 100) and the percentage in the
 * middle.
 */
public class CircleProgressBar extends View {
    private int mMax = 100;
    private int mProgress = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mStrokeWidth;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring is 4dp thick, and the radius is pulled in by that amount so the stroke stays
        // inside the view.
        mStrokeWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Clamps to 0..mMax (100). postInvalidate lets this be called off the UI thread.
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - mStrokeWidth;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(getResources().getColor(R.color.yangt));
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Sweeps clockwise from -90 degrees, the top of the ring. Progress 25 gives 360*25/100 =
        // 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(radius / 2);
        String text = mProgress + "%";
        float textWidth = mPaint.measureText(text);
        // The text is centred horizontally by its measured width. Adding a third of the text size
        // to cy pushes the baseline down so the digits sit roughly mid-circle.
        canvas.drawText(text, cx - textWidth / 2, cy + mPaint.getTextSize() / 3, mPaint);
    }
}
