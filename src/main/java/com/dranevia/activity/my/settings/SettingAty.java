/*
 * Shows the settings screen. onCreate binds the views, writes the title and version, and totals
 * the sizes of the app's files and cache directories into the cache label. When the compat check
 * passes, the external cache directory is added to that total. onClick then handles going back,
 * clearing the cache, opening feedback and rating the app in a store.
 */
package com.dranevia.activity.my.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.MApplication;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.tools.MethodsCompat;
import com.dranevia.tools.ToolCacheFile;
import com.dranevia.tools.ToolsPhone;
import com.dranevia.tools.ToolsToast;

import java.io.File;

public class SettingAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.lin_cache)
    LinearLayout linCache;
    @Bind(R.id.lin_feed)
    LinearLayout linFeed;
    @Bind(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @Bind(R.id.lin_protocol)
    LinearLayout linProtocol;
    @Bind(R.id.lin_cleanout)
    LinearLayout linCleanout;
    @Bind(R.id.text_cache)
    TextView textCache;
    @Bind(R.id.lin_sett)
    RelativeLayout linSetting;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.srtting_version)
    TextView srttingVersion;
    Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_setting);
        mApplication.addActivity(this);
        // mContext is set before any click can occur and is read only when building the store
        // link.
        mContext = this;
        ButterKnife.bind(this);
        baseTitle.setText("设置");
        srttingVersion.setText("洋桃派" + ToolsPhone.getVersion());

        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();
        // Sizes are summed in bytes as a long across all directories before formatting, so one
        // label covers them together.
        fileSize += ToolCacheFile.getDirSize(filesDir);
        fileSize += ToolCacheFile.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (MApplication.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat.getExternalCacheDir(this);
            fileSize += ToolCacheFile.getDirSize(externalCacheDir);
        }
        // A total of 0 keeps the literal "0KB" without formatting; any positive total goes through
        // ToolCacheFile.formatFileSize.
        if (fileSize > 0)
            cacheSize = ToolCacheFile.formatFileSize(fileSize);
        textCache.setText(cacheSize);
    }

    @OnClick({R.id.base_back, R.id.lin_cache, R.id.lin_feed, R.id.lin_evaluate, R.id.lin_protocol, R.id.lin_cleanout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.lin_cache:
                ToolCacheFile.clearAppCache(this);

                // The label is reset to "0KB" directly rather than measured again after clearing.
                textCache.setText("0KB");
                break;
            case R.id.lin_feed:
                // Opens FeedbackAty via getOperation().forward; the feedback screen finishes
                // itself after a successful submit.
                getOperation().forward(FeedbackAty.class);
                break;
            case R.id.lin_evaluate:
                // The market: scheme with the app's package name asks an installed store app to
                // show this app's page. When no activity handles it, startActivity throws
                // ActivityNotFoundException and the toast appears instead.
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToolsToast.showShort("没有安装应用商店!");
                }

                break;
        }
    }
}
