/*
 * Shared effect defaults: empty black text of size 16, alpha fading from 1.0 to 0.0, and a y shift
 * from 0 to DISTANCE over DURATION.
 */
package com.dranevia.effect;

import android.graphics.Color;

public interface IGoodView {
    public static final String TEXT = "";

    public static final float FROM_ALPHA = 1.0f;

    public static final float TO_ALPHA = 0.0f;

    public static final int TEXT_SIZE = 16;

    public static final int TEXT_COLOR = Color.BLACK;

    public static final int DISTANCE = 60;

    public static final int FROM_Y_DELTA = 0;

    public static final int TO_Y_DELTA = DISTANCE;

    public static final int DURATION = 800;

}
