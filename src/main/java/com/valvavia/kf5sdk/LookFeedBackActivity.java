/*
 * Lets the user send feedback text with optional contact details. onCreate resolves the layout by
 * name and initWidgets wires the back and submit views; onClick checks the trimmed content, hides
 * the keyboard and calls sendRequest, which posts both fields as a form with the stored auth_token
 * header through OkHttp. The asynchronous callbacks come back to the UI thread to close the
 * progress dialog, and buildContent either toasts success and finishes the screen or shows the
 * server's message.
 */
package com.valvavia.kf5sdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevia.tools.ToolSP;
import com.kf5sdk.utils.ResourceIDFinder;
import com.kf5sdk.utils.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系我们：提交反馈内容和联系方式
 */
public class LookFeedBackActivity extends BaseActivity implements View.OnClickListener {
    private static final String layoutName = "kf5_activity_look_feedback";
    /**
     * Endpoint that receives the form fields content and contact.
     */
    private static final String FEEDBACK_URL = "https://www.shop.example/appapi/kf5/feedback";
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvSubmit;
    private EditText etContent;
    private EditText etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutID = ResourceIDFinder.getResLayoutID(layoutName);
        if (layoutID > 0) {
            setContentView(layoutID);
            // The submit listener is set only at the end of initWidgets, so the submit branch of
            // onClick can run only when every view was found.
            initWidgets();
        } else {
            Utils.showMessageToast(activity, "名为：" + layoutName + "的布局文件不存在!\n亲检查您的代码");
        }
    }

    private void initWidgets() {
        int imgBackID = ResourceIDFinder.getResIdID("kf5_return_img");
        if (imgBackID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_return_img", "ImageView");
            return;
        }
        imgBack = (ImageView) findViewById(imgBackID);
        imgBack.setOnClickListener(this);
        int titleID = ResourceIDFinder.getResIdID("kf5_title");
        if (titleID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_title", "TextView");
            return;
        }
        tvTitle = (TextView) findViewById(titleID);
        tvTitle.setText("联系我们");
        int contentID = ResourceIDFinder.getResIdID("kf5_feedback_content");
        if (contentID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_feedback_content", "EditText");
            return;
        }
        etContent = (EditText) findViewById(contentID);
        int contactID = ResourceIDFinder.getResIdID("kf5_feedback_contact");
        if (contactID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_feedback_contact", "EditText");
            return;
        }
        etContact = (EditText) findViewById(contactID);
        int submitID = ResourceIDFinder.getResIdID("kf5_feedback_submit");
        if (submitID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_feedback_submit", "TextView");
            return;
        }
        tvSubmit = (TextView) findViewById(submitID);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * 提交反馈
     */
    private void sendRequest(String content, String contact) {
        showDialog("正在提交...");
        // Content is never empty here because onClick checks it; contact may be an empty string
        // and is posted as is.
        FormBody body = new FormBody.Builder().add("content", content).add("contact", contact).build();
        Request request = new Request.Builder().url(FEEDBACK_URL).post(body)
                .header("auth_token", ToolSP.get(activity, "auth_token")).build();
        // A new client is built for each submission.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        showToast("提交失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() does blocking I/O;
                // the UI runnable only gets the finished text.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        buildContent(result);
                    }
                });
            }
        });
    }

    private void buildContent(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any body without an "error" key is a success, even an empty JSON object; a body that
            // is not JSON falls into the catch.
            if (!jsonObject.has("error")) {
                showToast("提交成功");
                finish();
            } else {
                String errorMessage = jsonObject.getString("message");
                showDialogWithOneBtn("温馨提示", errorMessage, "确定", null);
            }
        } catch (JSONException e) {
            // Also reached when an error body lacks "message".
            showToast("提交失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        } else if (v == tvSubmit) {
            // Trimmed first, so whitespace-only input such as "   " counts as empty and gets the
            // prompt toast without a request.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容");
                return;
            }
            Utils.hideSoftInput(activity, etContent);
            sendRequest(content, etContact.getText().toString().trim());
        }
    }
}
