/*
 * Drives the shop's product page in Robolectric and checks it against the server: each test opens
 * a ShoppingDetailsAty through ShopSteps.openProduct and compares what the page shows, pops up or
 * starts with what the server returns for the same product id, read through detail or api. Clicks
 * stand in for the user, while ShadowToast, ShadowDialog and the started intents read back the
 * page's answers. waitUntil holds each check until asynchronous loads have landed. Tests that add
 * to the cart first sign in a new account with TestSupport.signInFreshUser, while the guest test
 * opens the page without signing in.
 */
package com.dranevia;

import static com.dranevia.ShopSteps.detail;
import static com.dranevia.ShopSteps.latestPopup;
import static com.dranevia.ShopSteps.openProduct;
import static com.dranevia.ShopSteps.shown;
import static com.dranevia.TestSupport.shown;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dranevia.activity.ImageListViewPagerAty;
import com.dranevia.activity.JapCommentsAty;
import com.dranevia.activity.OrderPromptlyConfirmAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.dialog.ShoppingdetailsPpw;
import com.dranevia.entity.JapCommentsEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The product page (server data, gallery, statement, Japanese reviews, add to cart, buy now) and its rules. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Test
    public void viewProductWithGalleryAndStatement() throws Exception {
        // The product is fetched straight from the server, so the assertions below compare the
        // page with live values rather than fixed text.
        JsonObject server = detail("101");
        final ShoppingDetailsAty page = openProduct("101");
        assertEquals(server.get("prod_name").getAsString(), shown(page, R.id.details_name));
        // Price and stock are shown with a prefix, so a price of 99 must read ￥99, and stock reads
        // 库存： followed by the count.
        assertEquals("￥" + server.get("prod_price").getAsString(), shown(page, R.id.details_price));
        assertEquals("库存：" + server.get("prod_stock").getAsString(), shown(page, R.id.details_stock));
        // Only the first everybody entry is checked, and only as a substring of all the text in
        // the window, because no view for it is looked up.
        String everybody = server.getAsJsonArray("everybody").get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(text(page.getWindow().getDecorView()).contains(everybody));

        // gallery: tapping a picture opens the full-screen viewer with the server's pictures
        ViewPager gallery = page.findViewById(R.id.shopping_viewpager);
        // The pager's pages are added after the pictures load, so clicking before any child exists
        // would find nothing to click.
        waitUntil("the gallery pages", () -> gallery.getChildCount() > 0);
        gallery.getChildAt(0).performClick();
        // getNextStartedActivity pops the intent the click fired, and its imglistjson extra must
        // equal the server's images array in the same order.
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageListViewPagerAty.class.getName(), viewer.getComponent().getClassName());
        List<String> images = new ArrayList<>();
        for (JsonElement e : server.getAsJsonArray("images")) images.add(e.getAsString());
        assertEquals(images, viewer.getStringArrayListExtra("imglistjson"));

        // statement: a dialog listing the server's statement lines
        page.findViewById(R.id.rl_statement).performClick();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement instanceof ShoppingdetailsPpw);
        // Draining the main looper lets the dialog fill its list before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject first = server.getAsJsonArray("statement").get(0).getAsJsonObject();
        String lines = text(statement.getWindow().getDecorView());
        // The message argument puts the dialog's whole text into the failure report.
        assertTrue(lines, lines.contains(first.get("title").getAsString()) && lines.contains(first.get("content").getAsString()));
        statement.findViewById(R.id.cancel).performClick();
        assertFalse(statement.isShowing());
    }

    /** The reviews the list holds, in order (its header and footer aside). */
    private static List<String> reviewsShown(JapCommentsAty reviews) {
        // The ListView wraps its adapter in a HeaderViewListAdapter because of its header and
        // footer, so the wrapped adapter is read to get only the comment rows, each a CommentBean.
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) reviews.findViewById(R.id.jap_listview)).getAdapter()).getWrappedAdapter();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++)
            contents.add(((JapCommentsEntity.DataBean.CommentBean) rows.getItem(i)).getContent());
        return contents;
    }

    @Test
    public void readJapaneseReviewsToTheLastPage() throws Exception {
        ShoppingDetailsAty page = openProduct("114");
        page.findViewById(R.id.rl_comments).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(JapCommentsAty.class.getName(), intent.getComponent().getClassName());

        // The intent the page fired is replayed into a real JapCommentsAty, so the reviews screen
        // runs with whatever extras the page put on it.
        final JapCommentsAty reviews = Robolectric.buildActivity(JapCommentsAty.class, intent).setup().get();
        final List<String> expected = new ArrayList<>();
        for (int p = 1; p <= 2; p++) {
            // Both pages are fetched with a page size of 10, and the server must report exactly 2
            // pages, whose contents joined in order form the full expected list.
            JsonObject server = api("appapi/main/product_comment?id=114&offset=10&page=" + p, null).getAsJsonObject("data");
            assertEquals(2, server.get("total_page").getAsInt());
            for (JsonElement c : server.getAsJsonArray("comment")) expected.add(c.getAsJsonObject().get("content").getAsString());
        }
        // Before any load-more, the screen must hold only page 1, which is the first 10 expected
        // entries.
        waitUntil("the first page", () -> reviewsShown(reviews).equals(expected.subList(0, 10)));

        // the list's end asks for the next page, which comes after the first; past the last there is none
        reviews.onLoadMore();
        // idleFor moves the main looper's clock two seconds ahead, so tasks posted with a delay
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Equality with the whole list checks that page 2 arrived and that it follows page 1
        // rather than replacing it.
        waitUntil("the second page after the first", () -> reviewsShown(reviews).equals(expected));
        // A further load-more past total_page fetches nothing and toasts 已经是最后一页 instead.
        reviews.onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartThenBuyNow() throws Exception {
        TestSupport.signInFreshUser();
        final ShoppingDetailsAty page = openProduct("102");
        // The quantity starts at 1, so one plus click makes 2, which both the cart line and the
        // buy-now intent must carry.
        page.findViewById(R.id.text_jia).performClick();
        assertEquals("2", shown(page, R.id.priduct_num));
        page.findViewById(R.id.details_cart).performClick();
        waitUntil("the add-to-cart answer", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read back from the server with the same token, taking the first item of the
        // cn group.
        JsonObject line = api("appapi/shop_cart/my_cart", TestSupport.token())
                .getAsJsonObject("data").getAsJsonObject("cn").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("102", line.get("prod_id").getAsString());
        assertEquals("2", line.get("prod_number").getAsString());

        page.findViewById(R.id.details_buy).performClick();
        // Buy now passes the product id and quantity as string extras to OrderPromptlyConfirmAty.
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderPromptlyConfirmAty.class.getName(), buy.getComponent().getClassName());
        assertEquals("102", buy.getStringExtra("id"));
        assertEquals("2", buy.getStringExtra("num"));
    }

    @Test
    public void cartAndBuyNowAskGuestsToSignIn() {
        ShoppingDetailsAty page = openProduct("101");
        // Both buttons are checked in turn, and each popup is dismissed so the next check does not
        // read the previous one.
        for (int button : new int[]{R.id.details_cart, R.id.details_buy}) {
            page.findViewById(button).performClick();
            assertTrue(latestPopup() instanceof QuickLoginPpw);
            latestPopup().dismiss();
        }
        // Neither button may start an activity for a guest.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void quantityStaysBetweenOneAndStock() throws Exception {
        final ShoppingDetailsAty page = openProduct("112");
        int stock = Integer.parseInt(detail("112").get("prod_stock").getAsString());
        // Minus at 1 leaves 1, the lowest quantity.
        page.findViewById(R.id.text_jian).performClick();
        assertEquals("1", shown(page, R.id.priduct_num));
        // Going from 1 to stock takes stock minus 1 clicks, e.g. a stock of 5 takes four clicks to
        // show 5.
        for (int i = 1; i < stock; i++) page.findViewById(R.id.text_jia).performClick();
        assertEquals(String.valueOf(stock), shown(page, R.id.priduct_num));
        // One click past stock keeps the number unchanged and toasts 当前商品库存不足.
        page.findViewById(R.id.text_jia).performClick();
        assertEquals(String.valueOf(stock), shown(page, R.id.priduct_num));
        assertEquals("当前商品库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalsShowTheirMessage() throws Exception {
        // more than the per-person limit: the server refuses the cart line and says why
        TestSupport.signInFreshUser();
        final ShoppingDetailsAty page = openProduct("103");
        // max_buy_num is read from the server, so the limit is not fixed in the test.
        String max = detail("103").get("max_buy_num").getAsString();
        // max clicks from a start of 1 give max plus 1, e.g. a limit of 3 sends 4, one over the
        // limit.
        for (int i = 0; i < Integer.parseInt(max); i++) page.findViewById(R.id.text_jia).performClick();
        page.findViewById(R.id.details_cart).performClick();
        waitUntil("the refusal", () -> ("每人限购" + max + "件").equals(ShadowToast.getTextOfLatestToast()));
        // The cart endpoint answers status 404 for this user, so the refused line was not stored.
        assertEquals(404, api("appapi/shop_cart/my_cart", TestSupport.token()).get("status").getAsInt());

        // a product the server does not know
        openProduct("999999");
        // The not-found toast must be the latest one, replacing the earlier refusal toast.
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }
}
