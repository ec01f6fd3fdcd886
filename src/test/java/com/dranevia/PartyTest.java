/*
 * Exercises the community screens under Robolectric, mixing taps on real activities with direct
 * server calls through TestSupport.api. Those calls both seed the data and check what a tap did.
 * Most tests sign in a fresh user first; some clear the stored token to see the login popup that
 * guests get. Work posted to the main looper is run with idle, while server loads are awaited with
 * waitUntil. Photos arrive as results answering the activities the screens start. They are backed
 * by a small provider under the media store authority or a PNG stream registered on the content
 * resolver. The last test drives the countdown screen by advancing the main looper's clock.
 */
package com.dranevia;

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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevia.activity.BulletinAty;
import com.dranevia.activity.MainAty;
import com.dranevia.activity.PostsDeailsAty;
import com.dranevia.activity.SearchAty;
import com.dranevia.activity.SendPostAty;
import com.dranevia.activity.TextAty;
import com.dranevia.activity.TopicDeailsAty;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.entity.PostsCommentsEntity;
import com.dranevia.entity.TopicPostDetailEntity;
import com.dranevia.tools.ToolSP;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;

/** The community: the party tab's feed, a topic, a post, publishing, the bulletin; and the countdown screen. */
@RunWith(RobolectricTestRunner.class)
public class PartyTest {
    /**
     * Image bytes that the tests register as the stream behind a picked photo uri.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * Runs the work queued on the main looper, so posted work from click handlers, such as dialogs
     * and toasts, takes effect before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the main screen and switches its tab host to index 1, the party tab.
     */
    private static MainAty partyTab() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        idle();
        // Drains every activity start the main screen has recorded, so later nextStarted calls see
        // only what the test's own taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start-up permission request
        }
        return main;
    }

    /** The list row whose text holds the given words, or null. */
    private static View row(ListView list, String words) {
        // Only the list's current children are searched, so a row that is not laid out is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i)).contains(words)) return list.getChildAt(i);
        return null;
    }

    /**
     * Reads the post as the signed-in user sees it; the tests poll its is_like field to learn
     * whether a tap reached the server.
     */
    private static JsonObject post(String id) throws Exception {
        return api("appapi/party/posts_detail?id=" + id, token()).getAsJsonObject("data");
    }

    /** The post with this content in a server list of posts, or null. */
    private static JsonObject find(JsonObject list, String content) {
        // Content values carry System.nanoTime, so an exact match finds only this run's post.
        for (JsonElement e : list.getAsJsonObject("data").getAsJsonArray("tz"))
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject();
        return null;
    }

    private static PopupWindow popup() {
        // The most recent popup window shown in the app, used to check for the login popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void signOut() {
        // Clearing auth_token leaves the app as a guest for the screens the test builds
        // afterwards.
        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", "");
    }

    private static Intent nextStarted(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A post by a user of its own, with one comment by another; the app is left signed in as a third. */
    private static String postWithComment(String content, String comment) throws Exception {
        // Three fresh users in turn: the first writes the post, the second comments on it, and the
        // third stays signed in, so neither the post nor the comment is the viewer's own.
        signInFreshUser();
        String id = api("appapi/party/send_posts", token(), "topic_id", "0", "content", content)
                .getAsJsonObject("data").get("id").getAsString();
        signInFreshUser();
        api("appapi/party/add_post_comments", token(), "posts_id", id, "content", comment);
        signInFreshUser();
        return id;
    }

    /** The device's media store, as far as the camera button needs it: it gives the new photo's file a content uri. */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Answers any call with the same content uri under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The camera and crop screens answer the comment dialog's camera button with a photo. */
    private static void takePhoto(Activity a, Dialog commentBox) {
        // External storage must look mounted and a provider must answer for the media store
        // authority before the camera button is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        commentBox.findViewById(R.id.xiangji).performClick();
        ShadowActivity s = shadowOf(a);
        // Two results are fed in order: the first answers the camera activity, and the second
        // answers the next activity started for a result with a 40 by 40 bitmap in the data extra.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void communityFeedShowsServerContentAndALikeReachesTheServer() throws Exception {
        signInFreshUser();
        MainAty main = partyTab();
        ListView feed = main.findViewById(R.id.top_list);
        waitUntil("the post feed", () -> row(feed, "每周敷两到三次就够了") != null);
        // The banner's child count is compared with the number of carousel items the server
        // returns for pos_id 45.
        int banners = api("appapi/banner/carousels?pos_id=45", null).getAsJsonArray("data").size();
        waitUntil("the banner", () -> ((ViewGroup) main.findViewById(R.id.ll_index_container_one)).getChildCount() == banners);
        GridView topics = main.findViewById(R.id.home_party_horizon_listview);
        waitUntil("the hot topics", () -> text(topics).contains("宝妈交流圈"));
        waitUntil("the hot posts strip", () -> main.findViewById(R.id.pary_lin).getVisibility() == View.VISIBLE);

        // The like is confirmed on the server, not on the screen, by polling post 7001.
        row(feed, "每周敷两到三次就够了").findViewById(R.id.lin_zan).performClick();
        waitUntil("the like on the server", () -> post("7001").get("is_like").getAsString().equals("1"));

        // A row click opens the post detail with the post's id, and a topic cell click opens the
        // topic with its id.
        row(feed, "每周敷两到三次就够了").performClick();
        assertEquals("7001", nextStarted(main, PostsDeailsAty.class).getStringExtra("id"));
        // The topic cell at position 1 carries topic 502.
        topics.performItemClick(topics.getChildAt(1), 1, 1);
        assertEquals("502", nextStarted(main, TopicDeailsAty.class).getStringExtra("id"));
    }

    @Test
    public void secondTapOnTheHeartTakesTheLikeBackAndPublishOpensTheEditor() throws Exception {
        signInFreshUser();
        MainAty main = partyTab();
        ListView feed = main.findViewById(R.id.top_list);
        waitUntil("the post feed", () -> row(feed, "每周敷两到三次就够了") != null);
        row(feed, "每周敷两到三次就够了").findViewById(R.id.lin_zan).performClick();
        waitUntil("the like on the server", () -> post("7001").get("is_like").getAsString().equals("1"));
        // A second tap on the same heart sets is_like back to 0.
        row(feed, "每周敷两到三次就够了").findViewById(R.id.lin_zan).performClick();
        waitUntil("the like taken back", () -> post("7001").get("is_like").getAsString().equals("0"));

        // sidebar opens the post editor with id 0.
        main.findViewById(R.id.sidebar).performClick();
        idle();
        assertEquals("0", nextStarted(main, SendPostAty.class).getStringExtra("id"));
    }

    @Test
    public void guestIsAskedToLogInToLikeOrPublishAndTheSearchBoxOpensSearch() {
        MainAty main = partyTab();
        ListView feed = main.findViewById(R.id.top_list);
        waitUntil("the post feed", () -> row(feed, "每周敷两到三次就够了") != null);

        // For a guest, the like tap shows QuickLoginPpw.
        row(feed, "每周敷两到三次就够了").findViewById(R.id.lin_zan).performClick();
        assertTrue(popup() instanceof QuickLoginPpw);
        popup().dismiss();
        main.findViewById(R.id.sidebar).performClick();
        idle();
        // As a guest, publishing starts no activity and shows the login popup again.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(popup().isShowing());

        // A click on the search box starts SearchAty rather than taking text here.
        main.findViewById(R.id.home_edtext).performClick();
        idle();
        nextStarted(main, SearchAty.class);
    }

    @Test
    public void topicDetailFollowAndCommentReachTheServer() throws Exception {
        signInFreshUser();
        // Topic 502 must show its title before the rest is checked.
        TopicDeailsAty topic = Robolectric.buildActivity(TopicDeailsAty.class, new Intent().putExtra("id", "502")).setup().get();
        waitUntil("the topic", () -> ((TextView) topic.findViewById(R.id.base_title)).getText().toString().equals("宝妈交流圈"));
        assertEquals("育儿经验大家谈", ((TextView) topic.findViewById(R.id.content)).getText().toString());
        ListView posts = topic.findViewById(R.id.top_list);
        waitUntil("the topic's posts", () -> posts.getChildCount() > 0);

        topic.findViewById(R.id.img_top_focus).performClick();
        idle();
        // The follow is confirmed three ways: the toast, topic 502 in the user's type 6 collection
        // list, and the button text 已关注.
        waitUntil("关注成功", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api("appapi/mine/collection_list?type=6", token()).toString().contains("\"topic_id\":\"502\""));
        waitUntil("the followed state", () -> ((TextView) topic.findViewById(R.id.img_top_focus)).getText().toString().equals("已关注"));

        // a comment with a photo lands on the post whose comment icon was tapped
        String first = ((TopicPostDetailEntity.DataBean.TzBean) posts.getAdapter().getItem(0)).getId();
        posts.getChildAt(0).findViewById(R.id.pinglun_img).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // The photo is attached before the words are typed; after sending, index 0 of that post's
        // comments must carry the words and an image path.
        takePhoto(topic, box);
        // nanoTime makes the text unique across runs against the same server.
        String words = "宝宝辅食心得 " + System.nanoTime();
        ((EditText) box.findViewById(R.id.edittext)).setText(words);
        box.findViewById(R.id.sendbutton).performClick();
        waitUntil("发表成功", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mine = api("appapi/party/posts_comments?posts_id=" + first, token()).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(words, mine.get("content").getAsString());
        assertTrue(mine.get("image_path").getAsString().contains("/img/"));
    }

    @Test
    public void repeatFollowIsRefusedAndGuestIsAskedToLogIn() throws Exception {
        signInFreshUser();
        // Follows topic 503 through the API first, so the tap below is a repeat and is refused
        // with 请不要重复关注.
        api("appapi/mine/collection?type=6&action=101&related_id=503", token());
        TopicDeailsAty topic = Robolectric.buildActivity(TopicDeailsAty.class, new Intent().putExtra("id", "503")).setup().get();
        waitUntil("the followed topic", () -> ((TextView) topic.findViewById(R.id.img_top_focus)).getText().toString().equals("已关注"));
        topic.findViewById(R.id.img_top_focus).performClick();
        idle();
        waitUntil("请不要重复关注", () -> "请不要重复关注".equals(ShadowToast.getTextOfLatestToast()));

        // A topic screen built after signing out has no token, so its follow button asks for
        // login.
        signOut();
        TopicDeailsAty guest = Robolectric.buildActivity(TopicDeailsAty.class, new Intent().putExtra("id", "503")).setup().get();
        waitUntil("the topic", () -> ((TextView) guest.findViewById(R.id.base_title)).getText().toString().equals("健康生活"));
        guest.findViewById(R.id.img_top_focus).performClick();
        idle();
        assertTrue(popup() instanceof QuickLoginPpw);
    }

    @Test
    public void topicPostCanBeLikedCommentedWithoutPhotoAndOpened() throws Exception {
        signInFreshUser();
        TopicDeailsAty topic = Robolectric.buildActivity(TopicDeailsAty.class, new Intent().putExtra("id", "504")).setup().get();
        ListView posts = topic.findViewById(R.id.top_list);
        waitUntil("the topic's posts", () -> posts.getChildCount() > 0);
        String first = ((TopicPostDetailEntity.DataBean.TzBean) posts.getAdapter().getItem(0)).getId();
        // zan_img likes the row's post, which is confirmed through that post's is_like on the
        // server.
        posts.getChildAt(0).findViewById(R.id.zan_img).performClick();
        waitUntil("the like on the server", () -> post(first).get("is_like").getAsString().equals("1"));

        // This comment is sent without a photo and still posts.
        posts.getChildAt(0).findViewById(R.id.pinglun_img).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        String words = "通勤也想背好看的包 " + System.nanoTime();
        ((EditText) box.findViewById(R.id.edittext)).setText(words);
        box.findViewById(R.id.sendbutton).performClick();
        waitUntil("发表成功", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));

        // the row opens its post, which shows the comment
        posts.getChildAt(0).performClick();
        // The row click only records the start of PostsDeailsAty; Robolectric does not launch
        // started activities, so the test builds that screen itself.
        assertEquals(first, nextStarted(topic, PostsDeailsAty.class).getStringExtra("id"));
        PostsDeailsAty detail = Robolectric.buildActivity(PostsDeailsAty.class, new Intent().putExtra("id", first)).setup().get();
        ListView comments = detail.findViewById(R.id.topic_itme_listview);
        waitUntil("the comment on the post", () -> row(comments, words) != null);
    }

    @Test
    public void postDetailShowsCommentsTakesLikesAndAReply() throws Exception {
        // The viewer is a third user, so the like and the reply are not on their own content.
        String id = postWithComment("周末去哪儿玩 " + System.nanoTime(), "去海边吧");
        PostsDeailsAty detail = Robolectric.buildActivity(PostsDeailsAty.class, new Intent().putExtra("id", id)).setup().get();
        ListView comments = detail.findViewById(R.id.topic_itme_listview);
        waitUntil("the post's comment", () -> row(comments, "去海边吧") != null);
        assertTrue(((TextView) detail.findViewById(R.id.topic_title)).getText().toString().startsWith("周末去哪儿玩"));

        // re_zan is looked up inside bootnom_rel because the comment rows use the same id; the
        // post's like shows the toast 收藏成功 and sets is_like to 1.
        detail.findViewById(R.id.bootnom_rel).findViewById(R.id.re_zan).performClick();
        idle();
        waitUntil("收藏成功", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", post(id).get("is_like").getAsString());

        // A comment row's own re_zan likes that comment.
        row(comments, "去海边吧").findViewById(R.id.re_zan).performClick();
        waitUntil("the comment's like on the server", () -> api("appapi/party/posts_comments?posts_id=" + id, token())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("is_like").getAsString().equals("1"));

        // huifu opens the comment box for the post; after sending, the list reloads and the post
        // has two comments.
        detail.findViewById(R.id.huifu).performClick();
        idle();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("我也想去");
        box.findViewById(R.id.sendbutton).performClick();
        waitUntil("the reply in the reloaded list", () -> row(comments, "我也想去") != null);
        assertEquals(2, api("appapi/party/posts_comments?posts_id=" + id, token()).getAsJsonArray("data").size());
    }

    @Test
    public void firstCommentOnAPostShowsOnceSent() throws Exception {
        signInFreshUser();
        String id = api("appapi/party/send_posts", token(), "topic_id", "0", "content", "新买的雨伞 " + System.nanoTime())
                .getAsJsonObject("data").get("id").getAsString();
        final PostsDeailsAty detail = Robolectric.buildActivity(PostsDeailsAty.class, new Intent().putExtra("id", id)).setup().get();
        // A post with no comments hides the comment list, so the first comment is searched for in
        // the whole window's text.
        waitUntil("no comments yet", () -> detail.findViewById(R.id.topic_itme_listview).getVisibility() == View.GONE);
        detail.findViewById(R.id.huifu).performClick();
        idle();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("颜色真好看");
        box.findViewById(R.id.sendbutton).performClick();
        waitUntil("the first comment shown", () -> text(detail.getWindow().getDecorView()).contains("颜色真好看"));
    }

    @Test
    public void commentsComeTenToAPageNewestFirstAndGuestIsAskedToLogIn() throws Exception {
        String id = postWithComment("十一条评论的帖子 " + System.nanoTime(), "第1条");
        // Ten more comments make eleven in all, one more than the ten the screen shows.
        for (int i = 2; i <= 11; i++) api("appapi/party/add_post_comments", token(), "posts_id", id, "content", "第" + i + "条");
        // Viewing as a guest, the comments still load.
        signOut();
        PostsDeailsAty detail = Robolectric.buildActivity(PostsDeailsAty.class, new Intent().putExtra("id", id)).setup().get();
        ListView comments = detail.findViewById(R.id.topic_itme_listview);
        // The screen holds ten comments, newest first: 第11条 down to 第2条, leaving out 第1条.
        waitUntil("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getCount() == 10);
        assertEquals("第11条", ((PostsCommentsEntity.DataBean) comments.getAdapter().getItem(0)).getContent());
        assertEquals("第2条", ((PostsCommentsEntity.DataBean) comments.getAdapter().getItem(9)).getContent());

        detail.findViewById(R.id.bootnom_rel).findViewById(R.id.re_zan).performClick();
        idle();
        assertTrue(popup() instanceof QuickLoginPpw);
        // The guest's like did not count, so praise_cnt stays 0.
        assertEquals("0", post(id).get("praise_cnt").getAsString());
    }

    @Test
    public void publishAPostWithAPictureFromThePartyTab() throws Exception {
        signInFreshUser();
        MainAty main = partyTab();
        main.findViewById(R.id.sidebar).performClick();
        idle();
        // The editor is built from the intent the sidebar tap recorded, so it gets the same
        // extras.
        ActivityController<SendPostAty> c = Robolectric.buildActivity(SendPostAty.class, nextStarted(main, SendPostAty.class)).setup();
        SendPostAty send = c.get();
        try {
            GridView pictures = send.findViewById(R.id.send_gridview);
            // The tap on the first cell starts a picker, answered with a uri whose stream is the
            // PNG; the picture is added, so the grid then has two cells.
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            Uri photo = Uri.parse("content://media/external/images/media/42");
            shadowOf(send.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));
            shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
            idle();
            assertEquals(2, pictures.getAdapter().getCount());

            String words = "刚入手的保温杯 " + System.nanoTime();
            ((EditText) send.findViewById(R.id.send_content)).setText(words);
            // base_share publishes; on success the editor finishes and the post appears in the
            // flow list with an image path.
            send.findViewById(R.id.base_share).performClick();
            waitUntil("发表成功", () -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(send.isFinishing());
            // c=1000 asks for a page large enough to hold the new post.
            JsonObject mine = find(api("appapi/party/posts_flow_list?p=1&c=1000", token()), words);
            assertTrue(mine.get("image_path").getAsString().contains("/img/"));
        } finally {
            // The editor is torn down even when an assertion fails.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void publishWithoutWordsIsRefusedAndAPictureCanBeTakenOut() throws Exception {
        signInFreshUser();
        ActivityController<SendPostAty> c = Robolectric.buildActivity(SendPostAty.class, new Intent().putExtra("id", "0")).setup();
        SendPostAty send = c.get();
        try {
            GridView pictures = send.findViewById(R.id.send_gridview);
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            Uri photo = Uri.parse("content://media/external/images/media/43");
            shadowOf(send.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));
            shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
            idle();
            // jiaob on the picture cell, confirmed with right, removes the picture and leaves one
            // cell.
            pictures.getChildAt(0).findViewById(R.id.jiaob).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
            idle();
            assertEquals(1, pictures.getAdapter().getCount());

            // Publishing with empty text shows 请输入内容 and keeps the editor open.
            send.findViewById(R.id.base_share).performClick();
            waitUntil("the refusal", () -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(send.isFinishing());
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void bulletinTabsFollowThePages() {
        // The bulletin screen has five pages in its pager, and at start the tv_all_order label is
        // red.
        BulletinAty b = Robolectric.buildActivity(BulletinAty.class).setup().get();
        assertTrue(((TextView) b.findViewById(R.id.base_title)).getText().toString().endsWith("快报"));
        ViewPager pages = b.findViewById(R.id.vp_order);
        assertEquals(5, pages.getAdapter().getCount());
        int red = b.getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) b.findViewById(R.id.tv_all_order)).getCurrentTextColor());

        // A tab click moves the pager to page 2, and a page change made in code moves the red
        // color to the new label and off the old one.
        b.findViewById(R.id.rl_main_goods).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(red, ((TextView) b.findViewById(R.id.tv_goods)).getCurrentTextColor());
        pages.setCurrentItem(4);
        assertEquals(red, ((TextView) b.findViewById(R.id.tv_evaluate)).getCurrentTextColor());
        assertTrue(((TextView) b.findViewById(R.id.tv_goods)).getCurrentTextColor() != red);
    }

    // TextAty
    @Test
    public void countdownTicksEverySecondAndStopsAtZero() {
        // Starts at 60秒 and drops by one for each second of main looper time.
        TextAty t = Robolectric.buildActivity(TextAty.class).setup().get();
        TextView time = t.findViewById(R.id.text_time);
        assertEquals("60秒", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", time.getText().toString());
        // Sixty more seconds reach 0秒, and five seconds after that it still reads 0秒 with the
        // looper idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("0秒", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0秒", time.getText().toString());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
