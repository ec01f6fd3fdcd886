/*
 * Shows one category's product grid, loaded a page at a time from a server. onCreate reads the
 * category id from the intent extra "id" and requests page 1; a pull at the footer raises page and
 * requests the next one. OkHttp answers on a worker thread, so results reach a main-thread Handler
 * as messages: 1000 carries the parsed CategoryEntity that fills the grid and the title, and 1002
 * marks a failure that steps page back and shows a toast.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.CategoryAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.CategoryEntity;
import com.dranevia.tools.ToolDate;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.SmoothListView.PullToRefreshView;
import com.dranevia.view.custormView.CustormGridView;
import com.tencent.stat.StatService;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CategoryAty extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.categor_lay)
    CustormGridView categorLay;
    private PullToRefreshView mPullToRefreshView;
    CategoryAdapter mCategoryAdapter;
    /**
     * Category id read from the intent in onCreate and reused for every page request.
     */
    String cid = "";
    /**
     * One-based number of the last requested page; raised before a footer load and lowered again
     * if that load fails.
     */
    int page = 1;

    /**
     * Null lists are ignored. The first non-null list creates the adapter; after that a page-1
     * list goes to clear and any later page to setListAll.
     */
    public void addDate(List<CategoryEntity.DataBean.DataBean1> myinvestList) {
        if (myinvestList != null) {
            if(mCategoryAdapter==null){
                mCategoryAdapter = new CategoryAdapter(this, myinvestList);
                categorLay.setAdapter(mCategoryAdapter);
            }else{
                if(page==1){
                    mCategoryAdapter.clear(myinvestList);
                }else{
                    mCategoryAdapter.setListAll(myinvestList);
                }

            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_categor);
        ButterKnife.bind(this);
        baseShare.setVisibility(View.GONE);
        cid = getIntent().getStringExtra("id");
        // The reply is delivered through handler on the main thread, so it is handled only after
        // onCreate has returned.
        postParams(cid, page);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        categorLay.setFocusable(false);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setLastUpdated("更新于:" + ToolDate.currentTime());
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // After 3000 ms this only resets the header with a fresh timestamp; no request is sent.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                String label = "更新于:" + ToolDate.currentTime();
                mPullToRefreshView.onHeaderRefreshComplete(label);
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
    }

    @Override
    public void onFooterRefresh(final PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, the same thread as handler, so page has one writer
                // thread. If page 2 fails, handler lowers page from 2 to 1 and the next footer
                // pull asks for page 2 again.
                page++;
                postParams(cid, page);
                // The footer is reset as soon as the request is queued, not when its reply
                // arrives.
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    @OnClick({R.id.base_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
        }
    }

    /*加载分类商品列表*/
    private void postParams(String cid, int page) {

        // Ten items per page are requested for the given cid and page, with the token stored under
        // auth_token sent as a header.
        String mURL = "https://www.shop.example/appapi/main/product_list?cid=" + cid + "&offset=10&page=" + page;
        OkHttpClient okHttpClient = new OkHttpClient();
        new FormBody.Builder();
        final Request request = new Request.Builder().
                get().
                url(mURL).
                header("auth_token", ToolSP.get(this, "auth_token")).
                build();
        final Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks off the main thread, so they only build messages and leave
        // all view and page changes to handler.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure becomes 1002, which rolls page back.
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(htmlStr);
                        // status is read as a string; only "200" parses the full entity and sends
                        // 1000. 400, 404, 204 and 401 send 1001, and any other status leaves what
                        // at 0; handler has no case for either.
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            CategoryEntity RootStr = new Gson().fromJson(htmlStr, CategoryEntity.class);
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
                        // A body that is not JSON, lacks a status key or fails to map to
                        // CategoryEntity is reported as 1002.
                        e.printStackTrace();
                        msg.what = 1002;
                    }
                } else {
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may touch views and page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    CategoryEntity mBanner = (CategoryEntity) msg.obj;
                    // The inner data list goes to addDate, and the category's c_name becomes the
                    // title.
                    addDate(mBanner.getData().getData());
                    baseTitle.setText(mBanner.getData().getCategory().getC_name());
                    break;
                case 1002:
                    // Rolls back the page raised by a failed footer load; page 1 is kept as is.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(CategoryAty.this, "加载失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearMemory must run on the main thread, hence the check.
        if(Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume here and pause in onPause form one timed session for the analytics agent.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
