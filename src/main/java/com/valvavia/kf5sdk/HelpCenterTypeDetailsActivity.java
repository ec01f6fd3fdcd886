/*
 * Shows one help-center document fetched by the "id" extra. onCreate resolves the layout by name
 * at runtime, and initWidgets looks up each view by name, stopping with a toast at the first one
 * missing, so the request is sent only when all four were found. The request callback moves back
 * to the UI thread, closes the loading dialog that initWidgets opened last, and buildContent fills
 * the title and renders the HTML body, or shows the server's error message.
 */
package com.valvavia.kf5sdk;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kf5sdk.internet.HttpRequestCallBack;
import com.kf5sdk.internet.HttpRequestManager;
import com.kf5sdk.utils.ResourceIDFinder;
import com.kf5sdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档详情
 */
public class HelpCenterTypeDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Resource name looked up at runtime and also quoted in the toasts that report a missing
     * layout or view.
     */
    private static final String layoutName = "kf5_activity_help_center_details";
    private ImageView imgBack;
    private TextView tvTitle;
    private TextView tvPostTitle;
    private TextView tvPostContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutID = ResourceIDFinder.getResLayoutID(layoutName);
        // A missing layout gives an ID that is not positive; the screen then shows only a toast
        // and sends no request.
        if (layoutID > 0) {
            setContentView(layoutID);
            // A false result means a view was missing, so the request is skipped and the fields
            // after it stay null.
            if (initWidgets()) {
                sendRequest();
            }
        } else {
            Utils.showMessageToast(activity, "名为：" + layoutName + "的布局文件不存在!\n亲检查您的代码");
        }
    }

    private boolean initWidgets() {
        // Each lookup returns 0 for a name the resources lack, which ends the setup at that view.
        int imgBackID = ResourceIDFinder.getResIdID("kf5_return_img");
        if (imgBackID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_return_img", "ImageView");
            return false;
        }
        imgBack = (ImageView) findViewById(imgBackID);
        imgBack.setOnClickListener(this);
        int titleID = ResourceIDFinder.getResIdID("kf5_title");
        if (titleID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_title", "TextView");
            return false;
        }
        tvTitle = (TextView) findViewById(titleID);
        tvTitle.setText("文档详情");
        int postTitleID = ResourceIDFinder.getResIdID("kf5_post_detail_title");
        if (postTitleID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_post_detail_title", "TextView");
            return false;
        }
        tvPostTitle = (TextView) findViewById(postTitleID);
        // The list's title is shown until the document itself arrives.
        if (getIntent().getStringExtra("title") != null) {
            tvPostTitle.setText(getIntent().getStringExtra("title"));
        }
        int postContentID = ResourceIDFinder.getResIdID("kf5_post_detail_content");
        if (postContentID == 0) {
            Utils.showIDToast(activity, layoutName, "kf5_post_detail_content", "TextView");
            return false;
        }
        tvPostContent = (TextView) findViewById(postContentID);
        tvPostContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Opened last, so the dialog appears only when the request will follow; both callbacks
        // close it.
        showDialog("正在加载...");
        return true;
    }

    /**
     * 获取文档内容
     */
    private void sendRequest() {
        // The callbacks touch views, so each moves its work onto the UI thread with runOnUiThread.
        HttpRequestManager.getInstance(activity).sendGetPostDetailRequest(activity, getIntent().getStringExtra("id"), new HttpRequestCallBack() {
            @Override
            public void onSuccess(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        buildContent(result);
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog closes and the title taken from the intent stays
                        // on screen with no content.
                        closeDialog();
                    }
                });
            }
        });
    }

    private void buildContent(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any body holding an "error" key counts as a failure, whatever its value; a missing
            // "message" makes getString throw into the catch.
            if (!jsonObject.has("error")) {
                // A body with neither "error" nor "post" throws here and ends in the load-failed
                // toast.
                JSONObject post = jsonObject.getJSONObject("post");
                String title = post.optString("title");
                // An empty title keeps the one passed in the intent.
                if (!TextUtils.isEmpty(title)) {
                    tvPostTitle.setText(title);
                }
                // The content is the document's HTML body.
                tvPostContent.setText(Html.fromHtml(post.optString("content")));
            } else {
                String errorMessage = jsonObject.getString("message");
                showDialogWithOneBtn("温馨提示", errorMessage, "确定", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Utils.showMessageToast(activity, "文档加载失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            finish();
        }
    }
}
