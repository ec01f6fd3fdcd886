package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevia.activity.ShoppingDetailsAty;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** What the product, cart and checkout tests share: server set-up and reads, finding and tapping views. */
final class ShopSteps {

    private ShopSteps() {
    }

    static String shown(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The first shown view holding exactly this text, or null. */
    static View withText(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        return null;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the main looper until the screen starts another one; returns its Intent. */
    static Intent waitForStart(final Activity a, String what) {
        final Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- product page ----

    /** Opens the product page the way its starters do: an Intent with the product id. */
    static ShoppingDetailsAty openProduct(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsAty.class).putExtra("id", id);
        final ShoppingDetailsAty page = Robolectric.buildActivity(ShoppingDetailsAty.class, intent).setup().get();
        waitUntil("the product page", () -> page.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        return page;
    }

    static JsonObject detail(String id) throws Exception {
        return api("appapi/main/product_detail?id=" + id, null).getAsJsonObject("data");
    }

    static String name(String prodId) throws Exception {
        return detail(prodId).get("prod_name").getAsString();
    }

    // ---- cart ----

    static void addToCart(String prodId, int num) throws Exception {
        JsonObject answer = api("appapi/shop_cart/add_cart", token(), "prod_id", prodId, "buy_num", String.valueOf(num));
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
    }

    /** The signed-in user's cart on the server (null when it is empty). */
    static JsonObject serverCart() throws Exception {
        JsonElement data = api("appapi/shop_cart/my_cart", token()).get("data");
        return data == null || !data.isJsonObject() ? null : data.getAsJsonObject();
    }

    /** The server's cart line of a product, or null. */
    static JsonObject serverLine(String prodId) throws Exception {
        JsonObject cart = serverCart();
        if (cart == null) return null;
        for (JsonElement i : cart.getAsJsonObject("cn").getAsJsonArray("items"))
            if (i.getAsJsonObject().get("prod_id").getAsString().equals(prodId)) return i.getAsJsonObject();
        for (JsonElement g : cart.getAsJsonObject("jp").getAsJsonArray("items"))
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items"))
                if (i.getAsJsonObject().get("prod_id").getAsString().equals(prodId)) return i.getAsJsonObject();
        return null;
    }

    /** The list row showing a product (its title's ancestor that holds the row's buttons). */
    static View row(Activity a, String productName) {
        View v = withText(a.getWindow().getDecorView(), productName);
        while (v != null && v.findViewById(R.id.rl_selected) == null) v = (View) v.getParent();
        return v;
    }

    static void tapInRow(Activity a, String productName, int button) {
        click(row(a, productName).findViewById(button));
    }

    // ---- checkout ----

    /** Gives the signed-in user a delivery address (the server makes the first one the default). */
    static String addAddress() throws Exception {
        JsonObject answer = api("appapi/mine/receipt_address", token(), "consignee", "王测试", "mobile", "13900001111",
                "id_card", "110105199001011234", "province", "11", "city", "1101", "district", "110105", "address", "建国路1号");
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    /** The signed-in user's only order on the server. */
    static JsonObject onlyOrder() throws Exception {
        com.google.gson.JsonArray all = api("appapi/my_order/order_list_all", token()).getAsJsonArray("data");
        assertEquals(all.toString(), 1, all.size());
        return all.get(0).getAsJsonObject();
    }

    static String orderStatus(String orderId) throws Exception {
        return api("appapi/my_order/order_detail?order_sn=" + orderId, token()).getAsJsonObject("data").get("order_status").getAsString();
    }
}
