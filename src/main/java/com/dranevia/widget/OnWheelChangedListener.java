package com.dranevia.widget;

/**
 * The wheel's change listener, under the package the address picker imports.
 */
public interface OnWheelChangedListener extends com.dranevia.wheel.widget.OnWheelChangedListener {
}
