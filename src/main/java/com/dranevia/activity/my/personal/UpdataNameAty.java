/*
 * Edits the user's nickname. The title bar's right-hand text view is relabelled "保存" and acts as
 * the save button. Saving checks the field for text, shows the overlay, and posts the trimmed
 * nickname through CodeLoginAty.postForm with handler and N_SUCCESS/N_ERROR. On success the screen
 * returns RESULT_OK to its caller and closes; on failure it shows the error and stays open.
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
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;

import okhttp3.FormBody;

/**
 * 修改昵称
 */
public class UpdataNameAty extends BaseActivity implements View.OnClickListener {

    /**
     * Result codes given to postForm and matched in handler's switch.
     */
    private static final int N_SUCCESS = 1010;
    private static final int N_ERROR = 1011;
    private EditText edName;
    private RelativeLayout rlPgMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_updata_name);
        edName = (EditText) findViewById(R.id.ed_name);
        rlPgMain = (RelativeLayout) findViewById(R.id.rl_pg_main);
        ((TextView) findViewById(R.id.base_title)).setText("修改昵称");
        // The shared title bar's base_share view is turned into the save action by changing its
        // text and routing its clicks to onClick.
        TextView baseShare = (TextView) findViewById(R.id.base_share);
        baseShare.setText("保存");
        baseShare.setOnClickListener(this);
        findViewById(R.id.base_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                // An empty field is stopped here with a toast, before any request is made.
                if (ToolString.isEditEmpty(edName)) {
                    ToolsToast.showShort("请输入昵称");
                } else {
                    rlPgMain.setVisibility(View.VISIBLE);
                    // The nickname is trimmed, so leading or trailing spaces are not saved.
                    CodeLoginAty.postForm(this, "appapi/mine/modify_userinfo", new FormBody.Builder()
                            .add("nickname", edName.getText().toString().trim()).build(), handler, N_SUCCESS, N_ERROR);
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The overlay is hidden before the switch so an error leaves the field editable.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case N_SUCCESS:
                    // RESULT_OK must be set before finish to reach a caller that started this
                    // screen for a result. Unlike the other screens, no toast is shown on success.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case N_ERROR:
                    CodeLoginAty.showError(msg);
                    break;
            }
        }
    };
}
