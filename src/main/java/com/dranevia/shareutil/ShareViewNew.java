/*
 * Shows the same platform list as ShareUtil, with grey bottom text added as the dialog's custom
 * view and a neutral button. Tapping a platform shares the page through ShareUtil with an empty
 * page name. The neutral button opens WebBaseAty on the rules URL.
 */
package com.dranevia.shareutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.dranevia.activity.WebBaseAty;
import com.umeng.socialize.media.UMWeb;

/**
 * "Invite friends" share: the platform choice with the campaign's bottom text under it and a
 * button that opens the campaign rules page.
 */
public class ShareViewNew {
    private Activity mActivity;

    public ShareViewNew(Activity activity) {
        this.mActivity = activity;
    }

    public void postShare(String bottomText, final String ruleUrl, String img, String content, String url, String title) {
        // The web object is built once, before the dialog, and every platform tap reuses it.
        final UMWeb web = ShareUtil.buildWeb(mActivity, img, content, url, title);
        TextView bottom = new TextView(mActivity);
        // The padding is 16dp turned into pixels by truncation. At density 2 it is 32px on the
        // sides and 16px on the top and bottom.
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        bottom.setPadding(pad, pad / 2, pad, pad / 2);
        bottom.setTextColor(Color.GRAY);
        bottom.setText(bottomText);
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(ShareUtil.PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The empty page name means ShareUtil reports this share with an empty id.
                        ShareUtil.share(mActivity, web, ShareUtil.PLATFORMS[which], "");
                    }
                })
                .setView(bottom)
                .setNeutralButton("活动规则", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mActivity, WebBaseAty.class);
                        // WebBaseAty gets the rules URL and a fixed title through the "url" and
                        // "title" extras.
                        intent.putExtra("url", ruleUrl);
                        intent.putExtra("title", "活动规则");
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
