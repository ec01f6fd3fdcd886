package com.dranevia;

import android.view.WindowManagerGlobal;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * A test may end while the shop server's answers to its screen are still on their way. Between tests this stops
 * the screens the test left open, as leaving the app would, so an answer that comes late fills them but lays out
 * nothing once the next test has begun (registered in META-INF/services).
 */
public class LeftScreensStopped implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        WindowManagerGlobal.getInstance().setStoppedState(null, true);
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
