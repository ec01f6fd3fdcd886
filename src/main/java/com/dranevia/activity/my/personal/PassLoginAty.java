/*
 * Runs a phone-number-and-password login screen. onCreate binds the views, attaches text watchers
 * and focus listeners, and opens the soft keyboard. The watchers and listeners keep the phone
 * field grouped as "xxx xxxx xxxx" and show at most one clear icon, belonging to the focused
 * non-empty field. On a login click the input is validated, a progress overlay is shown and
 * postParams sends the form asynchronously. The OkHttp callback converts the JSON reply into a
 * Message for handler, which runs on the thread that created the activity. On success it stores
 * the token and user id, registers the device, and closes both this screen and CodeLoginAty.
 */
package com.dranevia.activity.my.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dranevia.tools.ToolsApp;
import com.dranevia.tools.ToolsRegex;
import com.dranevia.tools.ToolsToast;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
* @密码登录
*
* */
public class PassLoginAty extends BaseActivity {

    /**
     * Progress overlay: shown just before postParams and hidden at the start of every message
     * handler receives, whatever its what code.
     */
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_code)
    EditText edCode;
    @Bind(R.id.updata_phone_but)
    TextView updataPhoneBut;
    @Bind(R.id.search_image_exit)
    ImageView searchImageExit;
    @Bind(R.id.search_image_exit1)
    ImageView searchImageExit1;
    /**
     * Message codes for handler; any other what value, such as the 0 sent on network failure or by
     * getuiRequest, matches neither case and only hides the overlay.
     */
    public static final int PS_SUCCESS = 1006;
    public static final int PS_ERROR = 1007;
    private Context mContext;
    /**
     * Set to this instance in onCreate and not cleared anywhere in this class.
     */
    public static PassLoginAty mPassLoginAty = null;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_pass_login);
        // Binding must come before any field use below, since every view field is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        mPassLoginAty = this;
        mContext = this;
        edPhone.addTextChangedListener(mTextWatcherPhone);
        edCode.addTextChangedListener(mTextWatcherPass);
        baseTitle.setText("密码登录");
        baseShare.setText("忘记密码");
        // Focuses the phone field and raises the keyboard as soon as the screen opens.
        ToolsApp.showSoftInputFromWindow((Activity) mContext, edPhone);
        onFocusChangeListener();
    }

    /**
     * Gives the two clear icons one-at-a-time behaviour: gaining focus hides the other field's
     * icon and shows this field's icon only if its text is non-empty. Losing focus changes
     * nothing; the other field's listener handles it.
     */
    private void onFocusChangeListener() {
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchImageExit1.setVisibility(View.GONE);
                    if (edPhone.getText().length() > 0) {
                        searchImageExit.setVisibility(View.VISIBLE);
                    } else {
                        searchImageExit.setVisibility(View.GONE);
                    }
                }
            }
        });
        edCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchImageExit.setVisibility(View.GONE);
                    if (edCode.getText().length() > 0) {
                        searchImageExit1.setVisibility(View.VISIBLE);
                    } else {
                        searchImageExit1.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * One handler for all five views; the view id decides the action.
     */
    @OnClick({R.id.base_back, R.id.base_share, R.id.updata_phone_but, R.id.search_image_exit, R.id.search_image_exit1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                // Passes the current phone text, still containing its grouping spaces, and a mode
                // string to ResetPassAty through the base class's operation helper.
                getOperation().addParameter("phone", edPhone.getText().toString());
                getOperation().addParameter("strpass", "忘记密码");
                getOperation().forward(ResetPassAty.class);
                break;
            case R.id.updata_phone_but:
                loginOpearPhonrPass();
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
     * 登录
     */
    private void loginOpearPhonrPass() {
        // Checks run in this order, and each failure shows one toast and stops: phone empty, phone
        // not a mobile number after ToolString.removeTrim, password empty, password length outside
        // 6 to 12 inclusive. Only input that passes all four shows the overlay and posts; for
        // example, a 5-character password stops at the length check.
        if (!ToolString.isEditEmpty(edPhone)) {
            if (ToolsRegex.isMobilePhoneNumber(ToolString.removeTrim(edPhone.getText().toString().trim()))) {
                if (!ToolString.isEditEmpty(edCode)) {
                    if (edCode.getText().length() < 6 || edCode.getText().length() > 12) {
                        ToolsToast.showShort("密码只能设置6-12位数");
                    } else {
                        rlPgMain.setVisibility(View.VISIBLE);
                        postParams(ToolString.removeTrim(edPhone.getText().toString().trim()), edCode.getText().toString().trim());
                    }
                } else {
                    ToolsToast.showShort("请输入密码");
                }
            } else {
                ToolsToast.showShort("请输入正确的手机号");
            }
        } else {
            ToolsToast.showShort("请输入手机号");
        }
    }

    /**
     * Re-spaces the phone number on every edit and restores the cursor so it stays after the
     * character just typed or deleted.
     */
    private TextWatcher mTextWatcherPhone = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
            if (s != null && s.length() != 0) {
                // Format the number as "xxx xxxx xxxx"
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Positions 3 and 8 are the group separators, so characters there are kept
                    // even if they are spaces, while spaces anywhere else are dropped.
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9 with a non-space last character,
                        // a space is inserted before that character. For example, typing
                        // 13812345678 builds "138 1234 5678".
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this watcher again, and that pass produces an identical
                // string and stops here, so the reformat does not recurse.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor target: one past the edit start, plus one more when inserting lands
                    // on a separator, or minus one when deleting. For example, typing the 4th
                    // digit (start 3, before 0) gives "138 1", with a space at index 3, so the
                    // index becomes 5, after the new digit.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    edPhone.setText(sb.toString());
                    edPhone.setSelection(index);
                }
            }

        }

        public void afterTextChanged(Editable s) {
            // temp was set in onTextChanged, which runs before this callback for the same edit.
            if (temp.length() > 0) {
                searchImageExit.setVisibility(View.VISIBLE);
            } else {
                searchImageExit.setVisibility(View.GONE);
            }
        }
    };
    private TextWatcher mTextWatcherPass = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        // Typing a password always hides the phone clear icon. A non-empty password shows its own
        // clear icon and switches the login button to the active background; an empty one restores
        // the grey background.
        public void afterTextChanged(Editable s) {
            searchImageExit.setVisibility(View.GONE);
            if (temp.length() > 0) {
                searchImageExit1.setVisibility(View.VISIBLE);
                updataPhoneBut.setBackgroundResource(R.drawable.shape_phone_yangt);
            } else {
                updataPhoneBut.setBackgroundResource(R.drawable.shape_phone_gary);
                searchImageExit1.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Created on the activity's thread, so OkHttp's background callbacks reach the UI only through
     * messages posted here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case PS_SUCCESS://登录成功
                    LoginEntity mLoginEntityPass = (LoginEntity) msg.obj;
                    // The saved auth_token is also sent as the header of the device registration
                    // call on the next line.
                    ToolSP.set(mContext,"auth_token",mLoginEntityPass.getData().getAuth_token());
                    ToolSP.set(mContext, "userId", mLoginEntityPass.getData().getId());
                    getuiRequest("603", ToolSP.get(mContext, "clientid"), mLoginEntityPass.getData().getAuth_token());
                    // Closes the code-login screen through its static reference, then this one, so
                    // both login screens leave the back stack.
                    CodeLoginAty.mCodeLoginAty.finish();
                    finish();
                    break;
                case PS_ERROR://登录失败
                    BaseCartEntity menti = (BaseCartEntity) msg.obj;
                    ToolsToast.showShort(menti.getMsg().toString());
                    break;
            }
        }
    };

    //网络请求
    private void postParams(final String mobileoremail, String password) {
        String url;
        // An empty stored "domain" means the built-in default host is used; otherwise the stored
        // value is used as a prefix and must end with a slash.
        if (ToolSP.get(mContext, "domain").equals("")) {
            url = "https://www.app-host.example/appapi/mine/user_login";
        } else {
            url = ToolSP.get(mContext, "domain") + "appapi/mine/user_login";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobileoremail", mobileoremail);
        builder.add("password", password);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread, and both callbacks only post to handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    Gson gson = new Gson();
                    LoginEntity RootStr = gson.fromJson(htmlStr, LoginEntity.class);

                    // The JSON is first read as LoginEntity only for its status. For 400, 404 and
                    // 402 it is read again as BaseCartEntity to carry the server message into
                    // PS_ERROR. Any other status leaves what at 0, so the handler only hides the
                    // overlay.
                    if (RootStr.getStatus() == 200) {
                        msg.what = PS_SUCCESS;
                        msg.obj = RootStr;
                    } else if (RootStr.getStatus() == 400) {
                        Gson gson1 = new Gson();
                        BaseCartEntity mBaseCartEntity = gson1.fromJson(htmlStr, BaseCartEntity.class);
                        msg.what = PS_ERROR;
                        msg.obj = mBaseCartEntity;
                    } else if (RootStr.getStatus() == 404) {
                        Gson gson1 = new Gson();
                        BaseCartEntity mBaseCartEntity = gson1.fromJson(htmlStr, BaseCartEntity.class);
                        msg.obj = mBaseCartEntity;
                        msg.what = PS_ERROR;
                    } else if (RootStr.getStatus() == 402) {
                        Gson gson1 = new Gson();
                        BaseCartEntity mBaseCartEntity = gson1.fromJson(htmlStr, BaseCartEntity.class);
                        msg.obj = mBaseCartEntity;
                        msg.what = PS_ERROR;
                    }
                } else {
                    msg.what = PS_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Registers the push client id stored under "clientid" for the logged-in user, sending os and
     * number as query parameters and the token as a header.
     */
    private void getuiRequest(String os, String number, String auth_token) {
        FormBody.Builder builder = new FormBody.Builder();
        OkHttpClient okHttpClient = new OkHttpClient();
        String url;
        if (ToolSP.get(mContext, "domain").equals("")) {
            url = "https://www.app-host.example/appapi/message/device_number?os=" + os + "&number=" + number;
        } else {
            url = ToolSP.get(mContext, "domain") + "appapi/message/device_number?os=" + os + "&number=" + number;
        }
        RequestBody requestBody = builder.build();
        // No method is set on the builder, so OkHttp sends this request as a GET.
        Request request = new Request.Builder()
                .url(url)
                .header("auth_token", auth_token)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String BaseString = response.body().string();//返回的数据字符串
                Message msg = new Message();
                try {
                    Gson gson = new Gson();
                    BaseCartEntity myBaseCartEntity = gson.fromJson(BaseString, BaseCartEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This empty message has what 0, so in the handler it only hides the overlay
                // again.
                handler.sendMessage(msg);
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The page name passed to onPageStart here must match the one passed to onPageEnd in
        // onPause so the analytics library pairs the two.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("密码登录");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("密码登录");
    }

}
