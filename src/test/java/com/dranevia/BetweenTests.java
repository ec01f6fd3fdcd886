package com.dranevia;

import android.view.WindowManagerGlobal;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Between tests, as a fresh start of the app would (registered in META-INF/services):
 * <ul>
 * <li>ButterKnife's click listener ignores clicks until the main looper has run once after a click, and
 * Robolectric drops queued messages between tests, so clicks are let through again;</li>
 * <li>a test may end while the shop server's answers to its screen are still on their way, so the screens it
 * left open are stopped, as leaving the app would, and an answer that comes late fills them but lays out
 * nothing once the next test has begun.</li>
 * </ul>
 */
public class BetweenTests implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
