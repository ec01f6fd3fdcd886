/*
 * Shows a product list for one entry. onCreate sets a fixed title and reads an id extra, and
 * postParams fetches that entry's products on an OkHttp background thread. The callback parses the
 * JSON body and posts a message to a Handler on the main thread: what 1000 with the entity, or
 * 1001. The handler always hides rlPgMain and fills the list only on success.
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
import com.dranevia.adapter.BlacKHorseAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.BlackHorseEntity;
import com.dranevia.tools.ToolSP;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BlacKHorseAty extends BaseActivity {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.horse_listview)
    ListView horseListview;
    /**
     * Id from the starting intent's id extra; postParams appends it to the request URL as is.
     */
    String id = "";
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    BlacKHorseAdapter mBlacKHorseAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_black_horse);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        baseTitle.setText("黑马榜单");
        postParams(id);
    }

    /**
     * Runs on the main thread because it is created there. Every message hides rlPgMain, so failed
     * or unparsed replies end with an empty list and no message to the user.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case 1000:
                    BlackHorseEntity mBanner = (BlackHorseEntity) msg.obj;
                    // Sets a new adapter on each success, built from the products list in the
                    // entity's data.
                    mBlacKHorseAdapter = new BlacKHorseAdapter(BlacKHorseAty.this, mBanner.getData().getProducts());
                    horseListview.setAdapter(mBlacKHorseAdapter);
                    break;
                default:
                    break;
            }

        }

        ;
    };


    /**
     * Sends a GET for the entry with the stored auth_token as a header. The callback runs off the
     * main thread, so results go through handler.
     */
    private void postParams(String id) {
        String url = "https://www.shop.example/appapi/wind_vane/special_detail?wv_id=" + id;
        OkHttpClient okHttpClient = new OkHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();

        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(this,"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure sends 1001, which only hides rlPgMain.
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what starts at 0, so an unlisted status or a parse exception sends what 0, which
                // also just hides rlPgMain.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if(htmlStr!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // Only "200" in the body's status field counts as success; the listed
                        // error statuses all become 1001.
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            BlackHorseEntity RootStr = new Gson().fromJson(htmlStr, BlackHorseEntity.class);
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
                    }
                } else {
                    msg.what=1001;
                }
                handler.sendMessage(msg);

            }


        });
    }

    /**
     * Bound to the back view only; it closes the screen.
     */
    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    /**
     * Clears Glide's memory cache, which Glide allows only on the main thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    /**
     * Reports screen visibility to the analytics services, paired with the calls in onPause.
     */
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
