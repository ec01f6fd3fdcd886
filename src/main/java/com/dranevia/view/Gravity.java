package com.dranevia.view;

/**
 * Where a flipper's page indicator sits.
 */
public enum Gravity {
    left, center, right
}
