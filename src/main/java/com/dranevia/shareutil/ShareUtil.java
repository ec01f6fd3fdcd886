/*
 * Shares a web page through the Umeng share library. `postShare` builds the UMWeb once, shows a
 * list of platforms, and on a tap runs `share`. The share callbacks call `report`, which sends an
 * asynchronous GET carrying the page name and a result code. ShareViewNew reuses `buildWeb`,
 * `share` and the two platform arrays.
 */
package com.dranevia.shareutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dranevia.tools.ToolSP;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a web page (title, description, thumbnail) to a platform the user picks; the result is
 * reported to main/app_share under the page name, as ShareCodeView does.
 */
public class ShareUtil {
    /**
     * These labels are matched to PLATFORMS by index. Both arrays must keep the same order and
     * length, or a tap shares to the wrong platform or runs past the end of PLATFORMS.
     */
    static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};
    static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    private Activity mActivity;

    public ShareUtil(Activity activity) {
        this.mActivity = activity;
    }

    public void postShare(String img, String content, String url, String title) {
        // Without a page name, the report is sent with an empty id.
        postShare(img, content, url, title, "");
    }

    public void postShare(String img, String content, String url, String title, final String pageName) {
        // The web object is built before the dialog opens, so every tap shares the same content.
        final UMWeb web = buildWeb(mActivity, img, content, url, title);
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` is the position of the tapped label, so it picks the platform at
                        // the same position.
                        share(mActivity, web, PLATFORMS[which], pageName);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    static UMWeb buildWeb(Activity activity, String img, String content, String url, String title) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The thumbnail comes from the `img` string through UMImage.
        web.setThumb(new UMImage(activity, img));
        web.setDescription(content);
        return web;
    }

    static void share(final Activity activity, UMWeb web, SHARE_MEDIA platform, final String pageName) {
        // The listener keeps the activity and the page name, so the result can be reported after
        // the share finishes.
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                report(activity, pageName, "1");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                report(activity, pageName, "2");
                // The error toast adds the throwable's message to the text, so a null message
                // shows as "null".
                Toast.makeText(activity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                // A cancel is reported with the same code as an error, so the server cannot tell
                // them apart.
                report(activity, pageName, "2");
            }
        }).share();
    }

    // type 1 success, 2 failure or cancel; the answer is not read.
    private static void report(Activity activity, String pageName, String type) {
        String domain = ToolSP.get(activity, "domain");
        // ToolSP returns "" for a missing key, and then a built-in host is used. A stored domain
        // is joined directly to "appapi/...", so it must end with "/".
        String url = (domain.equals("") ? "https://www.shop.example/" : domain)
                + "appapi/main/app_share?id=" + pageName + "&type=" + type;
        // The auth token comes from ToolSP; if none is stored, the header value is "".
        Request request = new Request.Builder().get().url(url)
                .header("auth_token", ToolSP.get(activity, "auth_token")).build();
        // A new OkHttpClient is created for each report, and the call is queued so the caller is
        // not blocked.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed without being read, which frees its connection.
                response.close();
            }
        });
    }
}
