/*
 * Checks the favourites screen and the followed-ranks and followed-topics screens under
 * Robolectric against the server. Favourites are created either through the product page's
 * favourite control or straight through the collection endpoint, with the type parameter selecting
 * which list an entry joins. The tests then read rows out of the lists, follow them to their
 * target screens and compare the result with the server's collection_list. Deletion goes through a
 * confirmation dialog. The last test plants an expired token and expects every list to end on its
 * empty text.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.activity.my.CollectAty;
import com.dranevia.activity.my.MonthlyFocusAty;
import com.dranevia.activity.my.TopicAty;
import com.dranevia.tools.ToolSP;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Favourite products (CollectAty) and followed ranks and topics (MonthlyFocusAty, TopicAty). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** The shown row of a list that holds the text. */
    private static View row(ListView list, String label) {
        // Scans only the children currently laid out, so a row scrolled off screen counts as
        // absent; returns null when no child's text contains the label.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        return null;
    }

    /**
     * Waits until the row appears, taps it, and returns the intent that tap started, so callers
     * can check its target class and id extra.
     */
    private static Intent openRow(final Activity a, int listId, final String label) {
        final ListView list = a.findViewById(listId);
        waitUntil(label + " in the list", () -> row(list, label) != null);
        click(row(list, label));
        return shadowOf(a).getNextStartedActivity();
    }

    private static JsonArray serverList(String type) throws Exception {
        // Reads the data.result array of the given collection type straight from the server, so
        // the assertions do not depend on the screen.
        return api("appapi/mine/collection_list?type=" + type, token()).getAsJsonObject("data").getAsJsonArray("result");
    }

    @Test
    public void favouriteProductsListOpenAndDelete() throws Exception {
        signInFreshUser();
        // the product page's favourite control adds it
        ShoppingDetailsAty page = product("103", "收藏");
        // The tap must turn the control's label from the unfavourited one checked by product()
        // into the favourited one.
        click(page.findViewById(R.id.details_collect));
        waitUntil("the favourite", () -> "已收藏".equals(((TextView) page.findViewById(R.id.details_collect)).getText().toString()));
        // A second favourite, id 107, is added through the API, so after 103 is deleted one row
        // must remain, showing that only the tapped entry went.
        api("appapi/mine/collection?type=2&action=101&related_id=107", token());
        final CollectAty a = Robolectric.buildActivity(CollectAty.class).setup().get();
        assertEquals("我的收藏", ((TextView) a.findViewById(R.id.base_title)).getText().toString());
        Intent product = openRow(a, R.id.collect_listview, "丝绒哑光口红 #02");
        assertEquals(ShoppingDetailsAty.class.getName(), product.getComponent().getClassName());
        assertEquals("103", product.getStringExtra("id"));
        final ListView list = a.findViewById(R.id.collect_listview);
        assertTrue(text(row(list, "丝绒哑光口红 #02")).contains("￥129.00"));

        // The delete icon opens a confirmation dialog; its right button confirms.
        click(row(list, "丝绒哑光口红 #02").findViewById(R.id.collect_itme_delete_img));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除吗！", ((TextView) confirm.findViewById(R.id.teltes)).getText().toString());
        click(confirm.findViewById(R.id.right));
        // Both conditions are required, so a list that emptied completely, or never reloaded,
        // still fails.
        waitUntil("the list without the deleted product", () -> row(list, "丝绒哑光口红 #02") == null && row(list, "纸尿裤 M码 64片") != null);
        JsonArray left = serverList("2");
        assertEquals(1, left.size());
        // The server must agree that exactly one favourite is left and that it is 107.
        assertEquals("107", left.get(0).getAsJsonObject().get("related_id").getAsString());

        // a favourite product's page shows it, and a tap there takes it back
        ShoppingDetailsAty favourite = product("107", "已收藏");
        // On a product already favourited, the same control takes the favourite back, leaving the
        // type-2 list on the server empty.
        click(favourite.findViewById(R.id.details_collect));
        waitUntil("the favourite taken back", () -> "收藏".equals(((TextView) favourite.findViewById(R.id.details_collect)).getText().toString()));
        assertEquals(0, serverList("2").size());
    }

    /** The product page once loaded, with its favourite control's label. */
    private static ShoppingDetailsAty product(String id, String label) {
        // The acro view turning visible is taken as the page having loaded, and only then is the
        // favourite label asserted, so it reflects the loaded product.
        ShoppingDetailsAty page = Robolectric.buildActivity(ShoppingDetailsAty.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil("the product page", () -> page.findViewById(R.id.acro).getVisibility() == View.VISIBLE);
        assertEquals(label, ((TextView) page.findViewById(R.id.details_collect)).getText().toString());
        return page;
    }

    @Test
    public void followedRanksAndTopicsListAndOpen() throws Exception {
        signInFreshUser();
        // Type 3 follows rank 601 and type 6 follows topic 501; the follow-up screens must list
        // those ids and open them.
        api("appapi/mine/collection?type=3&action=101&related_id=601", token());
        api("appapi/mine/collection?type=6&action=101&related_id=501", token());

        Activity ranks = Robolectric.buildActivity(MonthlyFocusAty.class).setup().get();
        assertEquals("关注的榜单", ((TextView) ranks.findViewById(R.id.base_title)).getText().toString());
        Intent rank = openRow(ranks, R.id.focusw_listview, "日本药妆销量榜");
        assertEquals(MarkSalesListAty.class.getName(), rank.getComponent().getClassName());
        assertEquals("601", rank.getStringExtra("id"));

        Activity topics = Robolectric.buildActivity(TopicAty.class).setup().get();
        assertEquals("关注的话题", ((TextView) topics.findViewById(R.id.base_title)).getText().toString());
        // The topics screen uses collect_listview, the same list id as the favourites screen.
        Intent topic = openRow(topics, R.id.collect_listview, "晒出你的护肤心得");
        assertEquals(TopicDeailsAty.class.getName(), topic.getComponent().getClassName());
        assertEquals("501", topic.getStringExtra("id"));
    }

    @Test
    public void listsShowEmptyTextWithNoTopicsOrAnExpiredSession() throws Exception {
        signInFreshUser();
        // A fresh user follows no topics and has no favourites, so both screens must reach text_no
        // without any seeding.
        final Activity noTopics = Robolectric.buildActivity(TopicAty.class).setup().get();
        waitUntil("no followed topics", () -> noTopics.findViewById(R.id.text_no).getVisibility() == View.VISIBLE);
        final Activity noFavourites = Robolectric.buildActivity(CollectAty.class).setup().get();
        waitUntil("no favourites", () -> noFavourites.findViewById(R.id.text_no).getVisibility() == View.VISIBLE);

        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", "expired-token");
        // Each of the three list screens is built after the bad token is stored, so each load
        // fails on its own.
        for (Class<? extends Activity> screen : new Class[]{CollectAty.class, MonthlyFocusAty.class, TopicAty.class}) {
            final Activity a = Robolectric.buildActivity(screen).setup().get();
            waitUntil(screen.getSimpleName() + "'s empty text", () -> a.findViewById(R.id.text_no).getVisibility() == View.VISIBLE);
            // Besides showing the empty text, the failed load must leave rl_pg_main gone.
            assertEquals(View.GONE, a.findViewById(R.id.rl_pg_main).getVisibility());
        }
    }
}
