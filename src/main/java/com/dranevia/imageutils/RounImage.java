/*
 * Draws the view's drawable scaled to cover the padded content area and centred, then clips it to
 * a shape through a bitmap shader. `onDraw` gets a bitmap from the drawable, builds the
 * scale-and-translate matrix, and passes the paint to `drawShape`. Subclasses such as
 * RoundedImageView override only `drawShape`. The paint, matrix and bounds are fields reused on
 * every draw.
 */
package com.dranevia.imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture centre-cropped into a circle.
 */
public class RounImage extends ImageView {
    /**
     * These three fields are reset on each draw and carry no state between frames.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mBounds = new RectF();

    public RounImage(Context context) {
        super(context);
    }

    public RounImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RounImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        // When there is no usable bitmap or the view has no size yet, the normal ImageView drawing
        // runs instead.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        mBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Taking the larger of the two ratios makes the bitmap cover the whole area, with the
        // overflow cropped. For a 100x100 area and a 200x100 bitmap, the scale is max(0.5, 1) = 1.
        float scale = Math.max(mBounds.width() / bitmap.getWidth(), mBounds.height() / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        // The translation centres the scaled bitmap in the bounds. In the example above, x is 0 +
        // (100 - 200) / 2 = -50 and y is 0, so 50px are cut from each side.
        mMatrix.postTranslate(mBounds.left + (mBounds.width() - bitmap.getWidth() * scale) / 2,
                mBounds.top + (mBounds.height() - bitmap.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        drawShape(canvas, mBounds, mPaint);
    }

    /**
     * This default shape is the largest circle centred in the bounds; its diameter is the shorter
     * side.
     */
    protected void drawShape(Canvas canvas, RectF bounds, Paint paint) {
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, paint);
    }

    /**
     * A BitmapDrawable gives back its own bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size, and this happens on every call.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A drawable that reports no positive intrinsic size cannot be rendered this way, so it is
        // treated as having no bitmap.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
