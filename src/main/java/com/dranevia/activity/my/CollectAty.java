/*
 * Shows the user's collected items in a list fetched from the collection API, and lets entries be
 * removed. postParams sends an asynchronous GET with the saved auth token, and delParams asks the
 * server to delete one entry. Both first show the progress overlay rlPgMain and report back only
 * by posting a Message to handler. handler hides the overlay and updates the list on the main
 * thread. A successful delete calls postParams again, so the list is rebuilt from the server.
 * onCreate must bind the views before postParams runs, because the request and its result both use
 * them.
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
import com.dranevia.adapter.CollectAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.BaseTotalEntity;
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
 * 我的收藏
 */
public class CollectAty extends BaseActivity {
    /**
     * Message codes for delete results. The list fetch uses 1000 for usable data and 1001 for any
     * failure, so these values must stay distinct from those.
     */
    public final static int DF_SUCCESS = 1022;//删除成功
    public final static int DF_ERROR = 1023;//删除失败
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.collect_listview)
    ListView collectListview;


    /**
     * Replaced by a new adapter on every successful list load in handleMessage, and null until the
     * first load arrives.
     */
    CollectAdapter mCollectAdapter;
    /**
     * Holds the last parsed list response and is overwritten by each successful load.
     */
    MyXiaBaseEntity Entity;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_collest);
        ButterKnife.bind(this);
        // Binding must come first, because postParams touches rlPgMain at once and the result
        // later touches the list views.
        postParams();


        baseTitle.setText("我的收藏");
    }


    private void postParams() {
        // The overlay stays visible until handler receives a message from this request.
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/mine/collection_list?type=2";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder fb = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(CollectAty.this,"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so neither callback touches
        // views; both hand their result to handler instead.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();

                // string() reads the whole body, and it can be called only once per response.
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        // The same text is parsed into the entity before the status is checked; a
                        // parse error falls into the catch and becomes 1001.
                        MyXiaBaseEntity RootStr = new Gson().fromJson(htmlStr, MyXiaBaseEntity.class);
                        // Only status "200" delivers data. Every other status collapses to 1001
                        // and the same "nothing here" view; for example {"status":"401"} gives
                        // msg.what 1001.
                        if (status.equals("200")) {
                            msg.what = 1000;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        } else {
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
     * id and related_id are appended to the query string exactly as passed in.
     */
    public void delParams(String id, String related_id) {
        rlPgMain.setVisibility(View.VISIBLE);
        String url = "https://www.shop.example/appapi/mine/collection?type=2&action=102&id=" + id + "&related_id=" + related_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder fb = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(CollectAty.this,"auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(DF_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();

                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        String status = jsonObject.getString("status");
                        // Status "200" yields DF_SUCCESS with the parsed entity, and "400" yields
                        // DF_ERROR.
                        if (status.equals("200")) {
                            BaseTotalEntity RootStr = new Gson().fromJson(htmlStr, BaseTotalEntity.class);
                            msg.what = DF_SUCCESS;
                            msg.obj = RootStr;
                        } else if (status.equals("400")) {
                            msg.what = DF_ERROR;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = DF_ERROR;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may change
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every result hides the overlay first, whatever its code.
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case DF_SUCCESS:
                    // Refreshes the current adapter, then reloads the whole list from the server;
                    // that reload replaces the adapter when code 1000 comes back.
                    mCollectAdapter.notifyDataSetChanged();
                    postParams();
                    break;
                case 1000:
                    Entity = (MyXiaBaseEntity) msg.obj;
                    // A missing data or result section is treated like an empty list, and the
                    // no-content text is shown.
                    if (Entity.getData() != null && Entity.getData().getResult() != null) {

                        mCollectAdapter = new CollectAdapter(CollectAty.this, Entity.getData().getResult());
                        collectListview.setAdapter(mCollectAdapter);
                        // textNo is only ever made visible in this class and is never hidden
                        // again.
                        if (Entity.getData().getResult().isEmpty()) {
                            textNo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        textNo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1001:
                    textNo.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    @OnClick(R.id.base_back)
    public void onClick() {
        // Closes the screen; the view binder calls this on a back-button tap.
        finish();


    }
}
