/*
 * Shows a grid of recommended products. On create it requests page 1 with 30 items from the
 * recommend_product_list endpoint. The host comes from the stored "domain" or a default. The
 * OkHttp callback runs off the main thread and only builds a Message; the handler then sets the
 * title and grid adapter on the UI thread. onResume and onPause forward lifecycle events to two
 * analytics SDKs.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.CartGridviewAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.CartFragEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.view.custormView.CustormGridView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 更多推荐商品
 */
public class CartMoreAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.mone_gridview)
    CustormGridView moneGridview;

    /**
     * The message code that marks a parsed, successful response; the handler ignores every other
     * code.
     */
    public static final int F_SUCCESS = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_cart_more);
        ButterKnife.bind(this);
        // Requests the first page with 30 results; there is no paging beyond this single call.
        postParams(1, 30);
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread where the views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == F_SUCCESS) {
                CartFragEntity cartFragEntity = (CartFragEntity) msg.obj;
                baseTitle.setText(cartFragEntity.getData().getJg_title());
                moneGridview.setAdapter(new CartGridviewAdapter(CartMoreAty.this, cartFragEntity.getData().getProd_lists()));
            }
        }
    };

    /**
     * 推荐商品
     *
     * @param p 页码
     * @param c 结果数量
     */
    private void postParams(int p, int c) {
        String url = "";
        // The stored domain is used as a prefix with no separator added, so it must end with a
        // slash for the path to join correctly.
        if (ToolSP.get(this, "domain").equals("")) {
            url = "http://www.store.example/appapi/Shop_cart/recommend_product_list?" + "p=" + p + "&c=" + c;
        } else {
            url = ToolSP.get(this, "domain") + "appapi/Shop_cart/recommend_product_list?" + "p=" + p + "&c=" + c;
        }
        // With p=1 and c=30 the query part of the URL is "?p=1&c=30".
        Request request = new Request.Builder().get().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // what starts at 0 and stays there unless status is "200", so a failed or
                // unparsable response reaches the handler as a message it ignores.
                Message msg = new Message();
                String htmlStr = response.body().string();
                try {
                    // getString also returns "200" when the server sends status as the number 200,
                    // so either form passes this check.
                    if (new JSONObject(htmlStr).getString("status").equals("200")) {
                        msg.what = F_SUCCESS;
                        msg.obj = new Gson().fromJson(htmlStr, CartFragEntity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics sessions are started here and paired with the onPause calls below.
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
