/*
 * Exercises the message centre under Robolectric: the messages tab of MainAty, and the per-kind
 * screens opened from it or built on their own. `messagesTab` opens the tab and drops the intents
 * queued at start-up, so `nextStarted` then sees only the intent a test's click produces. Each
 * signed-in test prepares server state through `api` before building any screen, because the
 * screens read that state as they load.
 */
package com.dranevia;

import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ListView;

import com.dranevia.activity.MainAty;
import com.dranevia.activity.MessageCollectionAty;
import com.dranevia.activity.MessageOfficialAty;
import com.dranevia.activity.MessageOrderAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre: the messages tab's latest messages and the per-kind lists. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Builds the main screen, switches the tab host to index 3 and returns with the start-up
     * intent queue emptied.
     */
    private static MainAty messagesTab() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Runs the main looper's pending work so the tab switch and anything it posts finish
        // before the queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one queued intent, so the empty loop ends only when the queue is empty; a
        // leftover intent would otherwise be read as the one a later click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start-up permission request
        }
        return main;
    }

    /**
     * Pops the next started intent and checks that it targets `screen`; if nothing was started,
     * `i` is null and the call fails before the assertion.
     */
    private static Intent nextStarted(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void messageCentreShowsTheLatestMessagesAndOpensAKindsList() throws Exception {
        signInFreshUser();
        // Favourites product 101 on the server, so that a favourites message naming that product
        // is among the latest messages.
        api("appapi/mine/collection?type=2&action=101&related_id=101", token());
        // Takes the expected row count from the server's own answer, so the wait below does not
        // depend on how many messages the seed data holds.
        int latestCount = api("appapi/message/update_day_lately", token()).getAsJsonObject("data").getAsJsonArray("result").size();
        MainAty main = messagesTab();
        ListView latest = main.findViewById(R.id.message_list);
        // Waiting only for a non-null adapter could pass before the list is filled; matching the
        // server's count makes the text checks below see every row.
        waitUntil("the latest messages", () -> latest.getAdapter() != null && latest.getAdapter().getCount() == latestCount);
        assertTrue(text(latest).contains("您收藏了「玻尿酸保湿面膜 7片装」"));
        assertTrue(text(latest).contains("欢迎来到商城"));

        // Clicks every visible row whose text holds the favourites prefix; `nextStarted` then
        // checks only the first intent queued.
        for (int i = 0; i < latest.getChildCount(); i++)
            if (text(latest.getChildAt(i)).contains("您收藏了")) latest.getChildAt(i).performClick();
        // Robolectric records a started activity but does not launch it, so the test builds the
        // favourites screen from the captured intent itself.
        MessageCollectionAty kind = Robolectric.buildActivity(MessageCollectionAty.class,
                nextStarted(main, MessageCollectionAty.class)).setup().get();
        waitUntil("the favourites messages", () -> text(kind.findViewById(R.id.message_listview)).contains("您收藏了「玻尿酸保湿面膜 7片装」"));
    }

    @Test
    public void guestSeesNoLatestMessagesAndAKindsListShowsTheEmptyText() {
        MainAty main = messagesTab();
        // With no user signed in, the block that holds the latest messages stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.lin_massage).getVisibility());

        main.findViewById(R.id.lin_official).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageOfficialAty official = Robolectric.buildActivity(MessageOfficialAty.class,
                nextStarted(main, MessageOfficialAty.class)).setup().get();
        waitUntil("the empty text", () -> official.findViewById(R.id.bai_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aKindWithNoMessagesShowsTheEmptyText() throws Exception {
        signInFreshUser();
        // The order-messages screen is built directly with no intent; the account has placed no
        // orders, so its list stays empty.
        MessageOrderAty orders = Robolectric.buildActivity(MessageOrderAty.class).setup().get();
        waitUntil("the empty text", () -> orders.findViewById(R.id.bai_text).getVisibility() == View.VISIBLE);
    }
}
