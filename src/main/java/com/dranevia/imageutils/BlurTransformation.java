package com.dranevia.imageutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that blurs the picture: it is scaled down by SAMPLING and box-blurred
 * (three horizontal and vertical passes of RADIUS pixels, close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // Averages each pixel with RADIUS neighbours on each side along lines of length len; step moves
    // along a line, lineStep from one line to the next.
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = -RADIUS; i < len; i++) {
                int add = i + RADIUS;
                if (add < len) {
                    int p = in[base + add * step];
                    a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
                    count++;
                }
                int remove = i - RADIUS - 1;
                if (remove >= 0) {
                    int p = in[base + remove * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xFF; g -= (p >> 8) & 0xFF; b -= p & 0xFF;
                    count--;
                }
                if (i >= 0) {
                    out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                }
            }
        }
    }

    @Override
    public String getId() {
        return getClass().getName() + RADIUS + SAMPLING;
    }
}
