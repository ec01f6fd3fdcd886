/*
 * Lets a user set a new password with a phone number, a verification code and the new password.
 * onClick validates the input and posts one of two forms through CodeLoginAty.postForm, passing
 * handler and a success and error code for that request. handler hides the progress overlay and
 * reacts according to which code it receives. After a successful code request a countdown runs on
 * the send button. The countdown's timer is kept in a field so onDestroy can cancel it.
 */
package com.dranevia.activity.my.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;

import okhttp3.FormBody;

/**
 * 忘记密码：手机号 + 验证码重设密码
 */
public class ResetPassAty extends BaseActivity implements View.OnClickListener {

    /**
     * Codes passed to postForm with the send-code request; handler's switch tells this request's
     * outcome apart from the reset request (1010/1011), so the four values must stay distinct
     * within this class.
     */
    private static final int CODE_SUCCESS = 1008;
    private static final int CODE_ERROR = 1009;
    private static final int R_SUCCESS = 1010;
    private static final int R_ERROR = 1011;
    private EditText edPhone;
    private EditText edCode;
    private EditText edPass;
    private TextView sendCode;
    private RelativeLayout rlPgMain;
    /**
     * Set from CodeLoginAty.startTimer only after a code was sent successfully; stays null until
     * then.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_reset_pass);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edCode = (EditText) findViewById(R.id.ed_code);
        edPass = (EditText) findViewById(R.id.ed_pass);
        sendCode = (TextView) findViewById(R.id.send_code);
        rlPgMain = (RelativeLayout) findViewById(R.id.rl_pg_main);
        ((TextView) findViewById(R.id.base_title)).setText(getIntent().getStringExtra("strpass"));
        // The phone field is prefilled only when the caller passed a number; otherwise it starts
        // empty.
        if (getIntent().getStringExtra("phone") != null) {
            edPhone.setText(ToolString.removeTrim(getIntent().getStringExtra("phone")));
        }
        findViewById(R.id.base_back).setOnClickListener(this);
        sendCode.setOnClickListener(this);
        findViewById(R.id.updata_phone_but).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed on every click, even for back, so stray spaces neither fail checkPhone
        // nor reach the form.
        String phone = edPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.send_code:
                if (CodeLoginAty.checkPhone(phone)) {
                    // Disabled before posting so repeated taps can't fire several code requests;
                    // CODE_ERROR re-enables it and CODE_SUCCESS hands it to the countdown.
                    sendCode.setEnabled(false);
                    // type "reset" marks this code request; the phone-change and WeChat-binding
                    // screens send "change" and "bind" instead.
                    CodeLoginAty.postForm(this, "appapi/mine/send_code", new FormBody.Builder().add("mobile", phone).add("type", "reset").build(), handler, CODE_SUCCESS, CODE_ERROR);
                }
                break;
            case R.id.updata_phone_but:
                if (CodeLoginAty.checkPhone(phone)) {
                    if (ToolString.isEditEmpty(edCode)) {
                        ToolsToast.showShort("请输入验证码");
                    } else if (edPass.getText().length() < 6 || edPass.getText().length() > 12) {
                        ToolsToast.showShort("密码只能设置6-12位数");
                    } else {
                        // The overlay is shown only for the reset submission, not for the code
                        // request.
                        rlPgMain.setVisibility(View.VISIBLE);
                        CodeLoginAty.postForm(this, "appapi/mine/reset_password", new FormBody.Builder().add("mobile", phone)
                                .add("code", edCode.getText().toString().trim()).add("password", edPass.getText().toString()).build(), handler, R_SUCCESS, R_ERROR);
                    }
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden for every message, including code results where it was never shown, so a
            // failure leaves the screen usable.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case CODE_SUCCESS:
                    ToolsToast.showShort("验证码已发送");
                    timer = CodeLoginAty.startTimer(sendCode);
                    break;
                case CODE_ERROR:
                    sendCode.setEnabled(true);
                    CodeLoginAty.showError(msg);
                    break;
                case R_SUCCESS:
                    ToolsToast.showShort("密码重置成功");
                    // On success the screen closes and the user returns to whichever screen opened
                    // it.
                    finish();
                    break;
                case R_ERROR:
                    CodeLoginAty.showError(msg);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code send; cancelling it stops the countdown
        // from updating sendCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
