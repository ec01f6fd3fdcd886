/*
 * Binds a phone number to the account after a WeChat login. Views and click handling are wired by
 * ButterKnife in onCreate. Each input gets a CodeLoginAty.ClearWatcher tied to its clear icon, and
 * tapping an icon empties its field. The flow matches the other code screens: request a code with
 * type "bind", then post the number and code. Results arrive in handler under the two pairs of
 * codes below. A countdown timer starts after a successful code send, and onDestroy cancels it.
 */
package com.dranevia.activity.my.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;

import okhttp3.FormBody;

/*
* @微信登录后绑定手机号
*
* */
public class WxBinDingPhoneAty extends BaseActivity {

    @Bind(R.id.close)
    ImageView close;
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
    /**
     * Clear icon for the phone field; search_image_exit1 below does the same for the code field.
     */
    @Bind(R.id.search_image_exit)
    ImageView searchImageExit;
    @Bind(R.id.search_image_exit1)
    ImageView searchImageExit1;

    /**
     * Public result codes for the bind request (1006/1007) and the code request (1008/1009), all
     * distinct so handler can route them.
     */
    public static final int B_SUCCESS = 1006;
    public static final int B_ERROR = 1007;
    public static final int CODE_SUCCESS = 1008;
    public static final int CODE_ERROR = 1009;
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_wx_binding_phone);
        // Must run right after setContentView, because the watchers added below use fields that
        // bind fills in.
        ButterKnife.bind(this);
        // Each watcher is given the clear icon that belongs to its own field.
        edPhone.addTextChangedListener(new CodeLoginAty.ClearWatcher(searchImageExit));
        edCode.addTextChangedListener(new CodeLoginAty.ClearWatcher(searchImageExit1));
    }

    /**
     * ButterKnife routes clicks from these five views here, so no listeners are set by hand.
     */
    @OnClick({R.id.close, R.id.send_code, R.id.lin_save, R.id.search_image_exit, R.id.search_image_exit1})
    public void onClick(View view) {
        String phone = edPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.send_code:
                if (CodeLoginAty.checkPhone(phone)) {
                    // Disabled while the request is in flight; CODE_ERROR turns it back on.
                    sendCode.setEnabled(false);
                    // type "bind" marks this code request as being for phone binding.
                    CodeLoginAty.postForm(this, "appapi/mine/send_code", new FormBody.Builder().add("mobile", phone).add("type", "bind").build(), handler, CODE_SUCCESS, CODE_ERROR);
                }
                break;
            case R.id.lin_save:
                if (CodeLoginAty.checkPhone(phone)) {
                    if (ToolString.isEditEmpty(edCode)) {
                        ToolsToast.showShort("请输入验证码");
                    } else {
                        // The overlay covers only the bind submission; handler hides it again.
                        rlPgMain.setVisibility(View.VISIBLE);
                        CodeLoginAty.postForm(this, "appapi/mine/bind_phone", new FormBody.Builder().add("mobile", phone).add("code", edCode.getText().toString().trim()).build(), handler, B_SUCCESS, B_ERROR);
                    }
                }
                break;
            case R.id.search_image_exit:
                // Emptying the text also reaches the field's ClearWatcher.
                edPhone.setText("");
                break;
            case R.id.search_image_exit1:
                edCode.setText("");
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden for every result, including code results where it was never shown.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case CODE_SUCCESS:
                    ToolsToast.showShort("验证码已发送");
                    timer = CodeLoginAty.startTimer(sendCode);
                    break;
                case B_SUCCESS://绑定成功
                    ToolsToast.showShort("绑定成功");
                    // The screen closes only after a successful bind; errors keep it open for
                    // another try.
                    finish();
                    break;
                case CODE_ERROR:
                    sendCode.setEnabled(true);
                    CodeLoginAty.showError(msg);
                    break;
                case B_ERROR:
                    CodeLoginAty.showError(msg);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown if a code was sent, so it cannot touch sendCode after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
