/*
 * Shows the tracking history for one order. LogisticsTrackParams shows the progress overlay, hides
 * the list and sends an asynchronous GET for the order number taken from the intent. The OkHttp
 * callback checks the JSON status and posts a Message to handler on the main thread. handler
 * always hides the overlay and reveals the list, and only a FIVE_SUCCESS message replaces the
 * list's adapter with the track entries.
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

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.LogisticsTrackingAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.LogisticsTrackEntity;
import com.dranevia.tools.ToolSP;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 物流跟踪
 */

public class LogisticsTrackingAty extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.lv_trace)
    ListView lvTrace;

    /**
     * Message codes shared by the network callback and handler; only FIVE_SUCCESS has a case in
     * handler.
     */
    public static final int FIVE_SUCCESS = 1015;
    public static final int FIVE_ERROR = 1115;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    String order_sn;

    private List<String> mDatas;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // These two lines undo what LogisticsTrackParams set before the request, whatever the
            // result, so a failure leaves the list visible with its previous adapter, or with
            // none.
            rlPgMain.setVisibility(View.GONE);
            lvTrace.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case FIVE_SUCCESS:
                    LogisticsTrackEntity mLogisticsTrackEntity = (LogisticsTrackEntity) msg.obj;
                    mLogisticsTrackingAdapter = new LogisticsTrackingAdapter(LogisticsTrackingAty.this, mLogisticsTrackEntity.getData().getTrack_list());
                    lvTrace.setAdapter(mLogisticsTrackingAdapter);
                    break;
            }
        }
    };
    LogisticsTrackingAdapter mLogisticsTrackingAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_logistics_tracking);
        // Binding comes before the request because LogisticsTrackParams uses rlPgMain and lvTrace
        // right away; the order number arrives under the "id" extra.
        ButterKnife.bind(this);
        baseTitle.setText("跟踪物流");
        order_sn = getIntent().getStringExtra("id");
        LogisticsTrackParams(order_sn);
    }

    /**
     * 物流
     */
    public void LogisticsTrackParams(String order_sn) {
        rlPgMain.setVisibility(View.VISIBLE);
        lvTrace.setVisibility(View.GONE);
        // Sends the order number in the query and the saved auth_token as a header.
        String url = "https://www.shop.example/appapi/my_order/order_track_list?order_sn=" + order_sn;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FIVE_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jobj = new JSONObject(htmlStr);
                        String status = jobj.getString("status");
                        // Status 200 is parsed with Gson and tagged FIVE_SUCCESS, and 400 and 401
                        // are tagged FIVE_ERROR. Any other status, or a parse exception, sends
                        // what 0, which handler uses only to hide the overlay.
                        if (status.equals("200")) {
                            LogisticsTrackEntity RootStr = new Gson().fromJson(htmlStr, LogisticsTrackEntity.class);
                            msg.what = FIVE_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = FIVE_ERROR;
                        } else if (status.equals("401")) {
                            msg.what = FIVE_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = FIVE_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        // The ViewBinder wires this to the back button.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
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
