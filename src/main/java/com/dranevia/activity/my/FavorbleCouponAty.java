/*
 * Loads the user's coupons from the server and shows them, with pull-to-refresh and a redeem
 * popup. postParams sends the request with the stored auth_token, and when OkHttp's callback
 * returns it hands the parsed reply to a main-thread handler. The handler hides the loading views,
 * then either fills the list or shows the empty text. The first open, a pull-down and closing the
 * redeem popup all end in postParams.
 */
package com.dranevia.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.DeicountAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.FavorbleConponPpw;
import com.dranevia.entity.DeicountEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.smoothlistview.RefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的优惠券，下拉刷新；右上角"兑换"打开兑换码弹窗
 */
public class FavorbleCouponAty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.deicount_lisview)
    ListView deicountLisview;
    @Bind(R.id.text_no)
    TextView textNo;
    @Bind(R.id.rela)
    RelativeLayout rela;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    @Bind(R.id.swipe_container)
    RefreshLayout swipeLayout;

    /**
     * Handler codes: SUCCESS is sent only when the reply's status is 200; ERROR covers a network
     * failure and any other status.
     */
    public static final int SUCCESS = 1000;
    public static final int ERROR = 1001;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so its messages run where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rlPgMain.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            DeicountEntity entity = (DeicountEntity) msg.obj;
            // On a network failure msg.obj is null, but what is ERROR, so the && stops before
            // getData is called. Failure, a non-200 status and an empty list all take the else
            // branch and show the empty text.
            if (msg.what == SUCCESS && entity.getData().size() != 0) {
                textNo.setVisibility(View.GONE);
                deicountLisview.setAdapter(new DeicountAdapter(FavorbleCouponAty.this, entity.getData()));
            } else {
                textNo.setVisibility(View.VISIBLE);
                deicountLisview.setAdapter(null);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_favorble_coupon);
        ButterKnife.bind(this);
        baseTitle.setText("优惠券");
        baseShare.setText("兑换");
        swipeLayout.setOnRefreshListener(this);
        // Posted to the view's queue so the spinner turns on once the layout is ready; the handler
        // turns it off when the reply arrives.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        postParams();
    }

    @OnClick({R.id.base_back, R.id.base_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share://兑换优惠券，关闭弹窗后刷新列表
                // However the popup is closed, its dismiss listener reloads the list so a redeemed
                // coupon shows up.
                FavorbleConponPpw ppw = new FavorbleConponPpw(this, view);
                ppw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        postParams();
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        postParams();
    }

    private void postParams() {
        Request request = new Request.Builder().get().url("https://www.shop.example/appapi/mine/discount")
                .header("auth_token", ToolSP.get(this, "auth_token")).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DeicountEntity entity = new Gson().fromJson(response.body().string(), DeicountEntity.class);
                // The entity is attached for both codes; the handler reads its data only on
                // SUCCESS.
                handler.sendMessage(handler.obtainMessage(entity.getStatus() == 200 ? SUCCESS : ERROR, entity));
            }
        });
    }
}
