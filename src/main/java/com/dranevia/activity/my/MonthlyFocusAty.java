/*
 * Loads the type 3 collection list for the stored login and shows it in a ListView. onCreate
 * inflates the layout, binds the views and calls postParams, which shows the progress layout and
 * sends a GET carrying the saved token. The OkHttp callback turns the reply into a Message: 1000
 * with the parsed entity, or 1001 on failure. It posts that Message to handler, which runs on the
 * main thread, hides the progress layout, and either attaches a MonthlyFocusAdapter to the list or
 * shows the empty text.
 */
package com.dranevia.activity.my;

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

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.MonthlyFocusAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.MyXiaBaseEntity;
import com.dranevia.tools.ToolSP;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 关注的榜单
 */

public class MonthlyFocusAty extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.focusw_listview)
    ListView focuswListview;
    @Bind(R.id.text_no)
    TextView textNo;
    /**
     * Set only in the handler's success branch, from the result list of the parsed reply.
     */
    MonthlyFocusAdapter mMonthlyFocusAty;
    /**
     * Keeps the last successful reply after handleMessage unpacks it from msg.obj.
     */
    MyXiaBaseEntity Entity;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_month_focus);
        ButterKnife.bind(this);
        // Views must already be bound here, because postParams touches rlPgMain at once; the title
        // set below still lands before any reply, since replies are handled on this same main
        // thread only after onCreate returns.
        postParams();

        baseTitle.setText("关注的榜单");
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    /**
     * 获取关注的榜单列表
     */
    private void postParams() {
        // Shown here and hidden in handleMessage for every message, success or failure.
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/mine/collection_list?type=3";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on an OkHttp worker thread, so neither callback touches views;
        // both hand their result to handler instead.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // string() reads the whole body and closes it, so the body can be read only once
                // per response.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");

                        // The whole body is mapped to the entity before the status is checked, so
                        // a body Gson cannot map also ends in the catch.
                        MyXiaBaseEntity RootStr = new Gson().fromJson(htmlStr, MyXiaBaseEntity.class);
                        // Status arrives as text, so the checks compare strings. 200 carries the
                        // entity in msg.obj, while 400, 401 and 404 all become 1001. Any other
                        // status leaves what at 0, which matches no case in handleMessage and only
                        // hides the progress layout.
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
                        // Non-JSON bodies or a missing status end here and are reported as a failure.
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
     * Created during construction on the main thread, so it uses the main looper and handleMessage
     * may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case 1000://关注
                    Entity = (MyXiaBaseEntity) msg.obj;
                    // Every level is checked for null and emptiness before the adapter is built,
                    // so a 200 reply with no results shows the empty text just as a failure does.
                    if (Entity.getData() != null && Entity.getData().getResult() != null
                            && !Entity.getData().getResult().isEmpty()) {
                        mMonthlyFocusAty = new MonthlyFocusAdapter(MonthlyFocusAty.this, Entity.getData().getResult());
                        focuswListview.setAdapter(mMonthlyFocusAty);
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
