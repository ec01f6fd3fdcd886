package com.dranevia.wheel.widget;

import com.dranevia.widget.WheelView;

/**
 * Wheel scrolling listener interface.
 * <p>
 * The onScrollingStarted() method is called when wheel view scrolling is started
 * The onScrollingFinished() method is called when wheel view scrolling is finished
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
