/*
 * Customer-service screen with two rows: one opens the help center, and the other opens the dialer
 * with the hotline number. The number is fetched once in onCreate from global_info without a
 * token. The main-thread handler shows it and stores it in phone. Until a reply with status 200
 * arrives, phone stays empty and the hotline row does nothing.
 */
package com.dranevia.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.UserInfoNoEntity;
import com.dranevia.tools.ToolSP;
import com.valvavia.kf5sdk.HelpCenterTypeActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 客服：帮助中心和客服热线
 */
public class KeFuAty extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone;
    private String phone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_ke_fu);
        ((TextView) findViewById(R.id.base_title)).setText("客服");
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        findViewById(R.id.base_back).setOnClickListener(this);
        findViewById(R.id.rl_help).setOnClickListener(this);
        findViewById(R.id.rl_phone).setOnClickListener(this);
        postParams();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.rl_help://帮助中心
                startActivity(new Intent(this, HelpCenterTypeActivity.class));
                break;
            case R.id.rl_phone://客服热线
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                if (!phone.equals("")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UserInfoNoEntity entity = (UserInfoNoEntity) msg.obj;
            phone = entity.getData().getService_hotline();
            tvPhone.setText(phone);
        }
    };

    /**
     * 客服电话（global_info 不需要登录）
     */
    private void postParams() {
        String url;
        // A saved domain is used as a prefix with no slash added, so it has to end with "/"; with
        // none saved, the default host is used.
        if (ToolSP.get(this, "domain").equals("")) {
            url = "http://www.shop.example/appapi/mine/global_info";
        } else {
            url = ToolSP.get(this, "domain") + "appapi/mine/global_info";
        }
        Request request = new Request.Builder().get().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            // Failures are ignored: phone stays empty and tv_phone keeps whatever text the layout
            // gives it.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UserInfoNoEntity entity = new Gson().fromJson(response.body().string(), UserInfoNoEntity.class);
                if (entity.getStatus() == 200) {
                    // The handler does not check what, so every message it gets is read as a
                    // UserInfoNoEntity.
                    handler.sendMessage(handler.obtainMessage(1000, entity));
                }
            }
        });
    }
}
