/* Stand-in for the Umeng share SDK: WeChat sign-in answers one local test identity through the listener. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The one local test identity, under the keys the profile answer carries. */
    public static final String TEST_UNIONID = "wx-test-unionid-0001";
    public static final String TEST_OPENID = "wx-test-openid-0001";
    public static final String TEST_NAME = "微信测试用户";
    public static final String TEST_GENDER = "1";
    public static final String TEST_ICON = "https://www.shop.example/static/avatar/wx_test.png";

    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Answers true for every platform, unlike Umeng, which checks whether that platform's app is
     * installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Calls onStart, then onComplete with the test profile on the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", TEST_UNIONID);
        data.put("unionid", TEST_UNIONID);
        data.put("openid", TEST_OPENID);
        data.put("name", TEST_NAME);
        data.put("screen_name", TEST_NAME);
        data.put("gender", TEST_GENDER);
        data.put("iconurl", TEST_ICON);
        data.put("profile_image_url", TEST_ICON);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * Empty here, whereas Umeng's version hands the result to the pending sign-in or share
     * handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
