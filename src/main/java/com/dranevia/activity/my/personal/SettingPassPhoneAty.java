/*
 * Sets a first password on an account that has none, reusing the change-password layout with the
 * old-password row hidden. A tap on the button checks the length, shows the overlay and posts the
 * password through CodeLoginAty.postForm with handler and this class's two result codes. handler
 * then hides the overlay and either toasts and closes or shows the error.
 */
package com.dranevia.activity.my.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.tools.ToolsToast;

import okhttp3.FormBody;

/**
 * 设置密码（还没有密码的账号）
 */
public class SettingPassPhoneAty extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to postForm so handler can tell success from failure. Other screens reuse the same
     * numbers, but each class passes only its own handler.
     */
    private static final int P_SUCCESS = 1010;
    private static final int P_ERROR = 1011;
    private EditText edPass;
    private RelativeLayout rlPgMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_updata_pass);
        edPass = (EditText) findViewById(R.id.ed_pass);
        rlPgMain = (RelativeLayout) findViewById(R.id.rl_pg_main);
        // The layout is shared with UpdataPassAty; the old-password row is hidden because there is
        // no existing password to enter.
        findViewById(R.id.lin_old_pass).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title)).setText("设置密码");
        findViewById(R.id.base_back).setOnClickListener(this);
        findViewById(R.id.updata_phone_but).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.updata_phone_but:
                // Accepts 6 to 12 characters with spaces counted: a 7-character entry passes, and
                // 5 or 13 characters get the toast.
                if (edPass.getText().length() < 6 || edPass.getText().length() > 12) {
                    ToolsToast.showShort("密码只能设置6-12位数");
                } else {
                    // The overlay stays visible until handler receives the result.
                    rlPgMain.setVisibility(View.VISIBLE);
                    CodeLoginAty.postForm(this, "appapi/mine/set_password", new FormBody.Builder()
                            .add("password", edPass.getText().toString()).build(), handler, P_SUCCESS, P_ERROR);
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hidden before the switch so both outcomes leave the screen interactive.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case P_SUCCESS:
                    ToolsToast.showShort("设置成功");
                    finish();
                    break;
                case P_ERROR:
                    // On failure the screen stays open with the typed password kept, so the user
                    // can retry.
                    CodeLoginAty.showError(msg);
                    break;
            }
        }
    };
}
