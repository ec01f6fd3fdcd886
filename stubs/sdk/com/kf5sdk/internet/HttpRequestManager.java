/* Stand-in for the KF5 help-centre SDK: requests the help-centre data from the shop server
   (GET https://www.shop.example/appapi/kf5/...) over OkHttp. Any answer body goes to onSuccess (the screens
   read "forums"/"posts"/"next_page", or "error"/"message"); a failed request goes to onFailure. */
package com.kf5sdk.internet;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequestManager {

    private static final String BASE_URL = "https://www.shop.example/appapi/kf5/";
    private static HttpRequestManager instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpRequestManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    /** Categories: GET categories?page=&per_page= ; answer {"forums":[...],"next_page":..}. */
    public void sendGetTicketForumListRequest(Activity activity, int page, int perPage, HttpRequestCallBack callBack) {
        get(url("categories").addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", String.valueOf(perPage)), callBack);
    }

    /** Sub-categories of one category: GET categories?id=&page=&per_page= ; answer {"forums":[...],"next_page":..}. */
    public void sendGetTicketForumByIDRequest(Activity activity, String id, int page, int perPage, HttpRequestCallBack callBack) {
        get(url("categories").addQueryParameter("id", id).addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", String.valueOf(perPage)), callBack);
    }

    /** Posts of one category: GET category_posts?id=&page=&per_page= ; answer {"posts":[...],"next_page":..}. */
    public void sendGetTicketPostByIDRequest(Activity activity, String id, int page, int perPage, HttpRequestCallBack callBack) {
        get(url("category_posts").addQueryParameter("id", id).addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", String.valueOf(perPage)), callBack);
    }

    /** All posts: GET category_posts?page=&per_page= ; answer {"posts":[...],"next_page":..}. */
    public void sendGetTicketPostListRequest(Activity activity, int page, int perPage, HttpRequestCallBack callBack) {
        get(url("category_posts").addQueryParameter("page", String.valueOf(page))
                .addQueryParameter("per_page", String.valueOf(perPage)), callBack);
    }

    /** Search: GET search?keyword= ; answer {"posts":[...],"next_page":..}. */
    public void sendSearchDocumentRequest(Activity activity, String keyword, HttpRequestCallBack callBack) {
        get(url("search").addQueryParameter("keyword", keyword), callBack);
    }

    /** One post: GET post?id= ; the answer (the post's id, title, content) is passed on as the server sends it. */
    public void sendGetPostDetailRequest(Activity activity, String id, HttpRequestCallBack callBack) {
        get(url("post").addQueryParameter("id", id), callBack);
    }

    private static HttpUrl.Builder url(String path) {
        return HttpUrl.get(BASE_URL + path).newBuilder();
    }

    private void get(HttpUrl.Builder url, final HttpRequestCallBack callBack) {
        Request request = new Request.Builder().url(url.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                callBack.onSuccess(body);
            }
        });
    }
}
