/*
 * Runs blocking HTTP GET requests through one shared OkHttp client and returns the body text. The
 * map overload builds a URL-encoded query and calls the single-URL overload, which returns "" for
 * a non-2xx status or an exception while executing or reading, and closes any response it
 * received.
 */
package com.dranevia.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 GET 请求（在子线程中调用），失败时返回 ""
 */
public class HttpUrl {

    /**
     * A single client for all calls, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String doGet(String url) {
        Request request = new Request.Builder().get().url(url).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            // A 2xx reply with an empty body also yields "", so the result alone does not tell it
            // from a failure.
            if (!response.isSuccessful()) {
                return "";
            }
            return response.body().string();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * params 按 UTF-8 编码后拼成查询串
     */
    public static String doGet(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            // Keeps a query already in the URL: "a?x=1" with {k: "v w"} becomes "a?x=1&k=v+w"; a
            // null value is sent as the text "null".
            sb.append(url.contains("?") ? "&" : "?");
            boolean first = true;
            try {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (!first) {
                        sb.append("&");
                    }
                    first = false;
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append("=")
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
        return doGet(sb.toString());
    }
}
