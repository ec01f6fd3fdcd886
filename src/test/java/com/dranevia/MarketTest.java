/*
 * Opens the market tab of MainAty and the screens it leads to, checks what they show against the
 * test server, and checks which screen each tap starts, using HomeTest's started, cell, count and
 * pull helpers. Detail screens are built directly with the intent their starters would build, and
 * follows are checked by reading the signed-in user's collection list back from the server. Guests
 * get the login popup where signed-in users get a new screen. The revised market fragment runs in
 * a bare FragmentActivity, since no screen hosts it.
 */
package com.dranevia;

import static com.dranevia.HomeTest.cell;
import static com.dranevia.HomeTest.count;
import static com.dranevia.HomeTest.loginPopupShown;
import static com.dranevia.HomeTest.pull;
import static com.dranevia.HomeTest.started;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dranevia.activity.ABSessionAty;
import com.dranevia.activity.BlacKHorseAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.SessionAty;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.activity.SpecialMmoreAty;
import com.dranevia.fragment.MarkFragmentRevision;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The market tab (MarkFragment) and the screens it leads to: rank detail, wind-vane detail, black-horse list,
 * special sessions, shopping guides, more specials by tag; and the revised market page (MarkFragmentRevision).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    /**
     * Same start as the home tests, but switched to tab 0, the market tab.
     */
    private static MainAty openMarket() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // queue; a leftover intent would otherwise be read by the first started() check.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the storage-permission request MainAty makes at start
        }
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        return main;
    }

    /** A user's tap on an item of a list that has an item-click listener. */
    static void tapItem(View root, int id, int position) {
        // performItemClick calls the list's item-click listener directly, which a plain
        // performClick on the row would not reach.
        AdapterView<?> list = root.findViewById(id);
        // The adapter's id for the position is passed, as a real tap would pass it.
        list.performItemClick(cell(root, id, position), position, list.getAdapter().getItemId(position));
    }

    /** Whether a wind-vane tab shows as the selected one (its underline). */
    private static boolean marked(View root, int strip, int position) {
        // The row may come from the adapter's getView when the list has not laid it out, so the
        // underline reflects the adapter's selection either way.
        return cell(root, strip, position).findViewById(R.id.view_match_4).getVisibility() == View.VISIBLE;
    }

    /** Robolectric draws no frames: runs the drawer's settling steps that frames would run. */
    static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms, about one second of frames, long enough for the drawer's open
        // animation to finish.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            HomeTest.idleFor(16);
        }
    }

    @Test
    public void marketOverview() {
        MainAty main = openMarket();
        // realtabcontent holds the view of the tab currently shown.
        View mark = main.findViewById(R.id.realtabcontent);
        // The sections load separately, so all of them are waited for before any assertion.
        waitUntil("the market's sections", () -> text(mark).contains("日本药妆销量榜") && text(mark).contains("宝宝米粉 蔬菜味 6袋")
                && count(mark, R.id.home_discuss_gridview) == 10 && count(mark, R.id.viewpager_frg_cn) == 3);
        assertEquals(3, count(mark, R.id.jap_sales_gv));
        assertTrue(text(mark).contains("口碑爆发"));
        waitUntil("the first Japanese tab's products", () -> text(mark.findViewById(R.id.viewpager_frg_jp)).contains("复合维生素 60日分"));
        // the wind-vane tab strips: Japanese tabs above, Chinese tabs below, each with its first tab's products
        String jpTabs = text(mark.findViewById(R.id.home_party_horizon_listview_jp));
        assertTrue(jpTabs, jpTabs.contains("日本月度关注") && jpTabs.contains("日本新品") && !jpTabs.contains("国内口碑"));
        String cnTabs = text(mark.findViewById(R.id.home_party_horizon_listview));
        assertTrue(cnTabs, cnTabs.contains("国内月度关注") && cnTabs.contains("国内口碑"));
        assertTrue(text(mark.findViewById(R.id.viewpager_frg_cn)).contains("纸尿裤 M码 64片"));

        // Choosing the second Japanese tab swaps only the Japanese pager; the Chinese strip keeps
        // its first tab marked, as the checks below show.
        tapItem(mark, R.id.home_party_horizon_listview_jp, 1);
        waitUntil("the 日本新品 products", () -> text(mark.findViewById(R.id.viewpager_frg_jp)).contains("真皮托特包"));
        assertTrue(marked(mark, R.id.home_party_horizon_listview_jp, 1));
        assertFalse(marked(mark, R.id.home_party_horizon_listview_jp, 0));
        assertTrue(marked(mark, R.id.home_party_horizon_listview, 0));
        // The "all" link opens the selected tab's wind vane, 202 for the second tab rather than
        // 201.
        mark.findViewById(R.id.jap_lin_complete).performClick();
        assertEquals("MonthlyFocusListAty:202", started(main));
        tapItem(mark, R.id.home_party_horizon_listview, 1);
        waitUntil("the 国内口碑 products", () -> text(mark.findViewById(R.id.viewpager_frg_cn)).contains("植物酵素饮 720ml"));
        mark.findViewById(R.id.cn_lin_complete).performClick();
        assertEquals("MonthlyFocusListAty:204", started(main));

        // A rank card opens the rank screen with that rank's id.
        cell(mark, R.id.jap_sales_gv, 0).performClick();
        assertEquals("MarkSalesListAty:601", started(main));
        mark.findViewById(R.id.horse_lin_complete).performClick();
        assertEquals("BlacKHorseAty:251", started(main));

        // the users' favourite products: a pull-up loads the next page
        pull(mark.findViewById(R.id.main_pull_refresh_view), true);
        HomeTest.idleFor(2000);
        waitUntil("the second page of products", () -> count(mark, R.id.home_discuss_gridview) == 14);
        // and a pull-down loads from the first page again
        pull(mark.findViewById(R.id.main_pull_refresh_view), false);
        HomeTest.idleFor(2000);
        waitUntil("the first page again", () -> count(mark, R.id.home_discuss_gridview) == 10);
    }

    @Test
    public void marketHeaderAndCategoryDrawer() throws Exception {
        MainAty main = openMarket();
        View mark = main.findViewById(R.id.realtabcontent);
        // Five top-level categories once the catalogue has loaded.
        waitUntil("the catalogue in the drawer", () -> count(mark, R.id.exListView) == 5);
        DrawerLayout drawer = mark.findViewById(R.id.drawer_layout);
        mark.findViewById(R.id.sidebar).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(mark.findViewById(R.id.right_drawer)));
        assertTrue(text(mark.findViewById(R.id.exListView)).contains("营养保健"));
        // Expanding the first group adds its two children below it: 5 rows become 7, and row 2 is
        // the second child.
        tapItem(mark, R.id.exListView, 0); // 美妆个护 opens to 护肤, 彩妆
        waitUntil("the sub-categories", () -> count(mark, R.id.exListView) == 7);
        cell(mark, R.id.exListView, 2).performClick();
        assertEquals("CategoryAty:12", started(main));

        mark.findViewById(R.id.home_edtext).performClick();
        assertEquals("SearchAty", started(main));
        HomeTest.idleFor(100);
        mark.findViewById(R.id.img_cart).performClick();
        assertNull(started(main));
        assertTrue(loginPopupShown(main));
        TestSupport.signInFreshUser();
        HomeTest.idleFor(100);
        mark.findViewById(R.id.img_cart).performClick();
        assertEquals("ShoppingCartAty", started(main));
    }

    // ---- detail screens, opened with the Intent their starters build ----

    private static <T extends Activity> T open(Class<T> screen, String extra, String value) {
        // The application context is enough here because each screen is built through Robolectric
        // with this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View screen(Activity a) {
        // The decor view covers the whole window, title bar included, so text() sees titles as
        // well.
        return a.getWindow().getDecorView();
    }

    private static JsonObject data(String path) throws Exception {
        return TestSupport.api(path, TestSupport.token()).getAsJsonObject("data");
    }

    /** Whether the signed-in user's follows of a type (3 rank, 7 wind vane) on the server include an id. */
    private static boolean follows(String type, String id) throws Exception {
        // Matches on related_id among the result entries; the type picks the kind of follow.
        for (JsonElement e : data("appapi/mine/collection_list?type=" + type).getAsJsonArray("result"))
            if (id.equals(e.getAsJsonObject().get("related_id").getAsString())) return true;
        return false;
    }

    @Test
    public void rankDetailListsAndFollow() throws Exception {
        TestSupport.signInFreshUser();
        // Read before the follow, so the screen's count can later be compared with this number
        // plus one.
        int followers = data("appapi/wind_vane/rank_detail?rank_id=603").getAsJsonObject("cata_info").get("subscribe").getAsInt();
        MarkSalesListAty rank = open(MarkSalesListAty.class, "id", "603");
        waitUntil("the rank", () -> text(screen(rank)).contains("家居好物榜"));
        String shown = text(screen(rank));
        assertTrue(shown, shown.contains(followers + "人关注") && shown.contains("更新于2017-05-01"));
        assertEquals(2, count(screen(rank), R.id.zhou_listview)); // this week's list
        waitUntil("this week's list shown", () -> text(rank.findViewById(R.id.zhou_listview)).contains("不锈钢保温杯 480ml"));
        // An item from the all-time list only, showing the two lists differ.
        assertFalse(text(rank.findViewById(R.id.zhou_listview)).contains("真皮托特包"));

        rank.findViewById(R.id.all_operating).performClick(); // the all-time list
        assertEquals(View.VISIBLE, rank.findViewById(R.id.zong_listview).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.zhou_listview).getVisibility());
        assertEquals(4, count(screen(rank), R.id.zong_listview));
        waitUntil("the all-time list shown", () -> text(rank.findViewById(R.id.zong_listview)).contains("真皮托特包"));
        cell(screen(rank), R.id.zong_listview, 0).performClick();
        assertEquals("ShoppingDetailsAty:111", started(rank));

        rank.findViewById(R.id.img_top_focus).performClick();
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("3", "603"));
        // The rank reloads after a follow, so the new count comes from the server.
        waitUntil("the reloaded rank", () -> text(screen(rank)).contains((followers + 1) + "人关注"));
        assertEquals("已关注", ((TextView) rank.findViewById(R.id.img_top_focus)).getText().toString());

        HomeTest.idleFor(100);
        rank.findViewById(R.id.img_top_focus).performClick();
        waitUntil("the refusal", () -> "请不要重复关注".equals(ShadowToast.getTextOfLatestToast()));
        // the refusal brings the content back
        assertEquals(View.VISIBLE, rank.findViewById(R.id.detailsscroll).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.rl_pg_main).getVisibility());

        rank.findViewById(R.id.base_share).performClick();
        // Share opens a dialog whose title is checked.
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anAppLinkOpensTheRankScreenWithItsId() {
        // The id is only in the link's query, with no "id" extra, so the screen must load rank 603
        // from the link data alone.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/mark_sales?id=603"))
                .addCategory(Intent.CATEGORY_BROWSABLE).putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.browser");
        // Resolution goes through the manifest's intent filters, so this checks the link maps to
        // the rank screen.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MarkSalesListAty.class.getName(), resolved.activityInfo.name);
        MarkSalesListAty rank = Robolectric.buildActivity(MarkSalesListAty.class, link).setup().get();
        waitUntil("the linked rank", () -> text(screen(rank)).contains("家居好物榜"));
        // a link with no extras, as another app may send it, loads too
        ABSessionAty special = Robolectric.buildActivity(ABSessionAty.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/aessiona_detail?id=401"))).setup().get();
        waitUntil("the linked special", () -> text(screen(special)).contains("宝宝用品满199包邮"));
    }

    @Test
    public void windVaneDetailAndFollow() throws Exception {
        TestSupport.signInFreshUser();
        MonthlyFocusListAty vane = open(MonthlyFocusListAty.class, "id", "203");
        waitUntil("the wind vane", () -> text(screen(vane)).contains("保税仓本月人气商品"));
        // The title comes from the wind vane's category, not from the intent.
        assertEquals("国内月度关注", ((TextView) vane.findViewById(R.id.base_title)).getText().toString());
        assertEquals(4, count(screen(vane), R.id.ben_listview));
        assertTrue(text(vane.findViewById(R.id.ben_listview)).contains("浓缩洗衣液 900g"));
        cell(screen(vane), R.id.ben_listview, 1).performClick();
        assertEquals("ShoppingDetailsAty:107", started(vane));

        vane.findViewById(R.id.img_top_focus).performClick();
        waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follows("7", "203"));
        waitUntil("the reloaded wind vane", () -> "已关注".equals(((TextView) vane.findViewById(R.id.img_top_focus)).getText().toString()));

        HomeTest.idleFor(100);
        vane.findViewById(R.id.img_top_focus).performClick();
        // The wind-vane refusal text differs from the rank screen's.
        waitUntil("the refusal", () -> "不能重复关注".equals(ShadowToast.getTextOfLatestToast()));
        HomeTest.idleFor(100);
        vane.findViewById(R.id.base_cart).performClick();
        assertEquals("ShoppingCartAty", started(vane));
    }

    @Test
    public void followAndCartAskGuestsToLogIn() {
        MarkSalesListAty rank = open(MarkSalesListAty.class, "id", "601");
        waitUntil("the rank", () -> text(screen(rank)).contains("日本药妆销量榜"));
        rank.findViewById(R.id.img_top_focus).performClick();
        assertTrue(loginPopupShown(rank));
        // The label stays unchanged, so a guest's tap follows nothing.
        assertEquals("关注", ((TextView) rank.findViewById(R.id.img_top_focus)).getText().toString());

        MonthlyFocusListAty vane = open(MonthlyFocusListAty.class, "id", "201");
        waitUntil("the wind vane", () -> text(screen(vane)).contains("日本本土本月最受关注的好物"));
        vane.findViewById(R.id.img_top_focus).performClick();
        assertTrue(loginPopupShown(vane));
        HomeTest.idleFor(100);
        vane.findViewById(R.id.base_cart).performClick();
        // A guest's cart tap starts no screen.
        assertNull(started(vane));

        ABSessionAty session = open(ABSessionAty.class, "id", "402");
        waitUntil("the special", () -> text(screen(session)).contains("保健专场"));
        session.findViewById(R.id.base_cart).performClick();
        assertNull(started(session));
        assertTrue(loginPopupShown(session));
    }

    @Test
    public void blackHorseList() {
        BlacKHorseAty horse = open(BlacKHorseAty.class, "id", "252");
        waitUntil("the black horses", () -> count(screen(horse), R.id.horse_listview) == 2);
        String shown = text(screen(horse));
        assertTrue(shown.contains("黑马榜单") && shown.contains("轻薄遮瑕粉底液 30ml") && shown.contains("囤货首选"));
        cell(screen(horse), R.id.horse_listview, 1).performClick();
        assertEquals("ShoppingDetailsAty:111", started(horse));
    }

    @Test
    public void specialSessionGroupedAndFlat() {
        ABSessionAty grouped = open(ABSessionAty.class, "id", "401");
        waitUntil("the grouped special", () -> text(screen(grouped)).contains("宝宝用品满199包邮"));
        // A grouped special hides the flat grid, and a flat one hides the groups, as checked just
        // below.
        assertEquals(View.GONE, grouped.findViewById(R.id.gridview).getVisibility());
        View groups = grouped.findViewById(R.id.gridView1);
        waitUntil("the groups' products", () -> text(groups).contains("纸尿裤 M码 64片"));
        assertTrue(text(groups).contains("奶粉辅食") && text(groups).contains("宝宝米粉 蔬菜味 6袋"));

        SessionAty flat = open(SessionAty.class, "id", "402");
        // SessionAty uses the flat grid for special 402.
        waitUntil("the flat special", () -> count(screen(flat), R.id.gridview) == 2);
        assertEquals(View.GONE, flat.findViewById(R.id.gridView1).getVisibility());
        assertTrue(text(flat.findViewById(R.id.gridview)).contains("植物酵素饮 720ml"));
        cell(screen(flat), R.id.gridview, 0).performClick();
        assertEquals("ShoppingDetailsAty:108", started(flat));
    }

    @Test
    public void shoppingGuideCountsAView() throws Exception {
        // The view count is read before the screen opens; opening it must raise the count on the
        // server.
        int views = guideViews("302");
        ShoppersAty guide = open(ShoppersAty.class, "id", "302");
        waitUntil("the guide", () -> count(screen(guide), R.id.top_list) == 3);
        String shown = text(screen(guide));
        assertTrue(shown.contains("新手妈妈囤货指南") && shown.contains("从奶粉到纸尿裤一次买齐") && shown.contains("宝宝米粉 蔬菜味 6袋"));
        // Greater than rather than exactly one more, so other views of the same guide do not break
        // the check.
        assertTrue(guideViews("302") > views);
        tapItem(screen(guide), R.id.top_list, 2);
        assertEquals("ShoppingDetailsAty:107", started(guide));

        ShoppersAty missing = open(ShoppersAty.class, "id", "399"); // the server answers 404: the list is hidden
        waitUntil("the hidden list", () -> missing.findViewById(R.id.top_list).getVisibility() == View.GONE);
    }

    private static int guideViews(String id) throws Exception {
        // Scans the public list of guides (pos 6, s_type 2) for the matching s_id.
        for (JsonElement e : TestSupport.api("appapi/main/specials?pos_id=6&s_type=2", null).getAsJsonArray("data"))
            if (id.equals(e.getAsJsonObject().get("s_id").getAsString())) return e.getAsJsonObject().get("view_num").getAsInt();
        // Fails with the id named, rather than a null error later.
        throw new AssertionError("no guide " + id);
    }

    @Test
    public void moreSpecialsByTag() {
        // The "text" extra is both the tag the list is filtered by and the screen's title.
        SpecialMmoreAty more = open(SpecialMmoreAty.class, "text", "美妆");
        waitUntil("the specials tagged 美妆", () -> count(screen(more), R.id.listview) == 2);
        String shown = text(screen(more));
        assertTrue(shown.contains("春季护肤清单") && shown.contains("办公室好物") && !shown.contains("新手妈妈囤货指南"));
        assertEquals("美妆", ((TextView) more.findViewById(R.id.base_title)).getText().toString());
        tapItem(screen(more), R.id.listview, 1);
        // The second special in the tagged list opens guide 303.
        assertEquals("ShoppersAty:303", started(more));
    }

    // ---- revised market page (MarkFragmentRevision, which no screen hosts) ----

    @Test
    public void revisedMarketPageFillsFromServer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when the waits start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MarkFragmentRevision()).commitNow();
        View page = screen(host);
        // All five lists load separately, so all of them are waited for together.
        waitUntil("the page's products", () -> count(page, R.id.home_buy_gridview) == 14 && count(page, R.id.frgement2) == 4
                && count(page, R.id.frgement5) == 8 && count(page, R.id.frgement6) == 4 && count(page, R.id.exListView) == 5);
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_pull_refresh_view).getVisibility());
        // The carousel answer is cached under homeMarkParams1 as JSON whose data equals the
        // server's current answer.
        assertEquals(TestSupport.api("appapi/banner/carousels?pos_id=39", null).get("data"),
                JsonParser.parseString(MApplication.getAcache().getAsString("homeMarkParams1")).getAsJsonObject().get("data"));
        // The click listener is on the row's inner view, so that view is clicked, not the row.
        cell(page, R.id.frgement6, 2).findViewById(R.id.deicount_itme).performClick(); // r_type 16: a shopping guide
        assertEquals("ShoppersAty:301", started(host));
        cell(page, R.id.frgement5, 7).performClick(); // r_type 17: the category browser
        assertEquals("DetailedCategoryAty", started(host));

        DrawerLayout drawer = page.findViewById(R.id.drawer_layout);
        // The revised page opens its drawer from lin_sidebar, not from the tab's sidebar.
        page.findViewById(R.id.lin_sidebar).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(page.findViewById(R.id.right_drawer)));
        assertTrue(text(page.findViewById(R.id.exListView)).contains("箱包配饰"));
    }
}
