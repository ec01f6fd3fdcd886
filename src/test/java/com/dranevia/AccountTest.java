/*
 * Drives the account screens under Robolectric against the server, checking each change both on
 * screen and through direct API calls. Each test signs in a fresh user through TestSupport, opens
 * a screen from the profile's rows or builds it directly, types into fields and clicks, then waits
 * for the screen's toast before asserting on isFinishing and server state. Password changes are
 * verified by which password a login through the API accepts, and phone changes by the number
 * get_userinfo reports.
 */
package com.dranevia;

import static com.dranevia.TestSupport.shown;
import static com.dranevia.TestSupport.click;
import static com.dranevia.LoginTest.freshMobile;
import static com.dranevia.LoginTest.type;
import static com.dranevia.LoginTest.waitToast;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.signInFreshUser;
import static com.dranevia.TestSupport.smsCode;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dranevia.activity.my.personal.PassLoginAty;
import com.dranevia.activity.my.personal.ResetPassAty;
import com.dranevia.activity.my.personal.SettingPassPhoneAty;
import com.dranevia.activity.my.personal.UpdataNameAty;
import com.dranevia.activity.my.personal.UpdataPassAty;
import com.dranevia.activity.my.personal.UpdataPhoneAty;
import com.dranevia.activity.my.personal.UserInfoAty;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens reached from the profile (UserInfoAty) and from password login: change phone, set or change
 * the password, reset a forgotten password, and the forms' checks; each against the server (the nickname change from
 * the profile is in ProfileTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reads the signed-in user's data object with the current token, so it reflects whatever the
     * screens changed.
     */
    private static JsonObject me() throws Exception {
        return api("appapi/mine/get_userinfo", token()).getAsJsonObject("data");
    }

    /**
     * Logs in without a token and returns only the status; these tests expect 200 for the current
     * password and 402 for one that was replaced.
     */
    private static int loginStatus(String mobile, String password) throws Exception {
        return api("appapi/mine/user_login", null, "mobileoremail", mobile, "password", password).get("status").getAsInt();
    }

    /** The profile screen once it shows the user's number. */
    private static UserInfoAty profile(String mobile) {
        // The profile fills in asynchronously; waiting for this user's number makes sure its rows
        // hold current data before one is clicked.
        UserInfoAty a = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        waitUntil("the profile", () -> shown(a, R.id.user_phone).equals(mobile));
        return a;
    }

    /**
     * Clicks the row, checks that the started intent targets the expected screen, then builds that
     * screen from the same intent so any extras reach it.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void changePhoneFromProfile() throws Exception {
        // signInFreshUser returns the new user's mobile number, which the phone screen must show
        // as the current one.
        String old = signInFreshUser();
        UpdataPhoneAty a = open(profile(old), R.id.lin_phone, UpdataPhoneAty.class);
        assertEquals("当前手机号：" + old, shown(a, R.id.phone_text));
        String mobile = freshMobile();
        type(a, R.id.ed_phone, mobile);
        // The test waits for the sent toast before reading the code with smsCode, so the code
        // exists when it is read.
        click(a, R.id.send_code);
        waitToast("验证码已发送");
        type(a, R.id.ed_code, smsCode(mobile));
        click(a, R.id.updata_phone_but);
        waitToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals(mobile, me().get("mobile").getAsString());
    }

    @Test
    public void setThenChangePasswordFromProfile() throws Exception {
        String mobile = signInFreshUser();
        // A fresh user has no password, so this profile row opens the screen that sets one.
        SettingPassPhoneAty set = open(profile(mobile), R.id.lin_seting_pass, SettingPassPhoneAty.class);
        type(set, R.id.ed_pass, "abc123");
        click(set, R.id.updata_phone_but);
        waitToast("设置成功");
        assertTrue(set.isFinishing());
        assertEquals(200, loginStatus(mobile, "abc123"));

        // with a password the same entry changes it
        UpdataPassAty change = open(profile(mobile), R.id.lin_seting_pass, UpdataPassAty.class);
        type(change, R.id.ed_old_pass, "abc123");
        type(change, R.id.ed_pass, "def4567");
        click(change, R.id.updata_phone_but);
        waitToast("修改成功");
        assertTrue(change.isFinishing());
        assertEquals(200, loginStatus(mobile, "def4567"));
        // The replaced password is now refused, so the change did not just add a second password.
        assertEquals(402, loginStatus(mobile, "abc123"));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        String mobile = signInFreshUser();
        // A password set straight through the API gives the reset a known starting state.
        api("appapi/mine/set_password", token(), "password", "old1234");
        PassLoginAty login = Robolectric.buildActivity(PassLoginAty.class).setup().get();
        type(login, R.id.ed_phone, mobile);
        // The login screen's top-right button opens the reset screen, and the number already typed
        // carries over to its phone field.
        ResetPassAty a = open(login, R.id.base_share, ResetPassAty.class);
        assertEquals("忘记密码", shown(a, R.id.base_title));
        assertEquals(mobile, shown(a, R.id.ed_phone));

        click(a, R.id.send_code);
        waitToast("验证码已发送");
        type(a, R.id.ed_code, smsCode(mobile));
        type(a, R.id.ed_pass, "new1234");
        click(a, R.id.updata_phone_but);
        waitToast("密码重置成功");
        assertTrue(a.isFinishing());
        assertEquals(200, loginStatus(mobile, "new1234"));
    }

    @Test
    public void accountFormChecksAndServerRefusals() throws Exception {
        String mobile = signInFreshUser();
        // A known password lets the last assertion show that none of the refusals below changed
        // it.
        api("appapi/mine/set_password", token(), "password", "abc123");

        SettingPassPhoneAty set = Robolectric.buildActivity(SettingPassPhoneAty.class).setup().get();
        // Five characters fails the local 6-12 length rule, so the toast appears at once and the
        // latest toast is read without waiting.
        type(set, R.id.ed_pass, "12345");
        click(set, R.id.updata_phone_but);
        assertEquals("密码只能设置6-12位数", ShadowToast.getTextOfLatestToast());

        UpdataPassAty change = Robolectric.buildActivity(UpdataPassAty.class).setup().get();
        click(change, R.id.updata_phone_but);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.ed_old_pass, "abc123");
        type(change, R.id.ed_pass, "12345");
        click(change, R.id.updata_phone_but);
        assertEquals("密码只能设置6-12位数", ShadowToast.getTextOfLatestToast());
        // These values pass the local checks, so the server judges them and its toast arrives
        // asynchronously.
        type(change, R.id.ed_old_pass, "wrong1");
        type(change, R.id.ed_pass, "def456");
        click(change, R.id.updata_phone_but);
        waitToast("原密码错误");
        assertFalse(change.isFinishing());

        UpdataNameAty name = Robolectric.buildActivity(UpdataNameAty.class).setup().get();
        type(name, R.id.ed_name, "  ");
        click(name, R.id.base_share);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        UpdataPhoneAty phone = Robolectric.buildActivity(UpdataPhoneAty.class).setup().get();
        // The test expects the server to refuse a code for this number as already in use.
        type(phone, R.id.ed_phone, "13800000002");
        click(phone, R.id.send_code);
        waitToast("该手机号已被使用");
        String other = freshMobile();
        type(phone, R.id.ed_phone, other);
        // A two-digit code reaches the server and is refused, and the stored mobile is checked as
        // unchanged.
        type(phone, R.id.ed_code, "12");
        click(phone, R.id.updata_phone_but);
        waitToast("验证码错误");
        assertEquals(mobile, me().get("mobile").getAsString());

        // The "strpass" extra gives the reset screen its title.
        ResetPassAty reset = Robolectric.buildActivity(ResetPassAty.class, new Intent().putExtra("strpass", "忘记密码")).setup().get();
        type(reset, R.id.ed_phone, other);
        click(reset, R.id.send_code);
        waitToast("该手机号未注册");
        type(reset, R.id.ed_phone, mobile);
        // The phone is filled but no code has been typed, so the form stops at the code check.
        click(reset, R.id.updata_phone_but);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.ed_code, "123456");
        type(reset, R.id.ed_pass, "123");
        click(reset, R.id.updata_phone_but);
        assertEquals("密码只能设置6-12位数", ShadowToast.getTextOfLatestToast());
        // After every refusal the password set at the start still logs in.
        assertEquals(200, loginStatus(mobile, "abc123"));
    }
}
