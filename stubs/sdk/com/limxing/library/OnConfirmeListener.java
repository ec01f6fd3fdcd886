/* Stand-in for the limxing AlertView library: receives the chosen date as "yyyy年MM月dd日". */
package com.limxing.library;

public interface OnConfirmeListener {
    void result(String s);
}
