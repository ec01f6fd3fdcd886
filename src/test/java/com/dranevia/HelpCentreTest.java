/*
 * Walks from the customer service screen, KeFuAty, into the KF5 help centre: category list, a
 * category's documents, a document, search, and the contact-us feedback form. Each hop reads the
 * next started intent, checks its target class and builds that activity from the same intent, so
 * extras travel exactly as the app sets them. Rendered content is compared with what the api
 * helper returns for the same ids. Only the feedback test signs in; the others run without a user.
 */
package com.dranevia;

import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.text;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevia.activity.my.KeFuAty;
import com.google.gson.JsonObject;
import com.valvavia.kf5sdk.HelpCenterTypeActivity;
import com.valvavia.kf5sdk.HelpCenterTypeChildActivity;
import com.valvavia.kf5sdk.HelpCenterTypeDetailsActivity;
import com.valvavia.kf5sdk.LookFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer service's help centre (the KF5 screens): categories, documents, search, contact us. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {

    /**
     * Takes the next intent started from the given activity, so each call must follow exactly one
     * navigating tap; building the target from that intent keeps its extras.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /**
     * A shortcut for tests that need the category screen but not the hotline check.
     */
    private static HelpCenterTypeActivity helpCentre() {
        KeFuAty kefu = Robolectric.buildActivity(KeFuAty.class).setup().get();
        kefu.findViewById(R.id.rl_help).performClick();
        return open(kefu, HelpCenterTypeActivity.class);
    }

    private static void tapRow(ListView list, String title) {
        // Clicks every laid-out child whose text contains the title, passing its child index as
        // both position and id.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(title)) list.performItemClick(list.getChildAt(i), i, i);
    }

    @Test
    public void helpCentreLeadsFromCustomerServiceToACategoryAndADocument() throws Exception {
        KeFuAty kefu = Robolectric.buildActivity(KeFuAty.class).setup().get();
        // The hotline is fetched without a token, and the screen must show exactly that value.
        String hotline = api("appapi/mine/global_info", null).getAsJsonObject("data").get("service_hotline").getAsString();
        waitUntil("the hotline", () -> ((TextView) kefu.findViewById(R.id.tv_phone)).getText().toString().equals(hotline));
        kefu.findViewById(R.id.rl_help).performClick();
        HelpCenterTypeActivity types = open(kefu, HelpCenterTypeActivity.class);
        ListView categories = types.findViewById(R.id.kf5_help_center_listview);
        waitUntil("the categories", () -> text(categories).contains("物流与配送"));
        // The count comes from the adapter, so categories laid out off screen are counted too.
        assertEquals(3, categories.getAdapter().getCount());

        tapRow(categories, "物流与配送");
        HelpCenterTypeChildActivity docs = open(types, HelpCenterTypeChildActivity.class);
        assertEquals("物流与配送", ((TextView) docs.findViewById(R.id.kf5_title)).getText().toString());
        ListView titles = docs.findViewById(R.id.kf5_help_center_listview);
        waitUntil("the category's documents", () -> text(titles).contains("日本直邮运费怎么算"));
        assertEquals(2, titles.getAdapter().getCount());

        tapRow(titles, "日本直邮运费怎么算");
        HelpCenterTypeDetailsActivity doc = open(docs, HelpCenterTypeDetailsActivity.class);
        // The document's content is fetched for id 22 and must match the screen exactly, which
        // ties the tapped title to that id.
        String content = api("appapi/kf5/post?id=22", null).getAsJsonObject("post").get("content").getAsString();
        waitUntil("the document", () -> ((TextView) doc.findViewById(R.id.kf5_post_detail_content)).getText().toString().equals(content));
        assertEquals("日本直邮运费怎么算", ((TextView) doc.findViewById(R.id.kf5_post_detail_title)).getText().toString());
    }

    @Test
    public void searchingTheHelpCentreOpensAFoundDocumentDirectly() {
        HelpCenterTypeActivity types = helpCentre();
        ListView list = types.findViewById(R.id.kf5_help_center_listview);
        waitUntil("the categories", () -> list.getAdapter().getCount() > 0);
        // Opens the search box; an Enter key press then submits the query.
        types.findViewById(R.id.kf5_serch_reminder_layout).performClick();
        EditText box = types.findViewById(R.id.kf5_search_content_edittext);
        box.setText("密码");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Requiring the category title to be gone shows that the results replaced the list rather
        // than being added to it.
        waitUntil("the found documents", () -> text(list).contains("忘记密码怎么办") && !text(list).contains("订单与支付"));

        tapRow(list, "忘记密码怎么办");
        // A search result opens the document screen directly, without the category's document list
        // in between.
        HelpCenterTypeDetailsActivity doc = open(types, HelpCenterTypeDetailsActivity.class);
        waitUntil("the document", () -> ((TextView) doc.findViewById(R.id.kf5_post_detail_content)).getText().toString().contains("短信验证码重置"));
    }

    @Test
    public void contactUsWantsContentAndTheServerStoresTheFeedback() throws Exception {
        signInFreshUser();
        HelpCenterTypeActivity types = helpCentre();
        types.findViewById(R.id.kf5_help_center_connect_us).performClick();
        LookFeedBackActivity feedback = open(types, LookFeedBackActivity.class);

        // An empty form is refused at once: the toast is checked without waiting.
        feedback.findViewById(R.id.kf5_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique, so the first stored feedback entry can only
        // match this submission.
        String words = "希望增加货到付款 " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.kf5_feedback_content)).setText(words);
        ((EditText) feedback.findViewById(R.id.kf5_feedback_contact)).setText("13900000000");
        feedback.findViewById(R.id.kf5_feedback_submit).performClick();
        waitUntil("提交成功", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission finishes the feedback screen.
        assertTrue(feedback.isFinishing());
        JsonObject stored = api("stub/feedback", token()).getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(words, stored.get("content").getAsString());
        assertEquals("13900000000", stored.get("contact").getAsString());
    }

    @Test
    public void aMissingDocumentShowsTheServersMessage() {
        // Built directly with id 999 and a title extra, bypassing the lists.
        HelpCenterTypeDetailsActivity doc = Robolectric.buildActivity(HelpCenterTypeDetailsActivity.class,
                new Intent().putExtra("id", "999").putExtra("title", "旧文档")).setup().get();
        // the loading dialog is an AlertDialog too: wait for the notice itself
        waitUntil("the notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "文档不存在".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The title comes from the extra, so it is shown even though the document failed to load.
        assertEquals("旧文档", ((TextView) doc.findViewById(R.id.kf5_post_detail_title)).getText().toString());
    }
}
