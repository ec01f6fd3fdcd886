/*
 * Loads the type 6 collection list for the stored login and shows it in an XListView through a
 * TopicAdapterList. onCreate binds the views, sets the title and starts postParams, which shows
 * the progress layout and fires an asynchronous OkHttp GET. The worker-thread callback reduces the
 * reply to a Message, 1000 with a parsed MyTopicEntity or 1001 on failure, and hands it to handler
 * on the main thread. handleMessage hides the progress layout and either fills the list or shows
 * the empty text.
 */
package com.dranevia.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.TopicAdapterList;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.MyTopicEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.SmoothListView.XListView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class TopicAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.collect_listview)
    XListView collectListview;
    @Bind(R.id.text_no)
    TextView textNo;
    private TopicAdapterList mCollectAdapter;
    /**
     * Holds this activity, set in onCreate before the request starts.
     */
    private Context mContext;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_topic_list);
        ButterKnife.bind(this);

        baseTitle.setText("关注的话题");
        mContext = this;
        // Called after binding, because postParams shows rlPgMain straight away.
        postParams();
    }

    @OnClick(R.id.base_back)
    public void onClick(View view) {
        // Only base_back is bound to this method, so the switch has one case; handling another id
        // needs both an @OnClick entry and a case here.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }

    /**
     * 获取到关注的话题列表
     */
    private void postParams() {
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/mine/collection_list?type=6";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run off the main thread, so results travel to handler instead of touching
        // views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");

                        // Parsing the full body before the status check means a body that does not
                        // fit MyTopicEntity also ends in the catch.
                        MyTopicEntity RootStr = new Gson().fromJson(htmlStr, MyTopicEntity.class);
                        // The status is compared as text. 200 passes the entity in msg.obj, and
                        // 400, 401 and 404 all become 1001. Any other status leaves what at 0,
                        // which handleMessage matches to no case.
                        if (status.equals("200")) {
                            msg.what = 1000;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        // Parse failures are treated like a failed request and show the empty text.
                        msg.what = 1001;
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Built on the main thread during construction, so it is bound to the main looper and may
     * change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Hidden before the switch, so every message, including one with what left at 0, ends
            // the loading state.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case 1000://关注
                    MyTopicEntity Entity = (MyTopicEntity) msg.obj;
                    // A 200 reply with an empty result list shows the same empty text as a failed
                    // request.
                    if (Entity.getData().getResult().size() != 0) {
                        mCollectAdapter = new TopicAdapterList(TopicAty.this, Entity.getData().getResult());
                        collectListview.setAdapter(mCollectAdapter);
                    } else {
                        textNo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1001://获取失败
                    textNo.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
