/*
 * Lists user comments for one item a page at a time, with pull-to-refresh and load-more.
 * postParams sends an asynchronous GET for the current page. Its callback, on OkHttp's worker
 * thread, reads the JSON status and posts a Message to handler on the main thread, which either
 * starts a new list or appends to the existing one. page, total_page and comments are shared by
 * these paths: onRefresh resets page to 1, onLoadMore advances it only while it is below
 * total_page, and a failed load-more steps it back.
 */
package com.dranevia.activity;

import android.graphics.drawable.ColorDrawable;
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
import com.dranevia.adapter.JapCommentsAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.JapCommentsEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.SmoothListView.XListView;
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
 * 日本用户评论
 */

public class JapCommentsAty extends BaseActivity implements XListView.IXListViewListener {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.jap_listview)
    XListView japListview;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;

    private String id = "";
    private int page = 1;
    /**
     * Zero until the first successful response, so a load-more before then finds page 1 not below
     * it and shows the last-page toast.
     */
    private int total_page;
    private List<JapCommentsEntity.DataBean.CommentBean> comments;
    /**
     * Created as a field while the activity is constructed, so it runs on the main thread's looper
     * and does every view update that the network callback asks for.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            switch (msg.what) {
                case 1000:
                    JapCommentsEntity mBanner = (JapCommentsEntity) msg.obj;
                    //用户评论：第一页换新，之后各页接在后面
                    if (page > 1 && comments != null) {
                        // Example: once page 1 is shown, page 2 adds its items to the same list
                        // and the existing adapter is told to redraw; a refresh back to page 1
                        // builds a new adapter around the fresh list instead.
                        comments.addAll(mBanner.getData().getComment());
                        mJapCommentsAdapter.notifyDataSetChanged();
                    } else {
                        comments = mBanner.getData().getComment();
                        mJapCommentsAdapter = new JapCommentsAdapter(JapCommentsAty.this, comments);
                        japListview.setAdapter(mJapCommentsAdapter);
                    }
                    total_page = mBanner.getData().getTotal_page();
                    japListview.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_2)));
                    japListview.setDividerHeight(2);
                    break;
                // Any message other than 1000 lands here, including what 0. Example: load-more
                // moved page from 2 to 3 and the request failed, so page returns to 2 and the next
                // load-more asks for 3 again.
                default:
                    // 没取到的一页下次再取
                    if (page > 1) page--;
                    break;
            }
        }
    };
    JapCommentsAdapter mJapCommentsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_jap_comments);
        ButterKnife.bind(this);
        // postParams puts the id extra into the request query; the listener is set here so that
        // onRefresh and onLoadMore reach this activity.
        id = getIntent().getStringExtra("id");
        japListview.setPullLoadEnable(true);
        japListview.setXListViewListener(this);
        postParams(id, page);
        baseTitle.setText("日本用户评论");
    }

    @OnClick(R.id.base_back)
    public void onClick() {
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

    private void postParams(String id, int page) {
        // The request carries the item id and page number in the query and the saved auth_token as
        // a header.
        String url = "https://www.shop.example/appapi/main/product_comment?id=" + id + "&offset=10&page=" + page;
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
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jobj = new JSONObject(htmlStr);
                        // Status 200 is parsed with Gson into the entity and tagged 1000, and the
                        // listed error statuses are tagged 1001. Any other status, or a JSON
                        // exception, leaves what at 0, which handler's default branch treats like
                        // a failure.
                        String status = jobj.getString("status");
                        if (status.equals("200")) {
                            JapCommentsEntity RootStr = new Gson().fromJson(htmlStr, JapCommentsEntity.class);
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
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // 这里的handler是主线程创建的，不用担心更新界面的问题
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                postParams(id, page);
                // Called right after the request is queued, so the refresh indicator stops before
                // the new page arrives.
                japListview.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // 这里的handler是主线程创建的，不用担心更新界面的问题
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with total_page 3, page 2 becomes 3 and a request is sent; at page 3
                // the toast shows instead. stopLoadMore runs in both cases.
                if (page < total_page) {
                    ++page;
                    postParams(id, page);
                } else {
                    ToolsToast.showShort("已经是最后一页");
                }
                japListview.stopLoadMore();
            }
        }, 2000);
    }
}
