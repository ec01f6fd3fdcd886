package com.dranevia;

import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranevia.activity.CategoryAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Searching products (hot tags, a typed keyword, no result) and a category's product grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static JsonArray found(String keyword) throws Exception {
        return api("appapi/common/search?search_type=2&p=1&c=10&keyword=" + URLEncoder.encode(keyword, "UTF-8"), null)
                .getAsJsonObject("data").getAsJsonArray("prodlist");
    }

    private static String field(JsonArray a, int i, String name) {
        return a.get(i).getAsJsonObject().get(name).getAsString();
    }

    /** A finger dragging the view's content upwards past its end and letting go. */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {900, 800, 300, 0};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 100, ys[i], 0));
    }

    @Test
    public void searchByHotTagAndByTypedKeywordListsServerProducts() throws Exception {
        SearchAty search = Robolectric.buildActivity(SearchAty.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.shop_xcfl);
        JsonArray hot = api("appapi/common/hot_search", null).getAsJsonArray("data");
        waitUntil("the hot tags", () -> tags.getChildCount() == hot.size());
        assertEquals(hot.get(0).getAsString(), ((TextView) tags.getChildAt(0)).getText().toString());

        tags.getChildAt(0).performClick();
        JsonArray tagged = found(hot.get(0).getAsString());
        ListView products = search.findViewById(R.id.shopping_listview);
        waitUntil("the tag's products", () -> products.getAdapter() != null && products.getAdapter().getCount() == tagged.size());
        assertEquals(hot.get(0).getAsString(), ((EditText) search.findViewById(R.id.home_edtext)).getText().toString());
        assertTrue(text(products).contains(field(tagged, 0, "c_name")));
        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ShoppingDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals(field(tagged, 0, "id"), details.getStringExtra("id"));

        ((EditText) search.findViewById(R.id.home_edtext)).setText("保温杯");
        search.findViewById(R.id.quxiao_text).performClick();
        waitUntil("the typed keyword's products", () -> text(products).contains(field(found("保温杯"), 0, "c_name")));
        assertEquals(View.GONE, search.findViewById(R.id.shop_xcfl).getVisibility());
    }

    @Test
    public void keywordWithoutProductsShowsTheNoGoodsView() {
        SearchAty search = Robolectric.buildActivity(SearchAty.class).setup().get();
        waitUntil("the hot tags", () -> ((ViewGroup) search.findViewById(R.id.shop_xcfl)).getChildCount() > 0);
        ListView products = search.findViewById(R.id.shopping_listview);
        ((EditText) search.findViewById(R.id.home_edtext)).setText("保温杯");
        search.findViewById(R.id.quxiao_text).performClick();
        waitUntil("the products", () -> products.getAdapter() != null);
        ((EditText) search.findViewById(R.id.home_edtext)).setText("没有这种商品");
        search.findViewById(R.id.quxiao_text).performClick();
        waitUntil("the no-goods view", () -> search.findViewById(R.id.wu_goods).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.shop_xcfl).getVisibility());
        assertEquals(View.GONE, products.getVisibility()); // not the earlier results

        // the next search with products hides the no-goods view
        ((EditText) search.findViewById(R.id.home_edtext)).setText("保温杯");
        search.findViewById(R.id.quxiao_text).performClick();
        waitUntil("the no-goods view hidden", () -> search.findViewById(R.id.wu_goods).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, products.getVisibility());
    }

    @Test
    public void categoryShowsItsProductsAndPullingUpAppendsTheNextPage() throws Exception {
        JsonObject page1 = api("appapi/main/product_list?cid=1&offset=10&page=1", null).getAsJsonObject("data");
        JsonArray prods = page1.getAsJsonArray("data");
        CategoryAty category = Robolectric.buildActivity(CategoryAty.class, new Intent().putExtra("id", "1")).setup().get();
        GridView grid = category.findViewById(R.id.categor_lay);
        waitUntil("the category's products", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == prods.size());
        assertEquals(page1.getAsJsonObject("category").get("c_name").getAsString(),
                ((TextView) category.findViewById(R.id.base_title)).getText().toString());
        assertTrue(text(grid).contains(field(prods, 0, "prod_name")));

        AtomicInteger answers = new AtomicInteger();
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answers.incrementAndGet();
            }
        });
        ScrollView scroll = (ScrollView) grid.getParent();
        scroll.scrollTo(0, grid.getHeight());
        pullUp(category.findViewById(R.id.main_pull_refresh_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the next page's answer", () -> answers.get() == 1);
        assertEquals(prods.size() + api("appapi/main/product_list?cid=1&offset=10&page=2", null)
                .getAsJsonObject("data").getAsJsonArray("data").size(), grid.getAdapter().getCount());

        grid.getChildAt(0).performClick();
        Intent details = shadowOf(category).getNextStartedActivity();
        assertEquals(ShoppingDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals(field(prods, 0, "prod_id"), details.getStringExtra("id"));
    }
}
