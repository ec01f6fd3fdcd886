/* Stand-in for the GrowingIO analytics SDK: page names, user fields and banner tracking are not collected (no-ops). */
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackBanner(View banner, List<?> items) {
    }

    public GrowingIO setPageName(Activity activity, String name) {
        return this;
    }

    public GrowingIO setPageName(android.support.v4.app.Fragment fragment, String name) {
        return this;
    }

    public GrowingIO setCS1(String key, String value) {
        return this;
    }

    public GrowingIO setCS3(String key, String value) {
        return this;
    }
}
