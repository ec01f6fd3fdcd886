/*
 * Changes the account's phone number. The user enters the new number, requests a code, then
 * submits the number and the code. onClick checks the phone and posts either the code request or
 * the change request through CodeLoginAty.postForm, each with its own success and error codes.
 * handler hides the overlay and branches on the code received. A successful code request starts a
 * countdown on the send button; its timer is stored so onDestroy can cancel it.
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
 * 修改手机号：新手机号 + 验证码
 */
public class UpdataPhoneAty extends BaseActivity implements View.OnClickListener {

    /**
     * The code request uses 1008/1009 and the change request uses 1010/1011; handler needs all
     * four to differ to route each result.
     */
    private static final int CODE_SUCCESS = 1008;
    private static final int CODE_ERROR = 1009;
    private static final int R_SUCCESS = 1010;
    private static final int R_ERROR = 1011;
    private EditText edPhone;
    private EditText edCode;
    private TextView sendCode;
    private RelativeLayout rlPgMain;
    /**
     * Assigned only when a code was sent successfully; null until then.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_updata_phone);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edCode = (EditText) findViewById(R.id.ed_code);
        sendCode = (TextView) findViewById(R.id.send_code);
        rlPgMain = (RelativeLayout) findViewById(R.id.rl_pg_main);
        ((TextView) findViewById(R.id.base_title)).setText("修改手机号");
        // The current number is shown only when the caller passed one, prefixed with "当前手机号：".
        if (getIntent().getStringExtra("phone") != null) {
            ((TextView) findViewById(R.id.phone_text)).setText("当前手机号：" + getIntent().getStringExtra("phone"));
        }
        findViewById(R.id.base_back).setOnClickListener(this);
        sendCode.setOnClickListener(this);
        findViewById(R.id.updata_phone_but).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed once per click, so both the code request and the submission see the same number.
        String phone = edPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.send_code:
                if (CodeLoginAty.checkPhone(phone)) {
                    // Disabled before posting to block duplicate code requests; the error branch
                    // re-enables it, and on success the countdown takes it over.
                    sendCode.setEnabled(false);
                    // type "change" marks this code request, as opposed to "reset" and "bind" in
                    // the other screens.
                    CodeLoginAty.postForm(this, "appapi/mine/send_code", new FormBody.Builder().add("mobile", phone).add("type", "change").build(), handler, CODE_SUCCESS, CODE_ERROR);
                }
                break;
            case R.id.updata_phone_but:
                // The number is checked again on submit because the field may have been edited
                // after the code was sent.
                if (CodeLoginAty.checkPhone(phone)) {
                    if (ToolString.isEditEmpty(edCode)) {
                        ToolsToast.showShort("请输入验证码");
                    } else {
                        // Only the submission shows the overlay; the code request relies on the
                        // disabled button instead.
                        rlPgMain.setVisibility(View.VISIBLE);
                        CodeLoginAty.postForm(this, "appapi/mine/change_mobile", new FormBody.Builder().add("mobile", phone)
                                .add("code", edCode.getText().toString().trim()).build(), handler, R_SUCCESS, R_ERROR);
                    }
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden for every message, so the screen is usable after any failure.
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
                    ToolsToast.showShort("修改成功");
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
        // Cancels the countdown only if one started, so it cannot update sendCode after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
