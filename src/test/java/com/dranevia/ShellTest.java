/*
 * Robolectric tests that drive MainAty, its version update dialog and DemoIntentService, and check
 * only what a user would see: the tab and back-key handling, the exit toast, the offline banner,
 * the update offer and download, and the notification built from a push payload. Before each
 * assertion the main looper is idled, either directly or through TestSupport.waitUntil, so that
 * work the app posted has run. The update test publishes a newer version on the shop server first,
 * and its finally block puts back code 31 / version 3.0.1 whether or not the assertions pass.
 */
package com.dranevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dranevia.activity.MainAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.dialog.VersionUpdateDialog;
import com.dranevia.service.DemoIntentService;
import com.dranevia.tools.ToolSP;
import com.igexin.sdk.message.GTTransmitMessage;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The main screen's tabs, back key and network banner; a push message and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Sends a full key press, down and then up, so the activity sees the same pair of events that
     * a real back key produces.
     */
    private static void pressBack(MainAty main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mainTabsBackKeyAndNetworkBanner() {
        // setup() takes the activity through create, start and resume, so its tab host is built
        // and shows its first tab.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals("home", tabs.getCurrentTabTag());

        // Three seconds is longer than the 2 s double-press window checked at the end, so no
        // earlier moment can count as a recent press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the device has been up a while
        tabs.setCurrentTab(4);
        pressBack(main);
        // Index 2 is the tab tagged home, the one the activity opened on.
        assertEquals("back on another tab returns home", 2, tabs.getCurrentTab());
        // On the home tab, the first back press only shows a toast and keeps the activity running.
        pressBack(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次返回键回到桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for having no connection; the broadcast and the idle that
        // follow deliver this to the activity's receiver.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_error_item).getVisibility());

        // idle() runs due tasks without moving the clock, so this press falls within 2 s of the
        // toast press and finishes the activity.
        pressBack(main);
        assertTrue("a second back within 2 s leaves", main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadRefusedWhenNotSignedLikeTheApp() throws Exception {
        // A mounted external storage lets the app take its download path instead of its SD-card
        // failure path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The package is 200 KiB of zero bytes, so it is not signed like the app.
        RequestBody apk = RequestBody.create(MediaType.parse("application/vnd.android.package-archive"), new byte[200 * 1024]);
        // Posts code 32 / version 3.0.2 with the package as a multipart form. The response is
        // closed at once because only the server-side change matters.
        new OkHttpClient().newCall(new Request.Builder().url("http://www.shop.example/stub/publish_version").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("code", "32").addFormDataPart("version", "3.0.2")
                .addFormDataPart("apk", "app.apk", apk).build()).build()).execute().close();
        try {
            MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
            // A one-element array lets the lambda store the dialog it found.
            Dialog[] update = new Dialog[1];
            TestSupport.waitUntil("the update dialog", () -> (update[0] = ShadowDialog.getLatestDialog()) instanceof VersionUpdateDialog);
            assertEquals("V3.0.2", ((TextView) update[0].findViewById(R.id.version_update_dialog_size)).getText().toString());
            // Tapping OK starts the download and shows the progress view, and the dialog closes
            // when the download ends.
            update[0].findViewById(R.id.version_update_dialog_ok).performClick();
            assertEquals(View.VISIBLE, update[0].findViewById(R.id.version_update_down_view).getVisibility());
            TestSupport.waitUntil("the download", () -> !update[0].isShowing());
            // the file is not signed like the app: it is deleted and no installer opens
            assertFalse(new File(Environment.getExternalStorageDirectory(), "Health/Update/Health_3.0.2.apk").exists());
            // Drains every started activity, so an installer Intent started at any point during
            // the download would be caught.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));

            // a download that cannot be written closes the dialog with a message
            new File(Environment.getExternalStorageDirectory(), "Health/Update/Health_3.0.2.tmp").mkdirs();
            Robolectric.buildActivity(MainAty.class).setup();
            // isShowing is also needed here, because getLatestDialog could still return the first
            // dialog, which is already closed.
            TestSupport.waitUntil("the update dialog again", () -> (update[0] = ShadowDialog.getLatestDialog()) instanceof VersionUpdateDialog && update[0].isShowing());
            update[0].findViewById(R.id.version_update_dialog_ok).performClick();
            TestSupport.waitUntil("the failed download", () -> !update[0].isShowing());
            assertEquals("无法下载安装文件，请检查SD卡是否挂载", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the published version even when an assertion above failed.
            TestSupport.api("stub/publish_version", null, "code", "31", "version", "3.0.1");
        }
    }

    @Test
    public void pushMessageNotifiesAndOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The service's callbacks are called directly below, so the SDK's Intent dispatch is not
        // involved.
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        service.onReceiveClientId(app, "client-42");
        assertEquals("client-42", ToolSP.get(app, "clientid"));

        GTTransmitMessage product = new GTTransmitMessage("task", "msg",
                "{\"title\":\"新品到货\",\"related_id\":\"101\",\"content\":\"快来看看\",\"type\":703}".getBytes(StandardCharsets.UTF_8));
        // No looper idle comes before the read, so the notification is expected to be posted
        // during this call.
        service.onReceiveMessageData(app, product);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent shadow gives back the Intent that a tap would send.
        Intent open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ShoppingDetailsAty.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));
        assertTrue(open.getBooleanExtra("push", false));
        assertTrue(open.toString(), (open.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0); // a tap reuses the screen on top

        // logistics needs a signed-in user: a guest is taken to the main screen
        ToolSP.set(app, "auth_token", "");
        service.onReceiveMessageData(app, new GTTransmitMessage("task", "msg2",
                "{\"title\":\"物流\",\"related_id\":\"S1\",\"content\":\"已发货\",\"type\":709}".getBytes(StandardCharsets.UTF_8)));
        // Moves the clock 10 ms and runs what falls due before the notifications are read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        open = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainAty.class.getName(), open.getComponent().getClassName());
    }
}
