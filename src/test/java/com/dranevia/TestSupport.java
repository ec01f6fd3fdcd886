package com.dranevia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevia.tools.ToolSP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the tests share: waiting for the shop server's answers, a fresh signed-in user, the text a screen shows. */
public final class TestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Random RANDOM = new Random();

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (the app's OkHttp callbacks post to it). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) return;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Calls the shop server directly (test set-up only), returns its JSON answer. */
    public static JsonObject api(String path, String token, String... form) throws Exception {
        Request.Builder b = new Request.Builder().url("https://www.shop.example/" + path);
        if (token != null) b.header("auth_token", token);
        if (form.length > 0) {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) f.add(form[i], form[i + 1]);
            b.post(f.build());
        }
        return JsonParser.parseString(HTTP.newCall(b.build()).execute().body().string()).getAsJsonObject();
    }

    /** A new user made through the code login, signed in on the app's side; returns its mobile number. */
    public static String signInFreshUser() throws Exception {
        String mobile = "139" + String.format("%08d", RANDOM.nextInt(100000000));
        api("appapi/mine/send_code", null, "mobile", mobile, "type", "login");
        String code = smsCode(mobile);
        JsonObject data = api("appapi/mine/code_login", null, "mobile", mobile, "code", code).getAsJsonObject("data");
        ToolSP.set(RuntimeEnvironment.getApplication(), "auth_token", data.get("auth_token").getAsString());
        ToolSP.set(RuntimeEnvironment.getApplication(), "userId", data.get("id").getAsString());
        return mobile;
    }

    /** The SMS code the server made for a number: the stand-in hands it to the test, never to the screen. */
    public static String smsCode(String mobile) throws Exception {
        return api("stub/sms_code?mobile=" + mobile, null).getAsJsonObject("data").get("code").getAsString();
    }

    public static String token() {
        return ToolSP.get(RuntimeEnvironment.getApplication(), "auth_token");
    }

    /** Points the app's requests at a port of this machine where nothing listens, so each of them fails. */
    public static void serverUnreachable() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            ToolSP.set(RuntimeEnvironment.getApplication(), "domain", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    /** Sends the requests of each screen opened from now on through a proxy port where nothing listens, so they fail, until closed. */
    public static AutoCloseable offline() throws IOException {
        final ProxySelector before = ProxySelector.getDefault();
        final InetSocketAddress dead;
        try (ServerSocket closed = new ServerSocket(0)) {
            dead = new InetSocketAddress("127.0.0.1", closed.getLocalPort());
        }
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, dead));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return () -> ProxySelector.setDefault(before);
    }

    /** A user's tap: the click, then the main looper runs what the click posted. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All text the shown views of a tree hold, one line each. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
