/*
 * Exercises the "my" page in two forms under Robolectric: the tab at index 4 of MainAty, and
 * MyFragmentRevision hosted alone in a bare FragmentActivity. It also covers the footprint list,
 * the web screen WebBaseAty and the version-update dialog. Signed-in tests first create server
 * state through `api` (favourites, an address and an order, a coupon). Only then do they build the
 * screen and compare the fields it shows against that state. Navigation is checked by reading the
 * next queued intent through `startedClass`. Pop-ups and dialogs are read from Robolectric's
 * latest-popup and latest-dialog records.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.shown;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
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
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevia.activity.MainAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.WebBaseAty;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.activity.my.CollectAty;
import com.dranevia.activity.my.FavorableAty;
import com.dranevia.activity.my.FootprintAty;
import com.dranevia.activity.my.KeFuAty;
import com.dranevia.activity.my.settings.FeedbackAty;
import com.dranevia.activity.my.settings.SettingAty;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.dialog.VersionUpdateDialog;
import com.dranevia.entity.VersionEntity;
import com.dranevia.fragment.MyFragmentRevision;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The "my" tab (MyFragment), the revised my page (MyFragmentRevision), footprint, FAQ and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    private static MainAty openMyTab() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing only after the looper has idled makes sure the start-up request is already
        // queued; otherwise it could reach the first `startedClass` check.
        shadowOf(main).clearNextStartedActivities(); // the storage-permission request at start
        return main;
    }

    /**
     * Pops one queued intent and returns its target class name, or null when nothing was started;
     * the guest tests rely on the null.
     */
    private static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Reads the most recent popup window the application recorded, whichever screen opened it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * `commitNow` attaches the fragment synchronously so its views exist on return; idling then
     * runs the work it posts while starting.
     */
    private static FragmentActivity hostRevisedMyPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentRevision()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void myTabShowsSignedInUserWithCountsFromServer() throws Exception {
        // `signInFreshUser` returns the new account's mobile number, from which the expected
        // nickname is built below.
        String mobile = signInFreshUser();
        String token = token();
        api("appapi/mine/collection?type=2&action=101&related_id=101", token);
        api("appapi/mine/collection?type=3&action=101&related_id=601", token);
        // Creates a delivery address and keeps its server id, which the order below needs as
        // `ua_id`.
        String ua = api("appapi/mine/receipt_address", token, "consignee", "张三", "mobile", mobile, "province", "11",
                "city", "1101", "district", "110101", "address", "长安街1号").getAsJsonObject("data").get("id").getAsString();
        // Places one order for product 107 that stays unpaid, which is what makes the header show
        // 待付款(1).
        api("appapi/shop_cart/promptly_submit_order", token, "ua_id", ua, "prod_id", "107", "buy_num", "1", "tp_type", "1");

        final MainAty main = openMyTab();
        // Takes the mobile number from index 7 onward; for an 11-digit number such as 13800001234,
        // that gives 用户1234.
        final String nickname = "用户" + mobile.substring(7);
        waitUntil("the user's nickname", () -> shown(main, R.id.ma_mane).equals(nickname));
        assertEquals("待付款(1)", shown(main, R.id.payment_tx));
        assertEquals("待发货", shown(main, R.id.delivery_tx));
        // The two collections made above (type 2 and type 3) each give a count of 1, shown in
        // `collect_tx` and `monthly_focus_tx` respectively.
        assertEquals("1", shown(main, R.id.collect_tx));
        assertEquals("1", shown(main, R.id.monthly_focus_tx));
        assertEquals(View.GONE, main.findViewById(R.id.topic_tx).getVisibility());
        assertEquals("积分:0", shown(main, R.id.ma_jifen));

        click(main.findViewById(R.id.lin_collect));
        assertEquals(CollectAty.class.getName(), startedClass(main));
        click(main.findViewById(R.id.lin_favorable));
        assertEquals(FavorableAty.class.getName(), startedClass(main));
        click(main.findViewById(R.id.my_all));
        // The all-orders entry starts AllSeeStateAty and passes `myall` = "payment".
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(AllSeeStateAty.class.getName(), orders.getComponent().getClassName());
        assertEquals("payment", orders.getStringExtra("myall"));
    }

    @Test
    public void myTabGuestSeesLoginPromptAndGatedEntriesAskToLogIn() {
        final MainAty main = openMyTab();
        waitUntil("the guest header", () -> shown(main, R.id.ma_mane).equals("登录 | 注册"));
        assertEquals("积分:0", shown(main, R.id.ma_jifen));

        // Each gated entry must start nothing and show a QuickLoginPpw instead.
        for (int gated : new int[]{R.id.lin_collect, R.id.rel_user, R.id.my_all, R.id.lin_favorable, R.id.shopping_cart}) {
            click(main.findViewById(gated));
            assertNull(startedClass(main));
            PopupWindow popup = latestPopup();
            assertTrue(popup instanceof QuickLoginPpw);
            assertTrue(popup.isShowing());
            // The dismissal is needed because the next iteration's `isShowing` check could
            // otherwise pass on a popup that is still open from this one.
            popup.dismiss();
        }
        // Settings and customer service stay open to guests: clicking them starts their screens
        // directly.
        click(main.findViewById(R.id.lin_setting));
        assertEquals(SettingAty.class.getName(), startedClass(main));
        click(main.findViewById(R.id.lin_kf));
        assertEquals(KeFuAty.class.getName(), startedClass(main));
    }

    @Test
    public void revisedMyPageGuestShowsGlobalInfo() {
        final FragmentActivity host = hostRevisedMyPage();
        // The share title is the field the wait watches for the global info to have loaded; the
        // assertions after it read fields set from the same load.
        waitUntil("the share entry from global_info", () -> shown(host, R.id.share_title).equals("分享有礼"));
        assertEquals("点击登录", shown(host, R.id.ma_mane));
        assertEquals("领取新人礼", shown(host, R.id.ma_jifen));
        assertEquals("邀请好友得10元券", shown(host, R.id.share_right));
        assertEquals(View.VISIBLE, host.findViewById(R.id.lin_attention).getVisibility());

        click(host.findViewById(R.id.lin_kf));
        // On the revised page, customer service opens a dialog showing the phone number instead of
        // starting a screen.
        Dialog kf = ShadowDialog.getLatestDialog();
        assertTrue(kf.isShowing());
        assertEquals("(400-000-0000)", ((TextView) kf.findViewById(R.id.ll_phone1)).getText().toString());
        click(kf.findViewById(R.id.ll_cancel));

        // Favourites stays gated for a guest here too: no screen starts and the quick-login popup
        // appears.
        click(host.findViewById(R.id.lin_collect));
        assertNull(startedClass(host));
        assertTrue(latestPopup() instanceof QuickLoginPpw);
    }

    @Test
    public void revisedMyPageShowsSignedInUser() throws Exception {
        String mobile = signInFreshUser();
        // Redeems the WELCOME10 code so that the account holds exactly one usable coupon, shown
        // below as 1张可用.
        api("appapi/mine/change_coupon?source=603&c_code=WELCOME10", token());

        final FragmentActivity host = hostRevisedMyPage();
        final String nickname = "用户" + mobile.substring(7);
        waitUntil("the user's nickname", () -> shown(host, R.id.ma_mane).equals(nickname));
        assertEquals("手机登录", shown(host, R.id.ma_jifen));
        assertEquals("1张可用", shown(host, R.id.share_you_text));
        // The page also stores the nickname in shared preferences under `userName`.
        assertEquals(nickname, ToolSP.get(host, "userName"));

        click(host.findViewById(R.id.lin_collect));
        assertEquals(CollectAty.class.getName(), startedClass(host));
    }

    @Test
    public void revisedMyPageClearsCacheAndOpensFeedback() throws Exception {
        // Writes 4096 bytes into the cache directory before the page is hosted, so its size
        // readout is 4096 / 1024 = 4, shown as 4.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        FragmentActivity host = hostRevisedMyPage();
        assertEquals("4.00KB", shown(host, R.id.text_cache));

        click(host.findViewById(R.id.lin_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要清除缓存吗？", ((TextView) confirm.findViewById(R.id.teltes)).getText().toString());
        // Confirming with the right-hand button deletes the cache; the readout then falls to 0KB
        // and the file is gone.
        click(confirm.findViewById(R.id.right));
        assertEquals("0KB", shown(host, R.id.text_cache));
        assertFalse(cached.exists());

        click(host.findViewById(R.id.lin_feed));
        assertEquals(FeedbackAty.class.getName(), startedClass(host));
    }

    @Test
    public void footprintListHasNoSourceAndLoadMoreJustStops() {
        Activity a = Robolectric.buildActivity(FootprintAty.class).setup().get();
        assertEquals("我的足迹", shown(a, R.id.base_title));
        ListView list = a.findViewById(R.id.footprint_listview);
        // The list's adapter wraps the data adapter to add header and footer views, so the empty
        // check reads the wrapped adapter's count.
        assertEquals(0, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // the footer bar "查看更多" loads more; with no data source it only stops after its delay
        TextView more = findText(list, "查看更多");
        // The click goes to the label's parent, the footer bar, because that bar is what the test
        // treats as clickable.
        click((View) more.getParent());
        assertEquals("正在加载...", more.getText().toString());
        // Advancing the clock by two seconds lets the delayed reset run, after which the label
        // reads 查看更多 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("查看更多", more.getText().toString());
    }

    /**
     * Depth-first search from `root` that returns the first TextView whose text equals `label`
     * exactly, or null when none matches.
     */
    private static TextView findText(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), label);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void faqOpensQuestionPageAndBackCloses() throws Exception {
        MainAty main = openMyTab();
        click(main.findViewById(R.id.lin_question));
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBaseAty.class.getName(), faq.getComponent().getClassName());

        // Builds the web screen from the intent the FAQ click queued, since Robolectric does not
        // launch it.
        WebBaseAty web = Robolectric.buildActivity(WebBaseAty.class, faq).setup().get();
        assertEquals("常见问题", shown(web, R.id.base_title));
        assertEquals(View.GONE, web.findViewById(R.id.base_share).getVisibility());
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        // ShadowWebView only records the URL it was asked to load, so the page content is checked
        // separately below.
        String url = shadow.getLastLoadedUrl();
        assertEquals("http://www.shop.example/home/about/app_qa", url);
        // the server serves that page
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("常见问题"));

        // once the page has loaded, back closes the screen instead of going back in the web history
        shadow.getWebViewClient().onPageFinished(view, url);
        click(web.findViewById(R.id.base_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void backOnAnotherWebPageGoesBackInItsHistoryThenCloses() {
        WebBaseAty web = Robolectric.buildActivity(WebBaseAty.class,
                new Intent().putExtra("url", "http://www.shop.example/pages/spring").putExtra("title", "春季特卖")).setup().get();
        // the page, then a page its link led to
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.web_view));
        // Two history entries give one step back: the first back press calls `goBack` once and
        // leaves the screen open.
        shadow.pushEntryToHistory("http://www.shop.example/pages/spring");
        shadow.pushEntryToHistory("http://www.shop.example/pages/spring?p=2");
        click(web.findViewById(R.id.base_back));
        assertFalse(web.isFinishing());
        assertEquals(1, shadow.getGoBackInvocations());
        // The second press finds nothing left to go back to and finishes the screen.
        click(web.findViewById(R.id.base_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void appLinkInAPageOpensItsScreenWithTheLinkId() {
        WebBaseAty web = Robolectric.buildActivity(WebBaseAty.class,
                new Intent().putExtra("url", "http://www.shop.example/pages/spring").putExtra("title", "春季特卖")).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // Returning true means the web view does not load the app-scheme link; instead
        // ShoppingDetailsAty is started with the link's `id` query value as the extra.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "exampleapp://app.example/product_detail?id=101"));
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(ShoppingDetailsAty.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("id"));
    }

    @Test
    public void updateCheckFollowsServerVersionAndDialogListsIntro() throws Exception {
        // Asks for the update info with no token, as a signed-out client would.
        JsonObject answer = api("appapi/common/check_app_update?c_name=test", null);
        JsonObject data = answer.getAsJsonObject("data");
        // the seed answers the installed version, so the main screen must not offer an update
        assertTrue(data.get("code").getAsInt() <= ToolsPhone.getVersionCode());
        final MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Waiting for the home products means the main screen's start-up loading has run before
        // its shown dialogs are checked.
        waitUntil("the home tab's products", () -> text(main.getWindow().getDecorView()).contains("纸尿裤"));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof VersionUpdateDialog);

        // Builds the update dialog directly from the server's answer, parsed by Gson into
        // VersionEntity, so its content can be checked even though the app does not offer it here.
        VersionUpdateDialog dialog = new VersionUpdateDialog(main, R.style.CustormDialog);
        dialog.initData(new Gson().fromJson(answer.toString(), VersionEntity.class));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("有新版本可升级"));
        assertTrue(shown.contains("V" + data.get("version").getAsString()));
        JsonArray intro = data.getAsJsonArray("intro");
        // Checks that each intro line appears in the dialog; the shown text is passed as the
        // failure message to help diagnose a miss.
        for (int i = 0; i < intro.size(); i++) assertTrue(shown, shown.contains(intro.get(i).getAsString()));
        // The cancel button closes the dialog.
        click(dialog.findViewById(R.id.version_update_dialog_cancel));
        assertFalse(dialog.isShowing());
    }
}
