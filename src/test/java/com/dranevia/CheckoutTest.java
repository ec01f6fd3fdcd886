/*
 * Covers ordering from confirmation to payment result against the shop server.
 * PayTask.resultForTests sets the Alipay answer a payment gets, and unpaid() clears it after each
 * test so one test's result cannot carry into the next. Tests seed an address and cart lines
 * through ShopSteps, open a confirmation, tick the terms box, submit and pay through the sheet
 * that paymentSheet finds. They then check the next started activity and the order's status on the
 * server. The coupon tests parse the server's confirm_order answer into OrderConfirmEntity and
 * hand its coupons to SelectionCouponAty under the "cartCoupons" extra.
 */
package com.dranevia;

import static com.dranevia.ShopSteps.addAddress;
import static com.dranevia.ShopSteps.addToCart;
import static com.dranevia.TestSupport.click;
import static com.dranevia.ShopSteps.detail;
import static com.dranevia.ShopSteps.latestPopup;
import static com.dranevia.ShopSteps.onlyOrder;
import static com.dranevia.ShopSteps.openProduct;
import static com.dranevia.ShopSteps.orderStatus;
import static com.dranevia.ShopSteps.shown;
import static com.dranevia.TestSupport.shown;
import static com.dranevia.ShopSteps.started;
import static com.dranevia.ShopSteps.waitForStart;
import static com.dranevia.ShopSteps.withText;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.OrderConfirmAty;
import com.dranevia.activity.OrderPromptlyConfirmAty;
import com.dranevia.activity.PayErrorActivity;
import com.dranevia.activity.PaySuccessActivity;
import com.dranevia.activity.SelectionCouponAty;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.OrderConfirmEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm and pay a cart order, retry a failed payment, the success screen, buy now and choosing a
 * coupon; with the checks, the out-of-stock answer and the Alipay result statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * This status leads to the success screen and moves the order from 待付款 to 待发货, as the tests
     * below check.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={}";

    @After
    public void unpaid() {
        PayTask.resultForTests = null;
    }

    /** The order confirmation the cart's checkout opens (no extras). */
    static OrderConfirmAty openConfirm() {
        final OrderConfirmAty confirm = Robolectric.buildActivity(OrderConfirmAty.class).setup().get();
        waitUntil("the confirmation", () -> confirm.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        return confirm;
    }

    static JsonObject serverConfirm(String tpType) throws Exception {
        // tp_type "1" is checked against the screen's economy mode and "2" against its EMS mode in
        // the first test.
        return api("appapi/shop_cart/confirm_order?tp_type=" + tpType, token()).getAsJsonObject("data");
    }

    /** The payment sheet shown after a submit (waits until it shows). */
    static Dialog paymentSheet(String what) {
        // A one-slot array lets the lambda keep the dialog it found, because a lambda can only
        // capture effectively final locals. The payment_ok check tells the payment sheet apart
        // from other dialogs, such as the transport choice.
        final Dialog[] sheet = new Dialog[1];
        waitUntil(what, () -> (sheet[0] = ShadowDialog.getLatestDialog()) != null && sheet[0].isShowing()
                && sheet[0].findViewById(R.id.payment_ok) != null);
        return sheet[0];
    }

    static void payWithAlipay(Dialog sheet, int alipayView) {
        // A payment method must be tapped before payment_ok; without one the sheet only shows a
        // toast.
        click(sheet.findViewById(alipayView));
        click(sheet.findViewById(R.id.payment_ok));
    }

    @Test
    public void confirmAndPayCartOrder() throws Exception {
        TestSupport.signInFreshUser();
        addAddress();
        addToCart("102", 1);
        addToCart("101", 1);
        addToCart("106", 1);
        final OrderConfirmAty confirm = openConfirm();
        JsonObject economy = serverConfirm("1");
        assertEquals("￥" + economy.get("cart_total_price").getAsString(), shown(confirm, R.id.confirm_zonge));
        assertEquals(economy.getAsJsonObject("user_address").get("consignee").getAsString(), shown(confirm, R.id.addressname));
        assertEquals("经济模式", shown(confirm, R.id.zhuan));

        // transport: EMS reloads the amounts
        click(confirm.findViewById(R.id.zhuan));
        Dialog transport = ShadowDialog.getLatestDialog();
        click(transport.findViewById(R.id.lin_ems));
        click(transport.findViewById(R.id.bootnom_rel));
        final String ems = serverConfirm("2").get("cart_total_price").getAsString();
        // The EMS total must differ from the economy total, or the wait below could pass without
        // any reload.
        assertFalse(ems.equals(economy.get("cart_total_price").getAsString()));
        waitUntil("the EMS amounts", () -> ("￥" + ems).equals(shown(confirm, R.id.confirm_zonge)));
        assertEquals("EMS模式", shown(confirm, R.id.zhuan));
        // the reload keeps the one "显示全部商品" footer of the two direct-mail items
        assertEquals(1, ((ListView) confirm.findViewById(R.id.confirm_list_rb)).getFooterViewsCount());

        // rl_carts ticks the terms box, which must be ticked before submitting, as the next test
        // shows.
        click(confirm.findViewById(R.id.rl_carts));
        click(confirm.findViewById(R.id.textview_zhifu));
        Dialog sheet = paymentSheet("the payment sheet");
        assertEquals("￥" + ems, shown(sheet.findViewById(R.id.payment_jine)));
        // Submitting already creates the order on the server as unpaid, with the EMS amount,
        // before any payment is made.
        assertEquals("待付款", onlyOrder().get("order_status").getAsString());
        assertEquals(ems, onlyOrder().get("pay_money").getAsString());

        // Set just before paying, so only this attempt gets the paid status.
        PayTask.resultForTests = PAID;
        payWithAlipay(sheet, R.id.lin_payment_zfb);
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(confirm, "the success screen").getComponent().getClassName());
        assertEquals("待发货", onlyOrder().get("order_status").getAsString());
    }

    @Test
    public void confirmChecksTermsAddressAndTransportChoice() throws Exception {
        TestSupport.signInFreshUser();
        // nothing chosen in the cart: the server's 404 takes the spinner down for the empty view
        OrderConfirmAty empty = openConfirm();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_lin).getVisibility());
        assertEquals("您还没有订单", shown(empty, R.id.base_empty));
        addToCart("102", 1);
        OrderConfirmAty confirm = openConfirm();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.no_text).getVisibility());

        // The checks run in order: the terms first, then the address. Each failing check only
        // shows a toast.
        click(confirm.findViewById(R.id.textview_zhifu));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并同意《"));
        click(confirm.findViewById(R.id.rl_carts));
        click(confirm.findViewById(R.id.textview_zhifu));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(confirm.findViewById(R.id.zhuan));
        Dialog transport = ShadowDialog.getLatestDialog();
        // Confirming the transport dialog without a choice shows a toast and keeps the dialog
        // open. The empty order list shows that none of these taps submitted an order.
        click(transport.findViewById(R.id.bootnom_rel));
        assertEquals("请选择转运类型", ShadowToast.getTextOfLatestToast());
        assertTrue(transport.isShowing());
        assertEquals(0, api("appapi/my_order/order_list_all", token()).getAsJsonArray("data").size());
    }

    @Test
    public void payResultsOtherThanPaid() throws Exception {
        TestSupport.signInFreshUser();
        addAddress();
        addToCart("102", 1);
        final OrderConfirmAty confirm = openConfirm();
        String total = serverConfirm("1").get("cart_total_price").getAsString();
        click(confirm.findViewById(R.id.rl_carts));
        click(confirm.findViewById(R.id.textview_zhifu));
        Dialog sheet = paymentSheet("the payment sheet");
        // payment_ok with no method chosen only shows a toast and leaves the sheet usable for the
        // next step.
        click(sheet.findViewById(R.id.payment_ok));
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());

        // 8000: still being confirmed, the screen stays
        PayTask.resultForTests = "resultStatus={8000};memo={};result={}";
        payWithAlipay(sheet, R.id.lin_payment_zfb);
        waitUntil("the pending answer", () -> "支付结果确认中".equals(ShadowToast.getTextOfLatestToast()));
        // With status 8000 no screen starts and the confirmation stays open, while the order stays
        // unpaid.
        assertNull(started(confirm));
        assertFalse(confirm.isFinishing());
        String pending = onlyOrder().get("order_id").getAsString();
        assertEquals("待付款", orderStatus(pending));

        // any other status (the stand-in's own "cancelled" answer), on a new order from the cart:
        // the failure screen with that order and the amount
        PayTask.resultForTests = null;
        // Adding 102 again gives the still-open confirmation something to submit. The failure's
        // order id differs from the pending one, so this submit made a second order.
        addToCart("102", 1);
        click(confirm.findViewById(R.id.textview_zhifu));
        payWithAlipay(paymentSheet("the payment sheet again"), R.id.lin_payment_zfb);
        Intent error = waitForStart(confirm, "the failure screen");
        assertEquals(PayErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pending.equals(error.getStringExtra("id")));
        assertEquals("待付款", orderStatus(error.getStringExtra("id")));
        // The money extra must equal the economy total read before the first submit, since this
        // order holds the same single piece.
        assertEquals(total, error.getStringExtra("money"));
        // Unlike the pending result, a failure finishes the confirmation.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void submitWhenStockRanOutSaysSo() throws Exception {
        TestSupport.signInFreshUser();
        String ua = addAddress();
        addToCart("112", 2);
        OrderConfirmAty confirm = openConfirm();
        // meanwhile the product sells down to one piece (buy-now orders, cancelled afterwards)
        List<String> others = new ArrayList<>();
        try {
            // Buys the product down to one piece in steps of at most two, so the cart's two pieces
            // can no longer be supplied. With a stock of 5, for example: buy 2 leaves 3, buy 2
            // leaves 1, then the loop stops. With a stock of 2 it buys 1.
            for (int stock; (stock = Integer.parseInt(detail("112").get("prod_stock").getAsString())) > 1; ) {
                JsonObject o = api("appapi/shop_cart/promptly_submit_order", token(), "ua_id", ua, "prod_id", "112",
                        "buy_num", String.valueOf(Math.min(2, stock - 1)), "tp_type", "1");
                others.add(o.getAsJsonObject("data").get("order_id").getAsString());
            }
            click(confirm.findViewById(R.id.rl_carts));
            click(confirm.findViewById(R.id.textview_zhifu));
            waitUntil("the stock answer", () -> "当前商品库存不足，请耐心等待...".equals(ShadowToast.getTextOfLatestToast()));
            // No payment sheet may be showing after the refused submit.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The buy-now orders are cancelled in finally, even if an assertion failed. The check
            // after it shows the cart line still holds its 2 pieces.
            for (String id : others) api("appapi/my_order/order_cancel", token(), "order_id", id);
        }
        assertEquals("2", ShopSteps.serverLine("112").get("prod_number").getAsString());
    }

    @Test
    public void retryFailedPaymentPaysTheOrder() throws Exception {
        TestSupport.signInFreshUser();
        String ua = addAddress();
        addToCart("102", 1);
        // The order is submitted through the API. PayErrorActivity is then opened directly with
        // the id and money extras that a failed payment passes, as payResultsOtherThanPaid shows.
        JsonObject order = api("appapi/shop_cart/submit_order", token(), "ua_id", ua, "tp_type", "1").getAsJsonObject("data");
        String id = order.get("order_id").getAsString(), money = order.get("pay_money").getAsString();
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayErrorActivity.class).putExtra("id", id).putExtra("money", money);
        final PayErrorActivity error = Robolectric.buildActivity(PayErrorActivity.class, failed).setup().get();

        click(error.findViewById(R.id.continueon));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("￥" + money, shown(sheet.findViewById(R.id.payment_jine)));
        // On this screen's sheet, Alipay is chosen through payment_zfb_img rather than
        // lin_payment_zfb.
        payWithAlipay(sheet, R.id.payment_zfb_img);
        // resultForTests is null here, so this attempt fails and the order stays unpaid.
        waitUntil("the failure again", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", orderStatus(id));

        PayTask.resultForTests = PAID;
        // A second continueon tap opens a new sheet, which is picked up again as the latest
        // dialog.
        click(error.findViewById(R.id.continueon));
        payWithAlipay(ShadowDialog.getLatestDialog(), R.id.payment_zfb_img);
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(error, "the success screen").getComponent().getClassName());
        assertEquals("待发货", orderStatus(id));
    }

    @Test
    public void payErrorScreenChecksAndButtons() throws Exception {
        // An empty money extra leaves continueon unclickable. With no one signed in, back shows
        // the quick-login popup.
        Intent noMoney = new Intent(RuntimeEnvironment.getApplication(), PayErrorActivity.class).putExtra("id", "1").putExtra("money", "");
        PayErrorActivity error = Robolectric.buildActivity(PayErrorActivity.class, noMoney).setup().get();
        assertFalse(error.findViewById(R.id.continueon).isClickable());
        click(error.findViewById(R.id.base_back));
        assertTrue(latestPopup() instanceof QuickLoginPpw);

        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayErrorActivity.class).putExtra("id", "1").putExtra("money", "79.00");
        error = Robolectric.buildActivity(PayErrorActivity.class, failed).setup().get();
        click(error.findViewById(R.id.continueon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payment_ok));
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());
        click(error.findViewById(R.id.order));
        Intent orders = shadowOf(error).getNextStartedActivity();
        assertEquals(AllSeeStateAty.class.getName(), orders.getComponent().getClassName());
        // The orders screen is started with an empty "myall" extra.
        assertEquals("", orders.getStringExtra("myall"));
        TestSupport.signInFreshUser();
        // Once a user is signed in, back leads to the cart instead of the login popup.
        click(error.findViewById(R.id.base_back));
        assertEquals(ShoppingCartAty.class.getName(), started(error));
    }

    @Test
    public void paySuccessButtons() throws Exception {
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        assertEquals("支付成功", shown(success, R.id.base_title));
        click(success.findViewById(R.id.base_back));
        assertTrue(latestPopup() instanceof QuickLoginPpw);

        TestSupport.signInFreshUser();
        click(success.findViewById(R.id.order));
        Intent orders = shadowOf(success).getNextStartedActivity();
        assertEquals(AllSeeStateAty.class.getName(), orders.getComponent().getClassName());
        assertEquals("", orders.getStringExtra("myall"));
        click(success.findViewById(R.id.continueon));
        assertEquals(MainAty.class.getName(), started(success));
        click(success.findViewById(R.id.base_back));
        assertEquals(ShoppingCartAty.class.getName(), started(success));
    }

    /** Buy now from the product page, as the page's "buy" button starts it. */
    static OrderPromptlyConfirmAty buyNow(String prodId) {
        // Reuses the intent that the product page starts, so the confirmation gets exactly the
        // extras the buy button sets.
        ShoppingDetailsAty page = openProduct(prodId);
        click(page.findViewById(R.id.details_buy));
        Intent intent = shadowOf(page).getNextStartedActivity();
        final OrderPromptlyConfirmAty confirm = Robolectric.buildActivity(OrderPromptlyConfirmAty.class, intent).setup().get();
        waitUntil("the buy-now confirmation", () -> confirm.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        return confirm;
    }

    @Test
    public void buyNowConfirmAndPay() throws Exception {
        TestSupport.signInFreshUser();
        addAddress();
        OrderPromptlyConfirmAty confirm = buyNow("106");
        // Asks the server for one piece by economy transport. The screen's three amounts are
        // compared with this answer.
        JsonObject server = api("appapi/shop_cart/promptly_confirm_order?prod_id=106&buy_num=1&tp_type=1", token()).getAsJsonObject("data");
        assertEquals("￥" + server.get("cart_total_price").getAsString(), shown(confirm, R.id.confirm_zonge));
        assertEquals("￥" + server.get("cart_prod_total_price").getAsString(), shown(confirm, R.id.alljin));
        assertEquals(server.getAsJsonObject("user_address").get("consignee").getAsString(), shown(confirm, R.id.addressname));

        click(confirm.findViewById(R.id.chak_img));
        click(confirm.findViewById(R.id.textview_zhifu));
        Dialog sheet = paymentSheet("the payment sheet");
        assertEquals("￥" + server.get("cart_total_price").getAsString(), shown(sheet.findViewById(R.id.payment_jine)));
        PayTask.resultForTests = PAID;
        payWithAlipay(sheet, R.id.lin_payment_zfb);
        assertEquals(PaySuccessActivity.class.getName(), waitForStart(confirm, "the success screen").getComponent().getClassName());
        JsonObject order = onlyOrder();
        assertEquals("待发货", order.get("order_status").getAsString());
        assertEquals(server.get("cart_total_price").getAsString(), order.get("pay_money").getAsString());
        // After paying, serverCart is null: buying now left the user with no cart.
        assertNull(ShopSteps.serverCart());
    }

    @Test
    public void buyNowChecksAndSoldOutProduct() throws Exception {
        TestSupport.signInFreshUser();
        OrderPromptlyConfirmAty confirm = buyNow("106");
        click(confirm.findViewById(R.id.textview_zhifu));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请阅读并同意《"));
        click(confirm.findViewById(R.id.chak_img));
        click(confirm.findViewById(R.id.textview_zhifu));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // For 114 the confirmation shows a toast with the server's own msg for the same request.
        buyNow("114");
        assertEquals(api("appapi/shop_cart/promptly_confirm_order?prod_id=114&buy_num=1&tp_type=1", token()).get("msg").getAsString(),
                ShadowToast.getTextOfLatestToast());
    }

    /** The coupon chooser with the order's coupons, as the confirmation hands them over. */
    static SelectionCouponAty chooseCoupon(ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> coupons) {
        // The list goes in under "cartCoupons", which is where the confirmation hands its coupons
        // over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionCouponAty.class).putExtra("cartCoupons", coupons);
        return Robolectric.buildActivity(SelectionCouponAty.class, intent).setup().get();
    }

    static ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> orderCoupons() throws Exception {
        String json = api("appapi/shop_cart/confirm_order?tp_type=1", token()).toString();
        // The whole confirm_order answer is parsed with Gson, and its cart_coupons are copied into
        // an ArrayList, the type the chooser's intent extra is put with.
        return new ArrayList<>(new Gson().fromJson(json, OrderConfirmEntity.class).getData().getCart_coupons());
    }

    /** The coupon list's row showing a coupon title. */
    static View couponRow(Activity a, String title) {
        View v = withText(a.getWindow().getDecorView(), title);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void chooseCouponForTheOrder() throws Exception {
        TestSupport.signInFreshUser();
        api("appapi/mine/change_coupon", token(), "c_code", "WELCOME10");
        addToCart("102", 2);
        ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> coupons = orderCoupons();
        SelectionCouponAty chooser = chooseCoupon(coupons);
        click(couponRow(chooser, coupons.get(0).getSimple_title()));
        assertTrue(chooser.isFinishing());
        // Choosing a coupon finishes the chooser with result code 2 and the coupon's id under
        // "cartCouponsid".
        assertEquals(2, shadowOf(chooser).getResultCode());
        assertEquals(coupons.get(0).getId(), shadowOf(chooser).getResultIntent().getStringExtra("cartCouponsid"));
    }

    @Test
    public void couponChooserRules() throws Exception {
        TestSupport.signInFreshUser();
        api("appapi/mine/change_coupon", token(), "c_code", "WELCOME10");
        api("appapi/mine/change_coupon", token(), "c_code", "JP20");
        addToCart("102", 2);
        ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> coupons = orderCoupons();
        SelectionCouponAty chooser = chooseCoupon(coupons);
        int usable = 0;
        OrderConfirmEntity.DataBean.CartCouponsBean unusable = null;
        // Counts the coupons whose is_use is "1" for the header, and keeps the last other coupon
        // to tap below.
        for (OrderConfirmEntity.DataBean.CartCouponsBean c : coupons)
            if (c.getIs_use().equals("1")) usable++;
            else unusable = c;
        assertEquals("可用优惠券" + usable + "张", shown(chooser, R.id.preferential_text));

        // a coupon this order cannot use does not react
        click(couponRow(chooser, unusable.getSimple_title()));
        assertFalse(chooser.isFinishing());
        // "不使用优惠券" answers code 2 with no coupon
        click(chooser.findViewById(R.id.all_text));
        assertEquals(2, shadowOf(chooser).getResultCode());
        // "不使用优惠券" also answers code 2, but with an empty id, so the order uses no coupon.
        assertEquals("", shadowOf(chooser).getResultIntent().getStringExtra("cartCouponsid"));

        // no coupons at all
        SelectionCouponAty none = chooseCoupon(new ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean>());
        // An empty list shows wuconpon and hides rl_.
        assertEquals(View.VISIBLE, none.findViewById(R.id.wuconpon).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rl_).getVisibility());
    }
}
