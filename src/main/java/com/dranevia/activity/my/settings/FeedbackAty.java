/*
 * Collects written feedback and an optional contact, checks the text length, and posts both as a
 * form. Typing in opinionFeedback drives a watcher that updates the count label and trims input
 * above 500 characters. The submit click calls postParams, whose OkHttp callback runs off the main
 * thread and reports only through handler messages. handler then shows a toast and, on success,
 * closes the screen.
 */
package com.dranevia.activity.my.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.BaseEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedbackAty extends BaseActivity{
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.opinion_feedback)
    EditText opinionFeedback;
    @Bind(R.id.feedback_text)
    TextView feedbackText;
    @Bind(R.id.opinion_phone)
    EditText opinionPhone;
    @Bind(R.id.feedback_next)
    TextView feedbackNext;
    @Bind(R.id.feed_text)
    TextView feedText;

    /**
     * The handler is created while the activity is constructed, so it is tied to the main thread's
     * looper. The network callback posts here because toasts and finish must run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only 1000 and 1001 act. A message left at what 0, as when the reply carries another
            // status, shows nothing.
            switch (msg.what) {
                case 1000://数据提交成功
                    ToolsToast.showShort("提交成功");
                    finish();
                    break;
                case 1001://数据提交失败
                    ToolsToast.showShort("提交失败");
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feedback);
        // Views must be bound after setContentView and before any field is used; otherwise the
        // watcher below would be added to a null field.
        ButterKnife.bind(this);
        mApplication.addActivity(this);

        baseTitle.setText("意见反馈");
        opinionFeedback.addTextChangedListener(mTextWatcher);
    }

    private void postParams(String content,String contact) {
        String url = "https://www.shop.example/appapi/mine/feedback";
        OkHttpClient okHttpClient=new OkHttpClient();
        FormBody.Builder builder=new FormBody.Builder();
        builder.add("content",content);
        builder.add("source","603");
        builder.add("contact",contact);
        RequestBody requesBody=builder.build();
        // The auth_token header value is read through ToolSP under the same key.
        final Request request=new Request.Builder().post(requesBody).url(url).header("auth_token",ToolSP.get(this,"auth_token")).build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, such as no connection or a timeout, end here and show the
                // failure toast.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        // Only the status field decides the result. Status 200 maps to 1000, with
                        // the body parsed into a BaseEntity as msg.obj. The four listed error
                        // statuses map to 1001. A body that is not JSON or lacks status throws
                        // into the catch, which also sends 1001.
                        String status = new JSONObject(htmlStr).getString("status");
                        if (status.equals("200")) {
                            BaseEntity RootStr = new Gson().fromJson(htmlStr,BaseEntity.class);
                            msg.what = 1000;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        }else if (status.equals("204")) {
                            msg.what = 1001;
                        }else if (status.equals("401")) {
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = 1001;
                    }
                }else {
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//当前文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is captured before the length check so the trimming step knows where
            // the cursor was.
            editStart = opinionFeedback.getSelectionStart();
            editEnd = opinionFeedback.getSelectionEnd();

            // temp holds the text from onTextChanged, so the label counts every character; for
            // example, 12 typed characters show "12/500 字".
            feedbackText.setText(temp.length() + "/500 字");

            if (temp.length() > 500) {
                ToolsToast.showShort("您输入的字数已经超过了限制！");
                // For a 501st character typed at the end, editStart and editEnd are both 501, so
                // delete(500, 501) removes it and the length drops back to 500.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                opinionFeedback.setText(s);
                opinionFeedback.setSelection(tempSelection);
            }
        }
    };

    @OnClick({R.id.base_back, R.id.feedback_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.feedback_next:

                // The content must be longer than 20 characters: 21 passes, while exactly 20 gets
                // the too-short toast and nothing is sent.
                if (opinionFeedback.getText().toString().length()>20){
                    // Both branches post the feedback; a blank phone field sends contact as an
                    // empty string.
                    if (!opinionPhone.getText().toString().equals("")){
                        postParams(opinionFeedback.getText().toString(),opinionPhone.getText().toString());
                    }else {
                        postParams(opinionFeedback.getText().toString(),"");
                    }
                }else{
                    ToolsToast.showShort("您输入的内容不能小于20的字");
                }

                break;
        }
    }
}
