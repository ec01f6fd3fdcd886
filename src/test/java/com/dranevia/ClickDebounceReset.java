package com.dranevia;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listener ignores clicks until the main looper has run once after a click. Robolectric
 * drops queued messages between tests, so after each test this lets clicks through again, as a fresh start of
 * the app would (registered in META-INF/services).
 */
public class ClickDebounceReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
