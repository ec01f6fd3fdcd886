/*
 * Sends a collect request (action=101) as an asynchronous GET and logs the reply or the failure
 * message.
 */
package com.dranevia.tools;

import android.content.Context;

import com.dranevia.MApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求
 */
public class ToolsHttp {

    /**
     * 收藏/关注/点赞（action=101），type 为收藏类型，related_id 为对象 id；结果不处理
     */
    public static void AddParams(String type, String related_id) {
        Context context = MApplication.getInstance();
        String url;
        // An empty stored domain switches to the built-in host. A stored domain is joined directly
        // to "appapi/...", so it must end with "/".
        if (ToolSP.get(context, "domain").equals("")) {
            url = "https://www.shop.example/appapi/mine/collection?";
        } else {
            url = ToolSP.get(context, "domain") + "appapi/mine/collection?";
        }
        // type and related_id are added to the URL as given.
        url = url + "type=" + type
                + "&action=101"
                + "&related_id=" + related_id;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(context, "auth_token"))
                .build();
        // enqueue returns at once; the callbacks run on OkHttp's worker threads, not the main
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToolLog.d("AddParams " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole response body is read as a string on the worker thread just to log it.
                ToolLog.d("AddParams " + response.body().string());
            }
        });
    }
}
