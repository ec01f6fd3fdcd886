/*
 * Loads messages of type 202 and lists them, or shows an empty view when the request or reply is
 * unusable. onCreate binds the shared message layout and starts postParams, whose OkHttp callback
 * runs on a worker thread, parses the reply and sends a Message to handler. handler runs on the
 * main thread and either attaches a new MessageAdapter to messageListview (what 1000) or shows
 * baiText (what 1001). Resume and pause notify two analytics services, and destroy trims Glide's
 * memory cache.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.MessageAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.MessageEntity;
import com.dranevia.tools.ToolSP;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MessageOrderAty extends BaseActivity {


    @Bind(R.id.bai_text)
    TextView baiText;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.message_listview)
    ListView messageListview;
    MessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so the views exist, and bind before setText so
        // baseTitle is not null.
        setContentView(R.layout.aty_message);
        ButterKnife.bind(this);
        baseTitle.setText("订单提醒");
        postParams();
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }


    private void postParams() {
        String url = "https://www.shop.example" + "/appapi/message/message_type?type=202";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Builds a GET with no body that carries the auth_token value, obtained via ToolSP, as a
        // header.
        Request request = new Request.Builder().
                get()
                .url(url).header("auth_token", ToolSP.get(this, "auth_token")
                ).build();
        Call call = okHttpClient.newCall(request);
        // enqueue does not block. Both callbacks execute on an OkHttp worker thread and reach the
        // views only through handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This has the same effect as sendEmptyMessage(1001): a network failure reveals
                // the empty view.
                Message msg = new Message();
                msg.what = 1001;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Message msg = new Message();

                final String htmlStr = response.body().string();
                if (htmlStr != null) {
                    // If the body is not JSON or lacks "status", the empty view is shown. If it has
                    // a status not listed below, msg.what stays 0 and handler ignores the message.
                    try {
                        JSONObject obj = new JSONObject(htmlStr);
                        // getString gives a numeric status back as text, so a reply with 200 or
                        // "200" matches the first branch.
                        String status = obj.getString("status");
                        if (status.equals("200")) {
                            Gson gson = new Gson();
                            // Gson maps the entire reply onto MessageEntity. A payload that cannot
                            // be mapped throws here and ends as 1001 in the catch.
                            MessageEntity RootStr = gson.fromJson(htmlStr, MessageEntity.class);
                            msg.what = 1000;
                            msg.obj = RootStr;

                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        } else if (status.equals("204")) {
                            msg.what = 1001;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        msg.what = 1001;
                    }
                } else {
                    msg.what = 1001;
                }

                handler.sendMessage(msg);

            }
        });
    }

    /**
     * The handler is constructed with the activity on the main thread, so it takes that thread's
     * looper and handleMessage can safely change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    MessageEntity entity = (MessageEntity) msg.obj;
                    // The adapter is given the result list from the reply's data object, and a
                    // later 1000 message would replace it.
                    mMessageAdapter = new MessageAdapter(MessageOrderAty.this,entity.getData().getResult());
                    messageListview.setAdapter(mMessageAdapter);
                    break;
                case 1001:
                    // Example: status "204", a non-JSON body or a failed request each reach this
                    // case, and the list stays empty.
                    baiText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide allows clearMemory only on the main thread, so the call is skipped on any other
        // thread.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // This is matched by the onPause calls below so each analytics library can time the
        // screen's visit.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }
}
