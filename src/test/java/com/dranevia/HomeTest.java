package com.dranevia;

import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dranevia.MApplication;
import com.dranevia.activity.MainAty;
import com.dranevia.entity.TopicBaseEntity;
import com.dranevia.fragment.revisionhome.RevisionHomeFragment;
import com.dranevia.tools.ToolSP;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dranevia.view.SmoothListView.PullToRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;


/**
 * The home tab (HomeFragment in MainAty): its category pages, the featured page, banner and tile routing by
 * r_type, liking a post from a page's grid, the header; and the revised home (RevisionHomeFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    // ---- shared with MarketTest and CategoryTest ----

    /** Lets posted delays (pull-to-refresh, popups) run. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen the activity asked to open next: its class and its "id" extra. */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return null;
        String id = i.getStringExtra("id");
        return i.getComponent().getShortClassName().replaceFirst(".*\\.", "") + (id == null ? "" : ":" + id);
    }

    /** True while the quick-login popup (QuickLoginPpw) is shown. */
    static boolean loginPopupShown(Activity a) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) if (v.findViewById(R.id.lin_butwx) != null) return true;
        return false;
    }

    /** A user's pull-up at the end of the content (true) or pull-down at its top (false), then the release. */
    static void pull(PullToRefreshView v, boolean up) {
        v.getChildAt(1).scrollTo(0, up ? 1000000 : 0);
        int from = up ? 2000 : 0, step = up ? -100 : 100;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 40; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, from + 40 * step, 0));
    }

    static int count(View root, int id) {
        AdapterView<?> list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /**
     * Row {@code position} of an adapter view: the row the list laid out or, where it has not (rows whose images
     * have not loaded take no height here, so a list may lay out fewer rows), the row its adapter makes for it.
     */
    static View cell(View root, int id, int position) {
        AdapterView<?> list = root.findViewById(id);
        idleFor(20);
        View shown = list.getChildAt(position - list.getFirstVisiblePosition());
        return shown != null ? shown : list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    // ---- home tab ----

    private static MainAty openHome() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the storage-permission request MainAty makes at start
        }
        waitUntil("the featured page", () -> page(main, 0) != null);
        return main;
    }

    /** Page i of a home's pager (home tab: 0 精选, 1 美妆, 2 母婴, 3 健康, 4 百货, 5 箱包). */
    static View page(Activity main, int i) {
        ViewPager pager = main.findViewById(R.id.viewpager_frg);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void browseHomeCategoryPages() {
        MainAty main = openHome();
        main.findViewById(R.id.rl_match_2).performClick();
        waitUntil("the 美妆 page's products", () -> text(page(main, 1)).contains("清爽防晒乳 SPF50+ 60ml"));
        String beauty = text(page(main, 1));
        assertTrue(beauty.contains("丝绒哑光口红 #02"));
        assertFalse(beauty.contains("纸尿裤 M码 64片"));
        assertEquals(5, count(page(main, 1), R.id.home_buy_gridview));
        waitUntil("the 美妆 page's posts", () -> text(page(main, 1)).contains("面膜用对才有效"));

        main.findViewById(R.id.rl_match_3).performClick();
        waitUntil("the 母婴 page's products", () -> text(page(main, 2)).contains("纸尿裤 M码 64片"));
        assertTrue(text(page(main, 2)).contains("婴儿配方奶粉 1段 800g"));
        waitUntil("the 母婴 page's posts", () -> text(page(main, 2)).contains("纸尿裤怎么选"));

        // back on 精选, a pull-up at the end loads the second page of hot products (14 in the catalogue)
        main.findViewById(R.id.rl_match_1).performClick();
        waitUntil("the first page of hot products", () -> count(page(main, 0), R.id.home_buy_gridview) == 10);
        pull(page(main, 0).findViewById(R.id.main_pull_refresh_view), true);
        idleFor(2000);
        waitUntil("the second page of hot products", () -> count(page(main, 0), R.id.home_buy_gridview) == 14);
        assertTrue(text(page(main, 0)).contains("真皮托特包"));
        // a pull-down then loads from the first page again
        pull(page(main, 0).findViewById(R.id.main_pull_refresh_view), false);
        idleFor(2000);
        waitUntil("the first page again", () -> count(page(main, 0), R.id.home_buy_gridview) == 10);
    }

    @Test
    public void featuredPageShowsServerSections() {
        MainAty main = openHome();
        View featured = page(main, 0);
        waitUntil("the featured page's sections", () -> text(featured).contains("本月黑马")
                && text(featured).contains("春季护肤清单") && count(featured, R.id.home_buy_gridview) == 10);
        String shown = text(featured);
        // wind vanes (jp, cn, black horse), flash sales, guides (s_type 2) and wind-vane specials (s_type 1)
        assertTrue(shown.contains("五月日本热销") && shown.contains("五月保税热销") && shown.contains("销量增长最快的商品"));
        assertTrue(shown.contains("宝妈必囤"));
        assertTrue(shown.contains("新手妈妈囤货指南"));
        assertEquals(2, count(featured, R.id.home_seven_listview));
        assertEquals(4, count(featured, R.id.img_gv)); // the 8 tiles of pos 2, cut to 4
        assertEquals(4, count(featured, R.id.carousels_list));
        assertEquals(3, count(featured, R.id.home_hotweatrher_gridview));

        featured.findViewById(R.id.lin_remen).performClick();
        assertEquals("MonthlyFocusListAty:201", started(main));
        featured.findViewById(R.id.lin_remen2).performClick();
        assertEquals("BlacKHorseAty:251", started(main));
        cell(featured, R.id.home_found_listview, 1).performClick();
        assertEquals("ShoppersAty:302", started(main));
        cell(featured, R.id.home_buy_gridview, 0).performClick(); // best seller first
        assertEquals("ShoppingDetailsAty:107", started(main));
    }

    @Test
    public void openBannerOrTileByRType() {
        MainAty main = openHome();
        View featured = page(main, 0);
        waitUntil("the featured banners", () -> count(featured, R.id.carousels_list) == 4 && count(featured, R.id.img_gv) == 4);
        ViewPager banner = featured.findViewById(R.id.vp_ad_one);
        waitUntil("the banner pager", () -> banner.getAdapter() != null);
        banner.getChildAt(0).performClick(); // r_type 4: a product
        assertEquals("ShoppingDetailsAty:101", started(main));
        cell(featured, R.id.carousels_list, 3).findViewById(R.id.deicount_itme).performClick(); // r_type 1: a special
        assertEquals("ABSessionAty:402", started(main));
        cell(featured, R.id.carousels_list, 0).findViewById(R.id.deicount_itme).performClick(); // r_type 13: a wind vane
        assertEquals("MonthlyFocusListAty:201", started(main));
        cell(featured, R.id.img_gv, 1).performClick(); // r_type 10: a category
        assertEquals("CategoryAty:2", started(main));
    }

    @Test
    public void couponTileNeedsLoginAndNoNetworkOpensNothing() throws Exception {
        MainAty main = openHome();
        View featured = page(main, 0);
        waitUntil("the featured tiles", () -> count(featured, R.id.img_gv) == 4);
        View coupons = cell(featured, R.id.img_gv, 3); // 领券中心, r_type 9
        coupons.performClick();
        assertNull(started(main));
        assertTrue(loginPopupShown(main));

        TestSupport.signInFreshUser();
        coupons.performClick();
        assertEquals("FavorbleCouponAty:1", started(main));

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        coupons.performClick();
        cell(featured, R.id.carousels_list, 3).findViewById(R.id.deicount_itme).performClick();
        assertNull(started(main));
        assertEquals(main.getString(R.string.network_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeAndUnlikePostFromHomeGrid() throws Exception {
        MainAty main = openHome();
        main.findViewById(R.id.rl_match_2).performClick();
        waitUntil("the 美妆 page's posts", () -> text(page(main, 1)).contains("通勤包推荐"));
        View row = null;
        TopicBaseEntity.DataBean.PostsBean shown = null;
        for (int i = 0; row == null; i++) {
            View r = cell(page(main, 1), R.id.home_discuss_gridview, i);
            if (text(r).contains("通勤包推荐")) row = r;
            shown = (TopicBaseEntity.DataBean.PostsBean) ((AdapterView<?>) page(main, 1).findViewById(R.id.home_discuss_gridview)).getItemAtPosition(i);
        }
        // a guest's like is refused by the server, and the heart goes back
        row.findViewById(R.id.discuss_xin).performClick();
        final TopicBaseEntity.DataBean.PostsBean liked = shown;
        waitUntil("the refused like undone", () -> "0".equals(liked.getIs_like()));

        TestSupport.signInFreshUser();
        int before = post("7005").get("like_num").getAsInt();
        assertEquals("0", post("7005").get("is_like").getAsString());

        row.findViewById(R.id.discuss_xin).performClick();
        waitUntil("the like on the server", () -> "1".equals(post("7005").get("is_like").getAsString()));
        assertEquals(before + 1, post("7005").get("like_num").getAsInt());

        row.findViewById(R.id.discuss_xin).performClick();
        waitUntil("the like gone from the server", () -> "0".equals(post("7005").get("is_like").getAsString()));
        assertEquals(before, post("7005").get("like_num").getAsInt());
    }

    private static JsonObject post(String id) throws Exception {
        return TestSupport.api("appapi/party/posts_detail?id=" + id, TestSupport.token()).getAsJsonObject("data");
    }

    @Test
    public void homeHeaderOpensSearchAndCartBehindLogin() throws Exception {
        MainAty main = openHome();
        main.findViewById(R.id.home_edtext).performClick();
        assertEquals("SearchAty", started(main));

        main.findViewById(R.id.img_cart).performClick();
        assertNull(started(main));
        assertTrue(loginPopupShown(main));

        TestSupport.signInFreshUser();
        main.findViewById(R.id.img_cart).performClick();
        assertEquals("ShoppingCartAty", started(main));
    }

    // ---- revised home (RevisionHomeFragment, which no screen hosts) ----

    @Test
    public void revisedHomePageFillsFromServerAndItsCache() throws Exception {
        // an answer for the 9-grid (pos 2) cached earlier, when the server had only its first 3 tiles
        JsonObject grid = TestSupport.api("appapi/banner/carousels?pos_id=2", null);
        JsonArray tiles = grid.getAsJsonArray("data");
        while (tiles.size() > 3) tiles.remove(3);
        MApplication.getAcache().put("home1Params2", grid.toString(), 60 * 60 * 12);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RevisionHomeFragment()).commitNow();
        waitUntil("the revised home's products", () -> count(page(host, 0), R.id.home_buy_gridview) == 14);
        View home1 = page(host, 0);
        assertEquals(3, count(home1, R.id.frgement2));
        waitUntil("the specials", () -> text(home1).contains("春季护肤清单"));
        // what came from the server is kept for the next start
        assertEquals(TestSupport.api("appapi/banner/carousels?pos_id=1", null).get("data"),
                JsonParser.parseString(MApplication.getAcache().getAsString("home1Params1")).getAsJsonObject().get("data"));

        // a pull-down clears the cache and asks the server again: all 8 tiles, the last one (r_type 17) the category browser
        pull(home1.findViewById(R.id.main_pull_refresh_view), false);
        idleFor(800);
        waitUntil("the 9-grid from the server", () -> count(home1, R.id.frgement2) == 8);
        cell(home1, R.id.frgement2, 7).performClick();
        assertEquals("DetailedCategoryAty", started(host));

        host.findViewById(R.id.rl_img_search).performClick();
        assertEquals("SearchAty", started(host));
    }

    @Test
    public void revisedHomeLeavesItsLoadingViewWhenTheServerCannotBeReached() throws Exception {
        TestSupport.serverUnreachable();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RevisionHomeFragment()).commitNow();
        for (final int i : new int[]{0, 2}) {
            ((ViewPager) host.findViewById(R.id.viewpager_frg)).setCurrentItem(i);
            waitUntil("the loading view gone", () -> page(host, i).findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, page(host, i).findViewById(R.id.main_pull_refresh_view).getVisibility());
            assertEquals(View.GONE, page(host, i).findViewById(R.id.lin_grid).getVisibility());
        }

        // with the server back, a pull-down brings the products in
        ToolSP.set(host, "domain", "");
        pull(page(host, 2).findViewById(R.id.main_pull_refresh_view), false);
        idleFor(800);
        waitUntil("the products", () -> page(host, 2).findViewById(R.id.home_buy_gridview).isShown());
    }
}
