package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.shareutil.ShareUtil;
import com.dranevia.view.custormView.CustormWebView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 普通网页：链接都在本页打开
 * extras: url 网页地址，title 标题
 */
public class WebOrdinaryBaseAty extends BaseActivity {
    @Bind(R.id.web_view)
    CustormWebView webView;
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.rl_pg_main)
    RelativeLayout rlPgMain;
    ShareUtil shareUtil;
    String StrTitle = "";
    String StrUrl = "";
    String StringUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_web_ordinary);
        ButterKnife.bind(this);
        StrUrl = getIntent().getStringExtra("url");
        StrTitle = getIntent().getStringExtra("title");
        baseTitle.setText(StrTitle);
        shareUtil = new ShareUtil(this);
        baseShare.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the share so the tracing agent can time the click. If
                // postShare throws, onClickEventExit is skipped.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The logo goes in as its resource id printed as a decimal string. StrTitle is passed
                // twice.
                shareUtil.postShare(String.valueOf(R.mipmap.logo),
                        StrTitle, StrUrl, StrTitle, "");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this same WebView and is recorded in StringUrl. Returning
                // true tells WebView the load was handled here.
                StringUrl = url;
                webView.loadUrl(StringUrl);
                return true;
            }
        });
        webView.loadUrl(StrUrl);
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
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
