/*
 * Drives the app's start as a user would. launch() sets up the splash activity, advances the main
 * looper two seconds and returns whatever activity the splash then asked to start. The single test
 * launches twice. It expects the guide on the first launch and the main screen on the second, so
 * the first run's state decides the second answer. It then waits for server products on the home
 * tab and walks the main screen's five tabs. For each tab it waits until the content is non-empty
 * and prints it.
 */
package com.dranevia;

import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.dranevia.activity.GuideAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.WelcomeAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: the launcher's splash leads to the guide on a first launch and to the main screen on the next,
 * whose home tab fills from the shop server. Run alone (README) it prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Intent launch() {
        Activity welcome = Robolectric.buildActivity(WelcomeAty.class).setup().get();
        // Idling the looper for 2000 ms lets a start that the splash posts with a delay of up to
        // two seconds run before the started intent is read. Without it, getNextStartedActivity
        // would return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsGuideThenMainScreenWithServerData() {
        Intent first = launch();
        assertEquals(GuideAty.class.getName(), first.getComponent().getClassName());
        GuideAty guide = Robolectric.buildActivity(GuideAty.class, first).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        assertEquals(MainAty.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        Intent second = launch();
        assertEquals(MainAty.class.getName(), second.getComponent().getClassName());
        final MainAty main = Robolectric.buildActivity(MainAty.class, second).setup().get();
        // the seed catalogue's hot products reach the home tab
        waitUntil("the home tab's products", () -> text(main.getWindow().getDecorView()).contains("纸尿裤"));

        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        String[] names = {"market", "party", "home", "messages", "my"};
        // Tab indices are visited as 2, 0, 1, 3, 4, starting with the home tab awaited above.
        // names is indexed by tab index, so i = 0 prints "market" and i = 2 prints "home".
        for (int i : new int[]{2, 0, 1, 3, 4}) {
            tabs.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitUntil("the " + names[i] + " tab", () -> !text(main.findViewById(R.id.realtabcontent)).isEmpty());
            String shown = text(main.findViewById(R.id.realtabcontent));
            System.out.println("==== " + names[i] + " tab ====\n" + shown);
            assertTrue(shown.length() > 0);
        }
    }
}
