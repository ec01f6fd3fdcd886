/*
 * Logs the user in with a phone number and an SMS code. Send checks the number, disables the
 * button and posts send_code; login posts code_login with the number and the code. postForm runs
 * each POST on OkHttp's thread and passes the raw reply to the main-thread handler under a success
 * or error code chosen by its status. The handler then starts the resend timer, shows the server's
 * message, or saves auth_token and userId, registers the push client id and closes. The static
 * helpers take what they need as arguments.
 */
package com.dranevia.activity.my.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.BaseCartEntity;
import com.dranevia.entity.LoginEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsRegex;
import com.dranevia.tools.ToolsToast;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
* @验证码登录
*
* */
public class CodeLoginAty extends BaseActivity {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.btn_pass)
    TextView btnPass;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_code)
    EditText edCode;
    @Bind(R.id.send_code)
    TextView sendCode;
    @Bind(R.id.lin_save)
    LinearLayout linSave;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.search_image_exit)
    ImageView searchImageExit;
    @Bind(R.id.search_image_exit1)
    ImageView searchImageExit1;

    /**
     * Handler codes: CODE_* answer the send_code request, PS_* answer the login request.
     */
    public static final int PS_SUCCESS = 1006;
    public static final int PS_ERROR = 1007;
    public static final int CODE_SUCCESS = 1008;
    public static final int CODE_ERROR = 1009;
    /**
     * PassLoginAty finishes this instance after a password login.
     */
    public static CodeLoginAty mCodeLoginAty = null;
    /**
     * Running resend countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_code_login);
        ButterKnife.bind(this);
        mCodeLoginAty = this;
        edPhone.addTextChangedListener(new ClearWatcher(searchImageExit));
        edCode.addTextChangedListener(new ClearWatcher(searchImageExit1));
    }

    @OnClick({R.id.close, R.id.btn_pass, R.id.send_code, R.id.lin_save, R.id.search_image_exit, R.id.search_image_exit1})
    public void onClick(View view) {
        // Read on every click, including clicks that do not use it.
        String phone = edPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_pass:
                getOperation().forward(PassLoginAty.class);
                break;
            case R.id.send_code:
                if (checkPhone(phone)) {
                    // Disabled before the request so repeated taps send only one; it is re-enabled
                    // on CODE_ERROR or when the timer finishes.
                    sendCode.setEnabled(false);
                    postForm(this, "appapi/mine/send_code", new FormBody.Builder().add("mobile", phone).add("type", "login").build(), handler, CODE_SUCCESS, CODE_ERROR);
                }
                break;
            case R.id.lin_save:
                if (checkPhone(phone)) {
                    if (ToolString.isEditEmpty(edCode)) {
                        ToolsToast.showShort("请输入验证码");
                    } else {
                        // Loading overlay; the handler hides it whatever message comes back.
                        rlPgMain.setVisibility(View.VISIBLE);
                        postForm(this, "appapi/mine/code_login", new FormBody.Builder().add("mobile", phone).add("code", edCode.getText().toString().trim()).build(), handler, PS_SUCCESS, PS_ERROR);
                    }
                }
                break;
            case R.id.search_image_exit:
                edPhone.setText("");
                break;
            case R.id.search_image_exit1:
                edCode.setText("");
                break;
        }
    }

    /**
     * 校验手机号，不通过时提示
     */
    static boolean checkPhone(String phone) {
        // Checked in order, empty first and then the ToolsRegex format rule, so at most one toast
        // is shown.
        if (phone.equals("")) {
            ToolsToast.showShort("请输入手机号");
            return false;
        }
        if (!ToolsRegex.isMobilePhoneNumber(phone)) {
            ToolsToast.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码后按钮倒计时60秒
     */
    static CountDownTimer startTimer(final TextView sendCode) {
        // 60000 ms counted in 1000 ms steps; integer division drops the fraction, so 59999 ms left
        // shows as 59.
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                sendCode.setText("获取验证码");
                sendCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * 没有保存 domain 时用默认地址
     */
    static String url(Context context, String path) {
        // path is appended straight after the saved domain, so the domain has to end with "/".
        if (ToolSP.get(context, "domain").equals("")) {
            return "https://www.shop.example/" + path;
        }
        return ToolSP.get(context, "domain") + path;
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden for every message, including the send-code replies, where it was never shown.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case CODE_SUCCESS://验证码已发送
                    ToolsToast.showShort("验证码已发送");
                    // The countdown starts only once the server confirms the code was sent; until
                    // then the button stays disabled.
                    timer = startTimer(sendCode);
                    break;
                case CODE_ERROR:
                    sendCode.setEnabled(true);
                    showError(msg);
                    break;
                case PS_SUCCESS://登录成功
                    // msg.obj holds the raw reply text, parsed here a second time as a
                    // LoginEntity.
                    LoginEntity entity = new Gson().fromJson((String) msg.obj, LoginEntity.class);
                    ToolSP.set(CodeLoginAty.this, "auth_token", entity.getData().getAuth_token());
                    ToolSP.set(CodeLoginAty.this, "userId", entity.getData().getId());
                    // Registers the saved client id with the token just received, not with the
                    // token the login request carried.
                    getuiRequest(ToolSP.get(CodeLoginAty.this, "clientid"), entity.getData().getAuth_token());
                    // finish runs as soon as the registration is queued; that request runs on
                    // without waiting for this screen.
                    finish();
                    break;
                case PS_ERROR://登录失败
                    showError(msg);
                    break;
            }
        }
    };

    /**
     * POST 表单（带 auth_token）；status 为200时发 ok，否则发 err，obj 为返回的字符串，网络失败时为 null
     */
    static void postForm(Context context, String path, FormBody body, final Handler handler, final int ok, final int err) {
        Request request = new Request.Builder().url(url(context, path)).post(body)
                .header("auth_token", ToolSP.get(context, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No reply text, so obj is null and showError shows nothing.
                handler.sendEmptyMessage(err);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                // Parsed only to read status; the full text is passed on so each handler case can
                // parse the type it needs.
                BaseCartEntity base = new Gson().fromJson(htmlStr, BaseCartEntity.class);
                handler.sendMessage(handler.obtainMessage(base.getStatus() == 200 ? ok : err, htmlStr));
            }
        });
    }

    /**
     * 提示服务器返回的 msg
     */
    static void showError(Message msg) {
        // Skips network failures, where postForm sends no text.
        if (msg.obj != null) {
            ToolsToast.showShort(new Gson().fromJson((String) msg.obj, BaseCartEntity.class).getMsg());
        }
    }

    /**
     * 添加个推device_number用户身份
     */
    private void getuiRequest(String number, String auth_token) {
        // The client id goes into the query without encoding, and os is sent as 603.
        Request request = new Request.Builder()
                .url(url(CodeLoginAty.this, "appapi/message/device_number?os=603&number=" + number))
                .header("auth_token", auth_token)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is not read; closing it only releases the connection.
                response.close();
            }
        });
    }

    /**
     * 输入框有内容时显示清除按钮
     */
    static class ClearWatcher implements TextWatcher {
        /**
         * Clear button shown or hidden for one input field.
         */
        private final View clear;

        ClearWatcher(View clear) {
            this.clear = clear;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so the clear button appears for non-empty text and hides once
            // the field is empty, including after a clear button's setText("").
            clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen really closes: PassLoginAty still finishes this instance
        // after the system has destroyed it in the background.
        if (mCodeLoginAty == this && isFinishing()) {
            mCodeLoginAty = null;
        }
        // Cancelling stops onTick and onFinish from changing sendCode after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("验证码登录");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("验证码登录");
    }
}
