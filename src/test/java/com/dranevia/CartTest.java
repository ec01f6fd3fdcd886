/*
 * Exercises the cart two ways: through ShoppingCartAty, and through CartFragment hosted in a bare
 * FragmentActivity. Both run against the shop server, which the ShopSteps and TestSupport helpers
 * also call directly to seed lines and read back state. Most tests sign in a fresh user, seed the
 * cart with addToCart and open a screen. They then check both what the screen shows and what the
 * server now stores, polling with waitUntil because answers arrive later. showsServerTotal is the
 * usual sync point after a change. Deletes go through confirmDelete, which taps a button of the
 * most recent dialog.
 */
package com.dranevia;

import static com.dranevia.ShopSteps.addToCart;
import static com.dranevia.TestSupport.click;
import static com.dranevia.ShopSteps.detail;
import static com.dranevia.ShopSteps.latestPopup;
import static com.dranevia.ShopSteps.name;
import static com.dranevia.ShopSteps.row;
import static com.dranevia.ShopSteps.serverCart;
import static com.dranevia.ShopSteps.serverLine;
import static com.dranevia.ShopSteps.shown;
import static com.dranevia.TestSupport.shown;
import static com.dranevia.ShopSteps.started;
import static com.dranevia.ShopSteps.tapInRow;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.dranevia.activity.CartMoreAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.OrderConfirmAty;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.WebOrdinaryBaseAty;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.fragment.CartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart screen and the cart fragment, their selection, quantity limits, delete and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Returns only once the loading spinner rl_pg_main is GONE. This happens after the first cart
     * answer is handled, and also when no answer comes, as the offline test shows.
     */
    static ShoppingCartAty openCart() {
        final ShoppingCartAty cart = Robolectric.buildActivity(ShoppingCartAty.class).setup().get();
        waitUntil("the cart", () -> cart.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        return cart;
    }

    /** The orphan cart fragment, hosted in a plain FragmentActivity. */
    static FragmentActivity hostCartFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist on return. Its cart
        // content may still arrive later, which is why callers then wait on showsServerTotal.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commitNow();
        return host;
    }

    /** The screen shows the server's current total (the reload after a change has arrived). */
    static boolean showsServerTotal(Activity a) throws Exception {
        // The server total is fetched again on every poll. After a change, this stays false until
        // the screen has reloaded to the new value. For example, a cart_total_price of 158.00 must
        // be shown in all_money as "￥158.00". The spinner check keeps a half-loaded screen from
        // matching.
        return a.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE
                && ("￥" + serverCart().get("cart_total_price").getAsString()).equals(shown(a, R.id.all_money));
    }

    static void confirmDelete(boolean yes) {
        // true taps the dialog's right button, which deletes the line; false taps the left one,
        // which keeps it, as the tests below show. It acts on the latest dialog, so no other
        // dialog may have opened since the delete tap.
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(yes ? R.id.right : R.id.left));
    }

    @Test
    public void cartScreenListsChangesAndChecksOut() throws Exception {
        TestSupport.signInFreshUser();
        addToCart("102", 1);
        addToCart("101", 2);
        // Rows are found by the product name shown in them, so both names are read from the server
        // once, up front.
        final String cn = name("102"), jp = name("101");
        final ShoppingCartAty cart = openCart();
        assertTrue(showsServerTotal(cart));
        assertEquals(serverCart().getAsJsonObject("cn").get("title").getAsString(), shown(cart, R.id.cn_title));
        assertEquals(serverCart().getAsJsonObject("jp").get("title").getAsString(), shown(cart, R.id.jap_title));
        assertEquals("2", shown(row(cart, jp).findViewById(R.id.priduct_num)));

        tapInRow(cart, cn, R.id.text_jia);
        // Waits for both the server's new quantity and the reloaded total. Waiting on the server
        // alone would let the row check below race the screen's reload.
        waitUntil("the new quantity", () -> "2".equals(serverLine("102").get("prod_number").getAsString()) && showsServerTotal(cart));
        assertEquals("2", shown(row(cart, cn).findViewById(R.id.priduct_num)));

        tapInRow(cart, jp, R.id.shopping_delete);
        confirmDelete(true);
        // serverLine returns null once the line is gone. The wait therefore ends only after the
        // server delete and the screen's reload have both happened.
        waitUntil("the line to go", () -> serverLine("101") == null && showsServerTotal(cart));
        assertNull(row(cart, jp));

        click(cart.findViewById(R.id.textview_qujiesuan));
        // With the remaining line selected, checkout starts the order confirmation. started yields
        // the started activity's class name, or null when nothing started.
        assertEquals(OrderConfirmAty.class.getName(), started(cart));
    }

    @Test
    public void quantityLimitsAndCancelledDeleteKeepTheLines() throws Exception {
        TestSupport.signInFreshUser();
        String max = detail("102").get("max_buy_num").getAsString();
        addToCart("102", Integer.parseInt(max));
        addToCart("106", 1);
        ShoppingCartAty cart = openCart();

        // Both toasts are read straight after their taps. The quantities checked at the end (still
        // max and 1) show that neither tap changed the server.
        tapInRow(cart, name("102"), R.id.text_jia);
        assertEquals("该商品有加购数上限", ShadowToast.getTextOfLatestToast());
        tapInRow(cart, name("106"), R.id.text_jian);
        assertEquals("该商品有起卖数量限制", ShadowToast.getTextOfLatestToast());
        tapInRow(cart, name("106"), R.id.shopping_delete);
        confirmDelete(false);

        assertEquals(max, serverLine("102").get("prod_number").getAsString());
        assertEquals("1", serverLine("106").get("prod_number").getAsString());
    }

    @Test
    public void selectAllSectionAndItemAndCheckoutWithNothingSelected() throws Exception {
        TestSupport.signInFreshUser();
        addToCart("102", 1);
        addToCart("101", 1);
        // Unselecting 101 on the server before opening makes the cart start partly selected. The
        // first select-all tap must then select everything rather than clear it.
        api("appapi/shop_cart/cart_selected", token(), "prod_id", "101", "selected_type", "product", "is_selected", "2");
        final ShoppingCartAty cart = openCart();

        click(cart.findViewById(R.id.linear_layout));
        // The label changes to the select-none text right after the tap, before any server answer
        // is awaited.
        assertEquals("全不选", shown(cart, R.id.text_all));
        waitUntil("all selected", () -> "1".equals(serverCart().get("chk_all").getAsString()) && showsServerTotal(cart));
        click(cart.findViewById(R.id.linear_layout));
        waitUntil("nothing selected", () -> "2".equals(serverLine("101").get("is_selected").getAsString())
                && "2".equals(serverLine("102").get("is_selected").getAsString()) && "￥0".equals(shown(cart, R.id.all_money)));
        click(cart.findViewById(R.id.textview_qujiesuan));
        // With nothing selected, checkout only shows a toast and starts no activity.
        assertEquals("请至少选择一件商品", ShadowToast.getTextOfLatestToast());
        assertNull(started(cart));

        click(cart.findViewById(R.id.jap_all));
        waitUntil("the Japanese section selected", () -> "1".equals(serverLine("101").get("is_selected").getAsString()) && showsServerTotal(cart));
        assertEquals("2", serverLine("102").get("is_selected").getAsString());
        tapInRow(cart, name("102"), R.id.rl_selected);
        waitUntil("the item selected", () -> "1".equals(serverLine("102").get("is_selected").getAsString()) && showsServerTotal(cart));
        // the domestic section's circle leaves the Japanese goods as they are
        click(cart.findViewById(R.id.cn_all));
        // After this tap, 101 must stay selected while 102 is unselected again.
        waitUntil("the domestic section unselected", () -> "2".equals(serverLine("102").get("is_selected").getAsString()) && showsServerTotal(cart));
        assertEquals("1", serverLine("101").get("is_selected").getAsString());
    }

    @Test
    public void selectAllTappedBeforeTheCartArrives() throws Exception {
        TestSupport.signInFreshUser();
        addToCart("102", 1);
        ShoppingCartAty cart = Robolectric.buildActivity(ShoppingCartAty.class).setup().get();
        // The tap comes before the cart's first answer is awaited, so the label must change even
        // while that answer is outstanding.
        click(cart.findViewById(R.id.linear_layout));
        assertEquals("全不选", shown(cart, R.id.text_all));
    }

    @Test
    public void emptyCartLeadsBackToShopping() throws Exception {
        TestSupport.signInFreshUser();
        ShoppingCartAty cart = openCart();
        assertEquals("您还未添加商品", shown(cart, R.id.base_empty));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_lin).getVisibility());
        // With an empty cart, the rl_lin area leads back to MainAty.
        click(cart.findViewById(R.id.rl_lin));
        assertEquals(MainAty.class.getName(), started(cart));
    }

    @Test
    public void cartFragmentOperationsAndRecommendedProducts() throws Exception {
        TestSupport.signInFreshUser();
        addToCart("102", 1);
        addToCart("101", 1);
        final String cn = name("102"), jp = name("101");
        final FragmentActivity host = hostCartFragment();
        // Also waits for the jp row, because a matching total alone does not prove that the rows
        // are laid out.
        waitUntil("the cart", () -> showsServerTotal(host) && row(host, jp) != null);
        // the sections' pinned headers show only once the list is scrolled past a section's own
        assertEquals(View.GONE, host.findViewById(R.id.rl_man1).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_man_rb1).getVisibility());
        assertEquals("结算(" + serverCart().get("cart_prod_num").getAsString() + ")", shown(host, R.id.textview_qujiesuan));

        // recommended products: the server's list; a cell opens its product, "more" the full list
        final GridView grid = host.findViewById(R.id.mone_gridview);
        // Reads the server's first page of up to six recommended products (p=1, c=6), so the
        // grid's adapter count can be compared with it. Four products on the server, for example,
        // must give a count of 4.
        int recommended = api("appapi/shop_cart/recommend_product_list?p=1&c=6", token()).getAsJsonObject("data")
                .getAsJsonArray("prod_lists").size();
        waitUntil("the recommended products", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        assertEquals(recommended, grid.getAdapter().getCount());
        // The cell's price text is kept before the click. It is then compared with the opened
        // product's prod_price, found through the "id" extra of the started intent.
        String price = shown(grid.getChildAt(0).findViewById(R.id.discuss_title));
        click(grid.getChildAt(0));
        Intent product = shadowOf(host).getNextStartedActivity();
        assertEquals(ShoppingDetailsAty.class.getName(), product.getComponent().getClassName());
        assertEquals("￥" + detail(product.getStringExtra("id")).get("prod_price").getAsString(), price);
        click(host.findViewById(R.id.rl_man_more));
        assertEquals(CartMoreAty.class.getName(), started(host));

        tapInRow(host, cn, R.id.text_jia);
        waitUntil("the new quantity", () -> "2".equals(serverLine("102").get("prod_number").getAsString()) && showsServerTotal(host));
        tapInRow(host, jp, R.id.shopping_delete);
        confirmDelete(true);
        waitUntil("the line to go", () -> serverLine("101") == null && showsServerTotal(host));
        assertNull(row(host, jp));

        click(host.findViewById(R.id.cn_all));
        waitUntil("the section unselected", () -> "2".equals(serverLine("102").get("is_selected").getAsString())
                && "￥0".equals(shown(host, R.id.all_money)));
        click(host.findViewById(R.id.textview_qujiesuan));
        assertEquals("请至少选择一件商品", ShadowToast.getTextOfLatestToast());
        click(host.findViewById(R.id.cn_all));
        waitUntil("the section selected", () -> "1".equals(serverLine("102").get("is_selected").getAsString()) && showsServerTotal(host));
        click(host.findViewById(R.id.textview_qujiesuan));
        assertEquals(OrderConfirmAty.class.getName(), started(host));
    }

    @Test
    public void cartThatCannotBeReachedLeavesItsSpinner() throws Exception {
        TestSupport.signInFreshUser();
        // offline() returns an AutoCloseable that try-with-resources closes when the block ends,
        // even if an assertion inside fails. Both screens must take their spinners down without an
        // answer.
        try (AutoCloseable offline = TestSupport.offline()) {
            ShoppingCartAty cart = openCart();
            // The empty view rl_lin shows in place of the cart.
            assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_lin).getVisibility());
            FragmentActivity host = hostCartFragment();
            waitUntil("the fragment's spinner to go", () -> host.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        }
    }

    @Test
    public void cartFragmentShowsASectionThatFillsOnResume() throws Exception {
        TestSupport.signInFreshUser();
        addToCart("101", 1);
        // The controller is kept so the host can be paused and resumed. Each resume is followed by
        // a wait for the fragment to show the server's current cart.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        final FragmentActivity host = c.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commitNow();
        waitUntil("the cart", () -> showsServerTotal(host));
        // With only Japanese goods, the rl_jine panel stays GONE. After 102 is added and the host
        // resumed, rl_jine and rl_guansui must both be VISIBLE.
        assertEquals(View.GONE, host.findViewById(R.id.rl_jine).getVisibility());
        addToCart("102", 1);
        c.pause().resume();
        waitUntil("the domestic goods", () -> row(host, name("102")) != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_jine).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_guansui).getVisibility());

        // The removal goes straight to the server, so the screen can only show it after the next
        // resume.
        api("appapi/shop_cart/cart_product_remove", token(), "prod_id", "101");
        c.pause().resume();
        waitUntil("the Japanese goods to go", () -> row(host, name("101")) == null && showsServerTotal(host));
        assertEquals(View.GONE, host.findViewById(R.id.rl_jine_rb).getVisibility());
        addToCart("101", 1);
        c.pause().resume();
        waitUntil("the Japanese goods", () -> row(host, name("101")) != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_jine_rb).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_guansui_rb).getVisibility());
    }

    @Test
    public void cartFragmentCouponHintAndFreightRules() throws Exception {
        TestSupport.signInFreshUser();
        // Redeeming a coupon code first gives the domestic section a coupon_amount, which the
        // fragment shows in cn_preferential.
        api("appapi/mine/change_coupon", token(), "c_code", "WELCOME10");
        addToCart("102", 2);
        addToCart("101", 1);
        final FragmentActivity host = hostCartFragment();
        waitUntil("the cart", () -> showsServerTotal(host));
        assertEquals("可优惠" + serverCart().getAsJsonObject("cn").get("coupon_amount").getAsString() + "元", shown(host, R.id.cn_preferential));
        assertEquals("预计运费" + serverCart().getAsJsonObject("jp").get("shipping_fee").getAsString() + "元", shown(host, R.id.jp_tax));

        // Tapping the Japanese shipping fee opens the freight-rules web page. It passes the page's
        // title and url as extras.
        click(host.findViewById(R.id.jp_tax));
        Intent rules = shadowOf(host).getNextStartedActivity();
        assertEquals(WebOrdinaryBaseAty.class.getName(), rules.getComponent().getClassName());
        assertEquals("运费规则", rules.getStringExtra("title"));
        assertEquals("http://www.store.example/mhome/app/shopping_cart_desc", rules.getStringExtra("url"));
    }

    @Test
    public void cartFragmentAsksGuestsToSignIn() {
        // No one is signed in here. The empty view asks the user to log in, and tapping it shows
        // the quick-login popup.
        FragmentActivity host = hostCartFragment();
        assertEquals("点击登录", shown(host, R.id.base_empty));
        click(host.findViewById(R.id.rl_lin));
        assertTrue(latestPopup() instanceof QuickLoginPpw);
    }
}
