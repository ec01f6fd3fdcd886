/*
 * Drives the order screens end to end under Robolectric, against a server reached through
 * TestSupport.api. Each test signs in a fresh user and creates orders through the server API with
 * placeOrder. Where a test needs it, it moves the order along with the server's stub pay and ship
 * calls. It then builds the activity and checks what it shows. Checks that depend on loaded data
 * first poll with waitUntil until the view reaches a known state. Results of taps are confirmed by
 * reading the order back through detail. The static PayTask result is shared across tests and is
 * reset after each one.
 */
package com.dranevia;

import static com.dranevia.TestSupport.shown;
import static com.dranevia.TestSupport.click;
import static com.dranevia.LoginTest.waitToast;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dranevia.activity.GroupResultAty;
import com.dranevia.activity.LogisticsTrackingAty;
import com.dranevia.activity.OrderDetailsActivity;
import com.dranevia.activity.OrderDetailsAty;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.adapter.MyViewPagerAdapter;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Orders: the list by state with its row actions (pay sheet, logistics, detail), the two order-detail screens
 * (cancel with confirm, confirm receipt), logistics tracking and the group-buy result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Clears the payment result that payButtonOpensPaySheetWithAlipayPreselected sets, so the next
     * test sees the default again; under that default, paying ends in 支付失败, as the pay tests
     * expect.
     */
    @After
    public void unpaid() {
        PayTask.resultForTests = null;
    }

    /** An order placed through the server's API for the signed-in user: one of each product, to a new address. */
    private static JsonObject placeOrder(String mobile, String... prodIds) throws Exception {
        // The address is created first because submit_order needs its id as ua_id; mobile is the
        // signed-in user's number returned by signInFreshUser, and token() makes every call act as
        // that user.
        String ua = api("appapi/mine/receipt_address", token(), "consignee", "周九", "mobile", mobile, "id_card", "110105199001011234",
                "province", "11", "city", "1101", "district", "110108", "address", "中关村大街1号").getAsJsonObject("data").get("id").getAsString();
        // Each id goes into the cart once with buy_num 1, so placeOrder(mobile, "107", "101")
        // orders two products; the returned data carries order_id, order_sn and pay_money, which
        // the tests read.
        for (String id : prodIds) api("appapi/shop_cart/add_cart", token(), "prod_id", id, "buy_num", "1");
        return api("appapi/shop_cart/submit_order", token(), "ua_id", ua, "tp_type", "1").getAsJsonObject("data");
    }

    /**
     * Reads the order back from the server, which is how the tests confirm that a tap on a screen
     * changed the order status.
     */
    private static JsonObject detail(String sn) throws Exception {
        return api("appapi/my_order/order_detail?order_sn=" + sn, token()).getAsJsonObject("data");
    }

    /**
     * Payment goes by order_id and shipping by order_sn, both with a null token; shipping follows
     * payment, and afterwards the tests expect the order to be in 待收货.
     */
    private static void payAndShip(JsonObject order) throws Exception {
        api("stub/pay?order_id=" + order.get("order_id").getAsString(), null);
        api("stub/ship?order_sn=" + order.get("order_sn").getAsString(), null);
    }

    /**
     * The myall extra picks the starting tab; setup() runs the activity through create, start and
     * resume, so it begins loading at once.
     */
    private static AllSeeStateAty orders(String myall) {
        return Robolectric.buildActivity(AllSeeStateAty.class, new Intent().putExtra("myall", myall)).setup().get();
    }

    /** The shown view of the order list page i once it has loaded. */
    private static View page(AllSeeStateAty a, int i) {
        // The page views belong to fragments held by the pager's adapter and may not exist yet, so
        // the lookup is retried inside waitUntil; the one-element array carries the found view out
        // of the lambda, which can only capture effectively final locals.
        ViewPager pager = a.findViewById(R.id.vp_order);
        View[] v = new View[1];
        waitUntil("order page " + i, () -> {
            v[0] = ((MyViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
            // A page counts as loaded only when its view exists and rl_pg_main has turned GONE; a
            // view that exists may still be loading.
            return v[0] != null && v[0].findViewById(R.id.rl_pg_main).getVisibility() == View.GONE;
        });
        return v[0];
    }

    /** The row of the order list page that shows this order. */
    private static View row(View page, String sn) {
        // The all-orders page and the per-state pages use different list ids, so the id is chosen
        // by whichever one the page holds.
        ListView list = page.findViewById(page.findViewById(R.id.all_order) != null ? R.id.all_order : R.id.listview_order);
        waitUntil("the row of " + sn, () -> {
            // Rows are matched with contains, so the sn is found inside labels such as
            // "保税订单：(sn-1)".
            for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(sn)) return true;
            return false;
        });
        // The list is searched again after the wait because the index found inside the lambda is
        // not carried out; null comes back only if the list changed in between.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(sn)) return list.getChildAt(i);
        return null;
    }

    /**
     * Strips the currency sign, so "￥109.00" becomes 109.00; BigDecimal keeps the exact decimal
     * value for the sum checks.
     */
    private static BigDecimal amount(String shown) {
        return new BigDecimal(shown.replace("￥", ""));
    }

    /**
     * Pops the next intent Robolectric recorded for this activity and fails if it targets another
     * screen; each call consumes one intent, so calls must follow the order of the taps.
     */
    private static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void myOrdersByState() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "107");
        String sn = order.get("order_sn").getAsString();
        String[] labels = {"全部", "待付款", "待发货", "待收货", "已收货"};
        int[] labelIds = {R.id.tv_all_order, R.id.tv_payment, R.id.tv_goods, R.id.tv_stay, R.id.tv_evaluate};
        // the My tab's entries send all (查看全部订单), payment (待付款), stay (待发货), goods (待收货), evaluate (已收货)
        String[][] opens = {{"all", "0"}, {"", "0"}, {"payment", "1"}, {"stay", "2"}, {"goods", "3"}, {"evaluate", "4"}};
        // Each pair is a myall value and the tab it should open; an empty value opens tab 0, like
        // "all".
        for (String[] o : opens) {
            AllSeeStateAty a = orders(o[0]);
            int tab = Integer.parseInt(o[1]);
            // The myall value is the failure message, so a failure names the entry that opened the
            // wrong tab.
            assertEquals(o[0], tab, ((ViewPager) a.findViewById(R.id.vp_order)).getCurrentItem());
            assertEquals(labels[tab], shown(a, labelIds[tab]));
            // Only the selected tab's label is checked, and it must be red.
            assertEquals(a.getResources().getColor(R.color.red), ((TextView) a.findViewById(labelIds[tab])).getCurrentTextColor());
            View page = page(a, tab);
            // Tabs 0 and 1 (全部 and 待付款) list the new unpaid order; the later tabs have nothing for
            // this fresh user and show 暂无订单.
            if (tab <= 1) {
                String shown = text(row(page, sn));
                assertTrue(shown, shown.contains("保税订单：(" + sn + "-1)") && shown.contains("待付款")
                        && shown.contains("￥" + order.get("pay_money").getAsString()) && shown.contains("纸尿裤 M码 64片") && shown.contains("支付"));
            } else {
                assertEquals(View.VISIBLE, page.findViewById(R.id.text_no).getVisibility());
                assertEquals("暂无订单", ((TextView) page.findViewById(R.id.text_no)).getText().toString());
            }
        }
        // a tab tap moves the pages
        AllSeeStateAty a = orders("all");
        // Tapping rl_main_stay moves the pager to page 3, whose label in labels is 待收货.
        click(a, R.id.rl_main_stay);
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_order)).getCurrentItem());
    }

    @Test
    public void orderListLeavesItsSpinnerWhenTheServerCannotBeReached() throws Exception {
        signInFreshUser();
        // After this call the list cannot load, yet its page still leaves the loading state and
        // shows the empty text.
        TestSupport.serverUnreachable();
        assertEquals(View.VISIBLE, page(orders("all"), 0).findViewById(R.id.text_no).getVisibility());
    }

    @Test
    public void toReceiveListFollowsShippingAndReceipt() throws Exception {
        String mobile = signInFreshUser();
        // Kept as a controller rather than a bare activity, so the test can drive the lifecycle
        // later and make the list load again.
        ActivityController<AllSeeStateAty> c = Robolectric.buildActivity(AllSeeStateAty.class, new Intent().putExtra("myall", "goods")).setup();
        // Checked before any order exists, so the row found later must come from the reload and
        // not from the first load.
        assertEquals(View.VISIBLE, page(c.get(), 3).findViewById(R.id.text_no).getVisibility());
        JsonObject order = placeOrder(mobile, "107");
        payAndShip(order);
        // The page looked up after this lifecycle pass belongs to the same activity, now reloaded.
        c.pause().stop().restart().start().resume(); // back to the list: it loads again
        final View page = page(c.get(), 3);
        String sn = order.get("order_sn").getAsString();
        row(page, sn);
        // With a row present, the empty text is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.text_no).getVisibility());

        // Confirming receipt through the API moves the order out of 待收货, so after the next reload
        // the page is empty.
        api("appapi/my_order/order_confirm_prod?order_sn=" + sn, token());
        c.pause().stop().restart().start().resume();
        // Waits for rl_pg_main to be GONE as well as for the empty text, so the row check below
        // runs against the reloaded list.
        waitUntil("no orders to receive", () -> page.findViewById(R.id.text_no).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        assertFalse(text(page).contains(sn));
    }

    @Test
    public void payButtonOpensPaySheetWithAlipayPreselected() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "111");
        AllSeeStateAty a = orders("payment");
        // The unpaid order's row is found on page 1, the 待付款 tab.
        View row = row(page(a, 1), order.get("order_sn").getAsString());

        // On an unpaid order, all_order_zf opens the pay sheet, which is then the latest dialog;
        // the sheet shows the order's pay_money.
        click(row.findViewById(R.id.all_order_zf));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("￥" + order.get("pay_money").getAsString(), ((TextView) sheet.findViewById(R.id.payment_jine)).getText().toString());
        // dismiss_text closes the sheet without paying.
        click(sheet.findViewById(R.id.dismiss_text));
        assertFalse(sheet.isShowing());

        // the Alipay stand-in answers unpaid, then "being confirmed"
        click(row.findViewById(R.id.all_order_zf));
        // With PayTask.resultForTests still null after the @After reset, paying ends in the 支付失败
        // toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payment_ok));
        waitToast("支付失败");
        // With this result set, the next payment ends in 支付结果确认中, and the server still reports the
        // order as 待付款.
        PayTask.resultForTests = "resultStatus={8000};memo={};result={}";
        click(row.findViewById(R.id.all_order_zf));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payment_ok));
        waitToast("支付结果确认中");
        assertEquals("待付款", detail(order.get("order_sn").getAsString()).get("order_status").getAsString());
    }

    @Test
    public void paidOrderRowsOpenLogisticsAndDetail() throws Exception {
        String mobile = signInFreshUser();
        // The first order holds two products and its row treats them as two parcels, sn-1 and
        // sn-2; the second order holds one product and has a single parcel.
        JsonObject both = placeOrder(mobile, "107", "101");
        JsonObject cnOnly = placeOrder(mobile, "105");
        // Both orders are paid but not shipped, so both appear on page 2, the 待发货 tab.
        api("stub/pay?order_id=" + both.get("order_id").getAsString(), null);
        api("stub/pay?order_id=" + cnOnly.get("order_id").getAsString(), null);
        String sn = both.get("order_sn").getAsString();
        AllSeeStateAty a = orders("stay");
        View page = page(a, 2);

        // both parcels: a chooser between the two sub-orders' logistics
        View row = row(page, sn);
        // On a paid order the same button reads 查看物流, and the second button, all_order_cd, shows
        // 联系客服.
        assertEquals("查看物流", ((TextView) row.findViewById(R.id.all_order_zf)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.all_order_cd).getVisibility());
        assertEquals("联系客服", ((TextView) row.findViewById(R.id.all_order_cd)).getText().toString());
        click(row.findViewById(R.id.all_order_zf));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("保税商品物流", ((TextView) chooser.findViewById(R.id.ll_nan)).getText().toString());
        // ll_nv picks the second sub-order, whose logistics id is sn-2.
        click(chooser.findViewById(R.id.ll_nv));
        assertEquals(sn + "-2", started(a, LogisticsTrackingAty.class).getStringExtra("id"));

        // one parcel: straight to its logistics with the order number
        click(row(page, cnOnly.get("order_sn").getAsString()).findViewById(R.id.all_order_zf));
        // A single-parcel order opens logistics directly, with the plain order number and no
        // suffix.
        assertEquals(cnOnly.get("order_sn").getAsString(), started(a, LogisticsTrackingAty.class).getStringExtra("id"));

        // tapping the products opens the order detail
        AdapterView<?> products = row.findViewById(R.id.all_ordre_gridview);
        // The products grid's item click opens OrderDetailsActivity with the order number and an
        // empty str extra.
        products.performItemClick(products.getChildAt(0), 0, 0);
        Intent d = started(a, OrderDetailsActivity.class);
        assertEquals(sn, d.getStringExtra("id"));
        assertEquals("", d.getStringExtra("str"));
    }

    @Test
    public void orderDetailCancelWithConfirm() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "111");
        String sn = order.get("order_sn").getAsString();
        // OrderDetailsAty loads the order named by the id extra; order_ok showing 待付款 marks the
        // load as done.
        OrderDetailsAty a = Robolectric.buildActivity(OrderDetailsAty.class, new Intent().putExtra("id", sn)).setup().get();
        waitUntil("the order detail", () -> shown(a, R.id.order_ok).equals("待付款"));
        assertEquals("周九", shown(a, R.id.order_name_text));
        // The order number is shown on its own line under the label.
        assertEquals("订单单号：\n" + sn, shown(a, R.id.order_date));
        assertEquals("￥" + order.get("pay_money").getAsString(), shown(a, R.id.order_payment));
        assertEquals("取消订单", shown(a, R.id.base_share));

        click(a, R.id.base_share);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消订单吗？", ((TextView) confirm.findViewById(R.id.teltes)).getText().toString());
        // left declines the confirmation and leaves the status unchanged on the server; the second
        // try confirms with right, after which the screen finishes and the order becomes 已取消.
        click(confirm.findViewById(R.id.left));
        assertEquals("待付款", detail(sn).get("order_status").getAsString());
        click(a, R.id.base_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // Waits for the screen to finish before reading the status back from the server.
        waitUntil("the screen closed", a::isFinishing);
        assertEquals("已取消", detail(sn).get("order_status").getAsString());
    }

    @Test
    public void orderDetailConfirmReceiptAfterShipping() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "107");
        String sn = order.get("order_sn").getAsString();
        payAndShip(order);
        OrderDetailsAty a = Robolectric.buildActivity(OrderDetailsAty.class, new Intent().putExtra("id", sn)).setup().get();
        waitUntil("the order detail", () -> shown(a, R.id.order_ok).equals("待收货"));
        // On a shipped order the cancel button is hidden and order_text reads 确认收货.
        assertEquals(View.GONE, a.findViewById(R.id.base_share).getVisibility());
        assertEquals("确认收货", shown(a, R.id.order_text));
        // bao shows the first parcel's number, sn-1.
        assertEquals(sn + "-1", shown(a, R.id.bao));

        // Confirming receipt closes the screen; with one product ordered, the order as a whole
        // then reads 交易完成.
        click(a, R.id.order_text);
        waitUntil("the screen closed", a::isFinishing);
        assertEquals("交易完成", detail(sn).get("order_status").getAsString());
    }

    @Test
    public void orderDetailsActivityPayCancelAndReceiptPerParcel() throws Exception {
        String mobile = signInFreshUser();
        JsonObject unpaid = placeOrder(mobile, "111");
        String unpaidSn = unpaid.get("order_sn").getAsString();
        // acro becoming visible marks the loaded order on OrderDetailsActivity.
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", unpaidSn).putExtra("str", "")).setup().get();
        waitUntil("the order detail", () -> a.findViewById(R.id.acro).getVisibility() == View.VISIBLE);
        assertEquals("待付款", shown(a, R.id.order_status));
        assertEquals("￥" + unpaid.get("pay_money").getAsString(), shown(a, R.id.confirm_jine));
        // textview_zhifu opens a pay sheet here too, and with no test result set the payment
        // fails.
        click(a, R.id.textview_zhifu);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payment_ok));
        waitToast("支付失败");
        click(a, R.id.base_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitUntil("the screen closed", a::isFinishing);
        assertEquals("已取消", detail(unpaidSn).get("order_status").getAsString());

        // A second order with two products and two parcels, paid and shipped.
        JsonObject both = placeOrder(mobile, "107", "101");
        String sn = both.get("order_sn").getAsString();
        payAndShip(both);
        OrderDetailsActivity b = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("id", sn)).setup().get();
        waitUntil("the order detail", () -> b.findViewById(R.id.acro).getVisibility() == View.VISIBLE);
        assertEquals("确认收货", shown(b, R.id.order_text));
        // the amount rows, the discount list's among them, add up to 实付款
        BigDecimal sum = BigDecimal.ZERO;
        // Six fixed amount rows plus the one discount row are summed and must equal order_payment;
        // compareTo ignores scale, so 10.0 and 10.00 count as equal.
        for (int id : new int[]{R.id.order_amount, R.id.baoshuiqu, R.id.zhiyou, R.id.jp_yun, R.id.order_tariffs, R.id.you_title})
            sum = sum.add(amount(shown(b, id)));
        ListView discounts = b.findViewById(R.id.discount);
        // Exactly one discount row is expected, so only child 0 is added.
        assertEquals(1, discounts.getChildCount());
        sum = sum.add(amount(((TextView) discounts.getChildAt(0).findViewById(R.id.discount_amount)).getText().toString()));
        assertEquals(0, amount(shown(b, R.id.order_payment)).compareTo(sum));
        assertEquals("待收货", shown(b, R.id.jp_order_status));
        assertEquals(View.GONE, b.findViewById(R.id.rl_carts).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.base_share).getVisibility());
        // lin_order_logidtics2 opens the second parcel's logistics, sn-2.
        click(b, R.id.lin_order_logidtics2);
        assertEquals(sn + "-2", started(b, LogisticsTrackingAty.class).getStringExtra("id"));
        // Confirming receipt here settles only the cn sub-order: it reads 交易完成, while the order as
        // a whole stays 待收货.
        click(b, R.id.order_text);
        waitUntil("the screen closed", b::isFinishing);
        JsonObject after = detail(sn);
        assertEquals("交易完成", after.getAsJsonObject("cn").get("order_status").getAsString());
        assertEquals("待收货", after.get("order_status").getAsString());
    }

    @Test
    public void orderDetailOfUnknownOrderSaysNoOrder() throws Exception {
        signInFreshUser();
        // E000 names no order, so both detail screens show the empty view with 您还没有订单.
        OrderDetailsAty a = Robolectric.buildActivity(OrderDetailsAty.class, new Intent().putExtra("id", "E000")).setup().get();
        waitUntil("the empty view", () -> a.findViewById(R.id.rl_lin).getVisibility() == View.VISIBLE);
        assertEquals("您还没有订单", shown(a, R.id.base_empty));
        OrderDetailsActivity b = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("id", "E000")).setup().get();
        waitUntil("the empty view", () -> b.findViewById(R.id.rl_lin).getVisibility() == View.VISIBLE);
        assertEquals("您还没有订单", shown(b, R.id.base_empty));
        // The load fails while offline, and the empty view must still appear; the block closes the
        // handle from TestSupport.offline even when the wait throws.
        try (AutoCloseable offline = TestSupport.offline()) {
            OrderDetailsAty c = Robolectric.buildActivity(OrderDetailsAty.class, new Intent().putExtra("id", "E000")).setup().get();
            waitUntil("the empty view without the server", () -> c.findViewById(R.id.rl_lin).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void logisticsTrackingShowsTheTrace() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "107");
        String sn = order.get("order_sn").getAsString();
        payAndShip(order);
        // The trace for the paid and shipped order has exactly three entries.
        LogisticsTrackingAty a = Robolectric.buildActivity(LogisticsTrackingAty.class, new Intent().putExtra("id", sn)).setup().get();
        ListView trace = a.findViewById(R.id.lv_trace);
        waitUntil("the trace", () -> trace.getAdapter() != null && trace.getChildCount() == 3);
        assertEquals("跟踪物流", shown(a, R.id.base_title));
        // the description is the row's headline, the time its caption
        assertTrue(text(trace.getChildAt(0)).startsWith("保税仓已发货，运单号 " + sn + "-1\n"));
        assertTrue(text(trace.getChildAt(1)).contains("支付成功，等待发货"));
        assertTrue(text(trace.getChildAt(2)).contains("订单已提交，等待付款"));
    }

    @Test
    public void groupBuyResultShowsTheOrderAndCancels() throws Exception {
        String mobile = signInFreshUser();
        JsonObject order = placeOrder(mobile, "107");
        String sn = order.get("order_sn").getAsString();
        // GroupResultAty loads the order by id; the product title showing marks the load as done.
        GroupResultAty a = Robolectric.buildActivity(GroupResultAty.class, new Intent().putExtra("id", sn)).setup().get();
        waitUntil("the group order", () -> shown(a, R.id.order_itme_title).equals("纸尿裤 M码 64片"));
        assertEquals("拼团详情", shown(a, R.id.base_title));
        assertEquals("￥109.00", shown(a, R.id.order_itme_price));
        assertEquals("x1件", shown(a, R.id.order_itme_count));
        assertEquals("待付款", shown(a, R.id.tuan_off_but));

        // orderdetals opens OrderDetailsActivity for the same order.
        click(a, R.id.orderdetals);
        Intent d = started(a, OrderDetailsActivity.class);
        assertEquals(sn, d.getStringExtra("id"));

        // delete_lin shows for the unpaid order; confirming with right cancels the order and
        // closes the screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete_lin).getVisibility());
        click(a, R.id.delete_lin);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitUntil("the screen closed", a::isFinishing);
        assertEquals("已取消", detail(sn).get("order_status").getAsString());
    }
}
