/*
 * Checks the profile, binding, settings and feedback screens in Robolectric against the server.
 * Most tests sign in a new user with signInFreshUser, build an activity with
 * Robolectric.buildActivity, click through it, and then confirm the effect both on screen and by
 * calling the server's endpoints with the same token. Robolectric only records the activities a
 * click starts, so the tests pop the started intent and, where the flow goes on, build that
 * activity from it or hand a result back with receiveResult. Session state lives in ToolSP, which
 * some tests also write directly to fake an expired login or a stored third-party token.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.shown;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.activity.my.personal.BindingAty;
import com.dranevia.activity.my.personal.SettingPassPhoneAty;
import com.dranevia.activity.my.personal.UpdataNameAty;
import com.dranevia.activity.my.personal.UpdataPassAty;
import com.dranevia.activity.my.personal.UpdataPhoneAty;
import com.dranevia.activity.my.personal.UserInfoAty;
import com.dranevia.activity.my.settings.FeedbackAty;
import com.dranevia.activity.my.settings.SettingAty;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsPhone;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Profile editing and logout (UserInfoAty), account binding, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Pops the next intent the activity started and returns its class name, or null when nothing
     * was started; each call consumes one intent, so a click's intent is seen by only one call.
     */
    private static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Reads the signed-in user's profile from the server and returns its data object, so tests can
     * check what was saved.
     */
    private static JsonObject userInfo(String token) throws Exception {
        return api("appapi/mine/get_userinfo", token).getAsJsonObject("data");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static UserInfoAty openProfile(String mobile) {
        // The helper waits until the phone field equals the given mobile, which shows the server's
        // profile has reached the screen; before that the fields may not hold server values yet.
        final UserInfoAty a = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        waitUntil("the profile from the server", () -> shown(a, R.id.user_phone).equals(mobile));
        return a;
    }

    @Test
    public void editProfileChangesGenderBirthdayAndNickname() throws Exception {
        String mobile = signInFreshUser();
        final String token = token();
        final UserInfoAty a = openProfile(mobile);
        // A new account's nickname is 用户 plus the mobile from index 7 on, e.g. 13800000009 gives
        // 用户0009, and its gender starts as 男.
        assertEquals("用户" + mobile.substring(7), shown(a, R.id.nickname));
        assertEquals("男", shown(a, R.id.gender));

        click(a.findViewById(R.id.lin_gender));
        // Picking ll_nv in the gender dialog updates the screen at once, while the server's copy
        // changes later, which is why the next check waits and expects gender code 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_nv));
        assertEquals("女", shown(a, R.id.gender));
        waitUntil("the server's gender", () -> userInfo(token).get("gender").getAsString().equals("2"));

        click(a.findViewById(R.id.lin_age));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the saved birthday reads
        // 1990-05-12 both on screen and on the server.
        picker.updateDate(1990, 4, 12);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the birthday, saved and shown", () -> shown(a, R.id.brith).equals("1990-05-12"));
        assertEquals("1990-05-12", userInfo(token).get("birthday").getAsString());

        click(a.findViewById(R.id.lin_name));
        ShadowActivity.IntentForResult forName = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(UpdataNameAty.class.getName(), forName.intent.getComponent().getClassName());
        // The name screen is started for a result with request code 5, and the same intent is fed
        // back through receiveResult below.
        assertEquals(5, forName.requestCode);
        final UpdataNameAty name = Robolectric.buildActivity(UpdataNameAty.class, forName.intent).setup().get();
        ((EditText) name.findViewById(R.id.ed_name)).setText("樱花小铺");
        // base_share acts as the save button here, and the name screen finishes with RESULT_OK
        // once the nickname is saved.
        click(name.findViewById(R.id.base_share));
        waitUntil("the nickname saved", name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("樱花小铺", userInfo(token).get("nickname").getAsString());
        // Robolectric does not pass results between activities, so the name screen's result is
        // handed to the profile by hand, after which the profile must show the new nickname.
        shadowOf(a).receiveResult(forName.intent, Activity.RESULT_OK, null);
        waitUntil("the new nickname on the profile", () -> shown(a, R.id.nickname).equals("樱花小铺"));
    }

    @Test
    public void logoutEndsSessionOnServerAndDeletesToken() throws Exception {
        String mobile = signInFreshUser();
        String token = token();
        final UserInfoAty a = openProfile(mobile);
        click(a.findViewById(R.id.delete_lin));
        // The local token is already empty right after the click, before the screen finishes.
        assertEquals("", ToolSP.get(a, "auth_token"));
        waitUntil("the profile to close", a::isFinishing);
        // The old token now gets 401, so logout ended the session on the server and not only
        // locally.
        assertEquals(401, api("appapi/mine/get_userinfo", token).get("status").getAsInt());
    }

    @Test
    public void profileEntriesFollowAccountStateAndExpiredSessionShowsNoName() throws Exception {
        String mobile = signInFreshUser();
        UserInfoAty a = openProfile(mobile);
        // With no password set yet, the password entry leads to SettingPassPhoneAty rather than
        // UpdataPassAty.
        click(a.findViewById(R.id.lin_seting_pass));
        assertEquals(SettingPassPhoneAty.class.getName(), startedClass(a));
        click(a.findViewById(R.id.lin_phone));
        Intent phone = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdataPhoneAty.class.getName(), phone.getComponent().getClassName());
        // The phone screen receives the current mobile as its phone extra.
        assertEquals(mobile, phone.getStringExtra("phone"));
        click(a.findViewById(R.id.lin_address));
        assertEquals(AddressListAty.class.getName(), startedClass(a));
        click(a.findViewById(R.id.lin_banding_phone));
        assertEquals(BindingAty.class.getName(), startedClass(a));

        // A password is set through the API and a fresh profile is opened, since the first profile
        // loaded the account before the change; the same entry then leads to UpdataPassAty.
        api("appapi/mine/set_password", token(), "password", "abc123");
        UserInfoAty withPassword = openProfile(mobile);
        click(withPassword.findViewById(R.id.lin_seting_pass));
        assertEquals(UpdataPassAty.class.getName(), startedClass(withPassword));

        // With a token the server does not accept, the profile falls back to 无名氏 and an empty
        // phone rather than failing.
        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", "expired-token");
        final UserInfoAty expired = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        waitUntil("the no-name profile", () -> shown(expired, R.id.nickname).equals("无名氏"));
        assertEquals("", shown(expired, R.id.user_phone));
    }

    @Test
    public void accountBindingBindsWeChat() throws Exception {
        signInFreshUser();
        final BindingAty a = Robolectric.buildActivity(BindingAty.class).setup().get();
        // The WeChat row reads 绑定 while the account is unbound.
        assertEquals("绑定", shown(a, R.id.wx_text_b));
        click(a.findViewById(R.id.lin_weixin_binding));
        // The success dialog appears only after the bind request answers, so the test waits until
        // it is showing.
        waitUntil("the bound dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("绑定成功", ((TextView) done.findViewById(R.id.tetle)).getText().toString());
        // Confirming the dialog finishes the binding screen.
        click(done.findViewById(R.id.tv_sure));
        assertTrue(a.isFinishing());
        // Repeating the same bind request now answers 已绑定, showing the server kept the binding.
        JsonObject again = api("appapi/mine/bind_account?type=501&action=101", token());
        assertEquals("已绑定", again.get("msg").getAsString());
    }

    @Test
    public void unbindingAsksToConfirmThenForgetsLocalToken() throws Exception {
        signInFreshUser();
        // The account is bound on the server and a token stored locally before the screen opens,
        // so the row starts in the bound state showing 解绑.
        api("appapi/mine/bind_account?type=502&action=101", token());
        ToolSP.set(RuntimeEnvironment.getApplication(), "weibo_token", "wb-token");
        final BindingAty a = Robolectric.buildActivity(BindingAty.class).setup().get();
        assertEquals("解绑", shown(a, R.id.sina_text_b));
        click(a.findViewById(R.id.lin_sina_binding));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定解绑该账号吗？", ((TextView) confirm.findViewById(R.id.teltes)).getText().toString());
        // left cancels the unbinding: the local token stays and the server still answers 已绑定.
        click(confirm.findViewById(R.id.left));
        assertEquals("wb-token", ToolSP.get(a, "weibo_token"));
        assertEquals("已绑定", api("appapi/mine/bind_account?type=502&action=101", token()).get("msg").getAsString());

        click(a.findViewById(R.id.lin_sina_binding));
        // right confirms it: the local token is cleared, the row returns to 绑定 and the server
        // answers 未绑定.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitUntil("the local token forgotten", () -> ToolSP.get(a, "weibo_token").isEmpty());
        assertEquals("绑定", shown(a, R.id.sina_text_b));
        assertEquals("未绑定", api("appapi/mine/bind_account?type=502&action=102", token()).get("msg").getAsString());
    }

    @Test
    public void avatarFromAGalleryEntryWithoutAFileAsksNoCrop() throws Exception {
        UserInfoAty a = openProfile(signInFreshUser());
        Uri gone = Uri.parse("content://com.example.gallery/images/8");
        // The first pass registers no cursor for the URI; the second registers one that reports a
        // column at index 0 but no rows, since moveToFirst returns false.
        for (boolean answered : new boolean[]{false, true}) {
            if (answered) shadowOf(a.getContentResolver()).setCursor(gone, new BaseCursor() {
                @Override
                public int getColumnIndexOrThrow(String column) {
                    return 0;
                }

                @Override
                public boolean moveToFirst() {
                    return false;
                }

                @Override
                public void deactivate() {
                }
            });
            // Each pass opens the avatar dialog, picks the gallery, and answers the picker's
            // request with the URI.
            click(a.findViewById(R.id.texximg));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery));
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gone));
            // In neither case may a crop screen be started for a result.
            assertNull(shadowOf(a).getNextStartedActivityForResult());
        }
    }

    @Test
    public void settingsShowVersionAndClearCache() throws Exception {
        // A 2048-byte file in the app's files directory makes the cache size known: 2048 / 1024
        // shows as 2.00KB.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "old.json");
        try (FileOutputStream out = new FileOutputStream(stored)) {
            out.write(new byte[2048]);
        }
        SettingAty a = Robolectric.buildActivity(SettingAty.class).setup().get();
        assertTrue(shown(a, R.id.srtting_version).endsWith(ToolsPhone.getVersion()));
        assertEquals("2.00KB", shown(a, R.id.text_cache));
        // Clearing the cache deletes that file and resets the label to 0KB.
        click(a.findViewById(R.id.lin_cache));
        assertEquals("0KB", shown(a, R.id.text_cache));
        assertFalse(stored.exists());
        click(a.findViewById(R.id.lin_feed));
        assertEquals(FeedbackAty.class.getName(), startedClass(a));
    }

    @Test
    public void rateAppWithoutStoreToasts() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity can handle, so the store link fails as on a phone without an app store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingAty a = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(a.findViewById(R.id.lin_evaluate));
        // The failure must surface as this toast rather than a crash.
        assertEquals("没有安装应用商店!", toast());
    }

    @Test
    public void feedbackIsSubmittedAndStoredOnServer() throws Exception {
        signInFreshUser();
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(settings.findViewById(R.id.lin_feed));
        // The feedback screen is built from the intent the settings screen fired, so it runs with
        // whatever extras settings put on it.
        final FeedbackAty a = Robolectric.buildActivity(FeedbackAty.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("意见反馈", shown(a, R.id.base_title));
        String content = "希望增加更多日本直邮的母婴商品，物流也能再快一点就好了";
        ((EditText) a.findViewById(R.id.opinion_feedback)).setText(content);
        ((EditText) a.findViewById(R.id.opinion_phone)).setText("13800000009");
        // Submitting must finish the screen and toast 提交成功.
        click(a.findViewById(R.id.feedback_next));
        waitUntil("the feedback to be sent", a::isFinishing);
        assertEquals("提交成功", toast());
        // stub/feedback lists the feedback the server holds, which must be exactly one row with
        // the text, the contact number and source 603.
        JsonArray stored = api("stub/feedback", token()).getAsJsonObject("data").getAsJsonArray("result");
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0).getAsJsonObject();
        assertEquals(content, row.get("content").getAsString());
        assertEquals("13800000009", row.get("contact").getAsString());
        assertEquals("603", row.get("source").getAsString());
    }

    @Test
    public void feedbackNeedsMoreThanTwentyCharsAndStopsAtFiveHundred() {
        FeedbackAty a = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        EditText field = a.findViewById(R.id.opinion_feedback);
        // Exactly 20 characters show as 20/500 but are still refused, so more than 20 are needed.
        field.setText("12345678901234567890");
        assertEquals("20/500 字", shown(a, R.id.feedback_text));
        click(a.findViewById(R.id.feedback_next));
        assertEquals("您输入的内容不能小于20的字", toast());
        assertFalse(a.isFinishing());

        StringBuilder full = new StringBuilder();
        for (int i = 0; i < 500; i++) full.append('字');
        field.setText(full);
        // The cursor is put at the end, after the 500th character.
        field.setSelection(500);
        assertEquals("500/500 字", shown(a, R.id.feedback_text));
        // A 501st character toasts the limit message and is removed, leaving the 500 characters
        // and the counter at 500/500.
        field.getText().append("多");
        assertEquals("您输入的字数已经超过了限制！", toast());
        assertEquals(full.toString(), field.getText().toString());
        assertEquals("500/500 字", shown(a, R.id.feedback_text));
    }

    @Test
    public void feedbackRefusedByServerToastsFailure() {
        // An expired token makes the server refuse the submission.
        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", "expired-token");
        FeedbackAty a = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        ((EditText) a.findViewById(R.id.opinion_feedback)).setText("这条反馈在登录过期时提交，所以服务器会拒绝它");
        click(a.findViewById(R.id.feedback_next));
        // On refusal the screen toasts 提交失败 and must stay open.
        waitUntil("the refusal", () -> "提交失败".equals(toast()));
        assertFalse(a.isFinishing());
    }
}
