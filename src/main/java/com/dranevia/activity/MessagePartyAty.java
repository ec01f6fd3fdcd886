/*
 * Shows the messages of one type fetched from the server in a list. onCreate inflates the layout,
 * binds the views, sets the title and starts an asynchronous GET that carries the stored auth
 * token. The OkHttp callback runs off the main thread, so it only parses the reply and posts a
 * Message. The handler receives it on the main thread and either fills the list through a
 * MessageAdapter (what 1000) or makes baiText visible (what 1001). Lifecycle hooks report resume
 * and pause to two analytics services and clear Glide's memory cache on destroy.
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

public class MessagePartyAty extends BaseActivity {

    /**
     * The generated ViewBinder fills these fields during ButterKnife.bind, so they are null before
     * onCreate binds and after an unbind.
     */
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;

    @Bind(R.id.message_listview)
    ListView messageListview;
    @Bind(R.id.bai_text)
    TextView baiText;

    /**
     * Replaced with a fresh adapter each time a 1000 message is handled.
     */
    MessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_message);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        baseTitle.setText("派对关注");

         // Started only after binding, because the reply ends up in the handler, which touches the
         // bound views.
         postParams();
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    /**
     * Sends a bodiless GET for message type 204 with the auth_token header read through ToolSP.
     * The result arrives later through the callback and the handler.
     */
    private void postParams() {
        String url = "https://www.store.example/appapi/message/message_type?type=204";
        OkHttpClient okHttpClient = new OkHttpClient();
        final FormBody.Builder builder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token",ToolSP.get(this,"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once. Both callback methods run on an OkHttp worker thread, so they
        // must not touch views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is shown the same way as an error status, by revealing
                // baiText.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // The body can be read only once, so the whole string is taken here and then
                // parsed twice.
                String htmlStr = response.body().string();

                if (htmlStr != null) {
                    try {
                        // A missing status field or a non-JSON body throws here, and the catch
                        // block turns that into 1001.
                        String status = new JSONObject(htmlStr).getString("status");
                        // For example, {"status":"200",...} is mapped to a MessageEntity and sent
                        // as 1000. A status such as "500" matches no branch, so what stays 0 and
                        // the handler ignores the message.
                        if (status.equals("200")) {
                            MessageEntity RootStr = new Gson().fromJson(htmlStr, MessageEntity.class);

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
     * Created in a field initializer while the activity is constructed on the main thread, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    MessageEntity entity = (MessageEntity) msg.obj;

                    // Relies on a 200 reply carrying data with a result list for the adapter to
                    // render.
                    mMessageAdapter = new MessageAdapter(MessagePartyAty.this,entity.getData().getResult());
                    messageListview.setAdapter(mMessageAdapter);
                    break;
                case 1001:
                    baiText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide allows clearMemory only on the main thread, so the guard skips the call anywhere
        // else.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Each analytics service needs this call paired with the matching onPause call to measure
        // time on screen.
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
