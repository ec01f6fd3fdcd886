package com.dranevia.view;

/**
 * Callback of MyScrollViewBottom: down() when a released scroll reaches the bottom, up() when it
 * reaches the top. Override the one you need.
 */
public class TestOnScrollChanged {

    public void down() {
    }

    public void up() {
    }
}
