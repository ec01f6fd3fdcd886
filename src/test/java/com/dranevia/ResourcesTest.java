package com.dranevia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesLoadThroughR() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("网络连接失败，请检查您的网络", app.getString(R.string.network_str));
        // the tab icons are state lists, so a selected tab looks different from the others
        assertEquals(StateListDrawable.class, app.getResources().getDrawable(R.drawable.main_bottom_tab_home, null).getClass());
    }
}
