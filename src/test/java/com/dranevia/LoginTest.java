/*
 * Drives the login screens through Robolectric and checks the results against the test server. A
 * guest taps a login-gated button on a fresh pay-success screen to raise the quick-login popup,
 * then logs in through the social app, by SMS code or by password. Each login is checked by
 * reading the current user back from the server with the stored token and comparing it with the
 * values the app saved in ToolSP. Client-side form checks are read from the latest toast, and
 * server refusals by waiting for the server's toast text. The host field is the only state the
 * tests share with quickLogin.
 */
package com.dranevia;

import static com.dranevia.TestSupport.click;
import static com.dranevia.TestSupport.api;
import static com.dranevia.TestSupport.smsCode;
import static com.dranevia.TestSupport.token;
import static com.dranevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevia.activity.PaySuccessActivity;
import com.dranevia.activity.my.personal.CodeLoginAty;
import com.dranevia.activity.my.personal.PassLoginAty;
import com.dranevia.activity.my.personal.ResetPassAty;
import com.dranevia.activity.my.personal.WxBinDingPhoneAty;
import com.dranevia.tools.ToolSP;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

/**
 * Login: the quick-login sheet (WeChat through the Umeng stand-in, or the phone entry), SMS-code login, binding a
 * phone after WeChat login, password login, and the form checks of each.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * One generator for the whole class, so successive freshMobile calls draw from one sequence.
     */
    private static final Random RANDOM = new Random();
    /**
     * The pay-success screen built by the latest quickLogin call, whose ToolSP values and started
     * intents the tests read; each quickLogin call replaces it.
     */
    private Activity host;

    /**
     * "137" plus eight zero-padded digits from nextInt, so the result is always 11 digits: 4521
     * gives 13700004521. Because it is random, each run can register a number the server has not
     * seen.
     */
    static String freshMobile() {
        return "137" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /**
     * Sets the text in one step, with no key events; the field's own text handling still runs,
     * which is why the phone field shows grouped digits later.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    /**
     * Only the latest toast is compared, so a matching toast left by an earlier step satisfies the
     * wait at once.
     */
    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A logged-out user taps a login-gated button; the quick-login sheet opens and its update check answers. */
    private PopupWindow quickLogin() {
        // A new activity per call, so the second call in a test replaces host and the earlier
        // screen's state is left behind.
        host = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        click(host, R.id.base_back);
        // The popup is looked up as the application's latest PopupWindow, not through the
        // activity's views.
        PopupWindow ppw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ppw.isShowing());
        // Waits until phoneShow is no longer empty. A second call in the same test finds it
        // already set and returns at once.
        waitUntil("the update check", () -> !ToolSP.get(host, "phoneShow").equals(""));
        return ppw;
    }

    /**
     * Adds the package to the shadow package manager so the app's installed check finds it;
     * without this the button only shows the install toast.
     */
    private static void installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.tencent.mm");
    }

    /** Code login through the screen: send the code, read it from the server's SMS stand-in, log in. */
    private static CodeLoginAty codeLogin(Intent intent, String mobile) throws Exception {
        // The given intent is passed through, so extras from the popup's own intent reach the
        // screen.
        CodeLoginAty a = Robolectric.buildActivity(CodeLoginAty.class, intent).setup().get();
        type(a, R.id.ed_phone, mobile);
        click(a, R.id.send_code);
        // The code is read from the server only after the send is confirmed, so smsCode sees the
        // code just sent.
        waitToast("验证码已发送");
        type(a, R.id.ed_code, smsCode(mobile));
        click(a, R.id.lin_save);
        // Finishing is the only success signal here; a refused login keeps the screen open.
        waitUntil("the code login", a::isFinishing);
        return a;
    }

    /**
     * The user the stored token belongs to, so after each login this is the account just logged
     * in.
     */
    private static JsonObject me() throws Exception {
        return api("appapi/mine/get_userinfo", token()).getAsJsonObject("data");
    }

    @Test
    public void quickLoginWithWeChat() throws Exception {
        installWeChat();
        PopupWindow ppw = quickLogin();
        // The popup is not in the activity's view tree, so the button is reached through the
        // popup's content view.
        click(ppw.getContentView().findViewById(R.id.lin_butwx));
        // Both conditions are needed: the token shows the login, and the dismissed popup shows the
        // sheet reacted to it.
        waitUntil("the WeChat login", () -> !token().isEmpty() && !ppw.isShowing());

        JsonObject me = me();
        assertEquals(UMShareAPI.TEST_UNIONID, me.get("ytp_unionid").getAsString());
        assertEquals(me.get("id").getAsString(), ToolSP.get(host, "userId"));
        assertEquals(UMShareAPI.TEST_UNIONID, ToolSP.get(host, "unionid_token"));
    }

    @Test
    public void quickLoginSheetRules() {
        // without WeChat installed the WeChat button only asks for it
        PopupWindow ppw = quickLogin();
        click(ppw.getContentView().findViewById(R.id.lin_butwx));
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(ppw.isShowing());
        // the update check's binding flag is stored as phoneShow and shows the phone entry
        assertEquals("1", ToolSP.get(host, "phoneShow"));
        assertEquals(View.VISIBLE, ppw.getContentView().findViewById(R.id.lin_phone).getVisibility());
        // closing
        click(ppw.getContentView().findViewById(R.id.close1));
        assertFalse(ppw.isShowing());
        // An empty token after closing shows that dismissing the sheet logs no one in.
        assertEquals("", token());
    }

    @Test
    public void phoneCodeLogin() throws Exception {
        PopupWindow ppw = quickLogin();
        click(ppw.getContentView().findViewById(R.id.lin_phone));
        assertFalse(ppw.isShowing());
        // getNextStartedActivity removes the intent it returns; the same intent is then used to
        // build the code screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CodeLoginAty.class.getName(), started.getComponent().getClassName());

        String mobile = freshMobile();
        codeLogin(started, mobile);
        assertEquals(mobile, me().get("mobile").getAsString());
        assertEquals(me().get("id").getAsString(), ToolSP.get(host, "userId"));
    }

    @Test
    public void codeLoginChecksAndCountdown() throws Exception {
        CodeLoginAty a = Robolectric.buildActivity(CodeLoginAty.class).setup().get();
        // Each failed check replaces the latest toast, so the order of clicks follows the checks:
        // empty phone, then bad length, then missing code.
        click(a, R.id.send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_phone, "1234567");
        click(a, R.id.send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String mobile = freshMobile();
        type(a, R.id.ed_phone, mobile);
        click(a, R.id.lin_save);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // the send button counts down for 60 s, then can be used again
        TextView send = a.findViewById(R.id.send_code);
        click(a, R.id.send_code);
        waitToast("验证码已发送");
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        // Advancing the main looper by 61 s runs every posted tick of the 60 s countdown and the
        // reset after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // a wrong code: the server's message, no login
        String code = smsCode(mobile);
        // Keeps the first five digits and changes the sixth to a different digit, so the code is
        // always wrong: 123450 becomes 123451, 123456 becomes 123450. This relies on a six-digit
        // code.
        type(a, R.id.ed_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(a, R.id.lin_save);
        waitToast("验证码错误");
        assertEquals("", token());
        assertFalse(a.isFinishing());
        // The loading view must be hidden again after the error, or the form would stay covered.
        assertEquals(View.GONE, a.findViewById(R.id.rl_pg_main).getVisibility());
    }

    @Test
    public void weChatLoginOpensPhoneBindingOnceThenBindsPhone() throws Exception {
        installWeChat();
        PopupWindow ppw = quickLogin();
        click(ppw.getContentView().findViewById(R.id.lin_butwx));
        waitUntil("the WeChat login", () -> !token().isEmpty());
        // The first social login starts the phone-binding screen; its intent is kept to build that
        // screen later.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WxBinDingPhoneAty.class.getName(), started.getComponent().getClassName());
        // once per install: a second WeChat login does not open it again
        ToolSP.delete(host, "auth_token");
        PopupWindow again = quickLogin();
        click(again.getContentView().findViewById(R.id.lin_butwx));
        waitUntil("the second WeChat login", () -> !token().isEmpty());
        // Null because the intent from the first login was already taken, so nothing new was
        // started.
        assertNull(shadowOf(host).getNextStartedActivity());

        // the WeChat user binds a number: a number already in use is refused first
        WxBinDingPhoneAty bind = Robolectric.buildActivity(WxBinDingPhoneAty.class, started).setup().get();
        // The seed user's number, already registered, so the server refuses it.
        type(bind, R.id.ed_phone, "13800000001");
        click(bind, R.id.send_code);
        waitToast("该手机号已被使用");
        // After the refusal no countdown starts and the button stays usable.
        assertTrue(bind.findViewById(R.id.send_code).isEnabled());

        String mobile = freshMobile();
        type(bind, R.id.ed_phone, mobile);
        click(bind, R.id.send_code);
        waitToast("验证码已发送");
        type(bind, R.id.ed_code, smsCode(mobile));
        click(bind, R.id.lin_save);
        waitToast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals(mobile, me().get("mobile").getAsString());
    }

    @Test
    public void passwordLoginWithSeedUser() throws Exception {
        CodeLoginAty code = Robolectric.buildActivity(CodeLoginAty.class).setup().get();
        click(code, R.id.btn_pass);
        Intent started = shadowOf(code).getNextStartedActivity();
        assertEquals(PassLoginAty.class.getName(), started.getComponent().getClassName());

        PassLoginAty a = Robolectric.buildActivity(PassLoginAty.class, started).setup().get();
        type(a, R.id.ed_phone, "13800000001");
        // The field shows the digits grouped 3-4-4; the reset screen later receives this grouped
        // form.
        assertEquals("138 0000 0001", ((EditText) a.findViewById(R.id.ed_phone)).getText().toString());
        type(a, R.id.ed_code, "123456");
        click(a, R.id.updata_phone_but);
        waitUntil("the password login", a::isFinishing);
        // A successful password login also finishes the code-login screen that opened it.
        assertTrue(code.isFinishing());
        assertEquals("13800000001", me().get("mobile").getAsString());
        assertEquals("1", ToolSP.get(a, "userId"));
    }

    @Test
    public void passwordLoginChecksAndServerMessage() throws Exception {
        PassLoginAty a = Robolectric.buildActivity(PassLoginAty.class).setup().get();
        // Each row holds a phone, a password and the expected toast: empty phone, 7-digit phone,
        // empty password, and 5 and 13 characters on either side of the 6 to 12 range.
        String[][] cases = {
                {"", "123456", "请输入手机号"},
                {"1380000", "123456", "请输入正确的手机号"},
                {"13800000001", "", "请输入密码"},
                {"13800000001", "12345", "密码只能设置6-12位数"},
                {"13800000001", "1234567890123", "密码只能设置6-12位数"},
        };
        for (String[] c : cases) {
            type(a, R.id.ed_phone, c[0]);
            type(a, R.id.ed_code, c[1]);
            click(a, R.id.updata_phone_but);
            // The inputs form the failure message, so a failing row names itself.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // a wrong password and an unknown number: the server's message
        type(a, R.id.ed_phone, "13800000001");
        type(a, R.id.ed_code, "654321");
        click(a, R.id.updata_phone_but);
        waitToast("密码错误");
        // The password from the step before is kept, so only the unknown number changes.
        type(a, R.id.ed_phone, "13700000000");
        click(a, R.id.updata_phone_but);
        waitToast("该账号不存在");
        assertEquals("", token());
        assertFalse(a.isFinishing());

        // 忘记密码 opens the reset screen with the number as typed
        click(a, R.id.base_share);
        Intent reset = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPassAty.class.getName(), reset.getComponent().getClassName());
        assertEquals("137 0000 0000", reset.getStringExtra("phone"));
        assertEquals("忘记密码", reset.getStringExtra("strpass"));

        // the server cannot be reached: the spinner goes and the form stays
        TestSupport.serverUnreachable();
        click(a, R.id.updata_phone_but);
        // Waits for the loading view to hide after the failed request; the screen must not finish.
        waitUntil("the spinner to go", () -> a.findViewById(R.id.rl_pg_main).getVisibility() == View.GONE);
        assertFalse(a.isFinishing());
    }
}
