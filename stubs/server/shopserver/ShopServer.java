// Stand-in for the app's backend (the shop server behind every /appapi/... path of the placeholder hosts).
// Runs in a JVM of its own on 127.0.0.1:80 (http) and :443 (https); the app reaches it through stubs/hosts
// and trusts its certificate through stubs/shop.jks. This file: start-up, routing, request parsing, answers.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ShopServer {

    static final String HOST = "http://www.shop.example";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure answer: {"status":code,"msg":msg} without data. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A success answer that carries its own msg. */
    /** An answer sent as it is, without the app's status envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Upload {
        final String filename, type;
        final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** One request: parameters from the query string, a form body or a multipart body alike. */
    static final class Req {
        final HttpExchange ex;
        final Store store;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();

        Req(HttpExchange ex, Store store) {
            this.ex = ex;
            this.store = store;
        }

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<Upload> files(String k) {
            List<Upload> l = files.get(k);
            return l == null ? new ArrayList<Upload>() : l;
        }

        /** A token counts only over HTTPS: one sent in the clear is taken as no sign-in. */
        Store.User optUser() {
            if (!(ex instanceof HttpsExchange)) return null;
            return store.userByToken(ex.getRequestHeaders().getFirst("auth_token"));
        }

        Store.User user() {
            Store.User u = optUser();
            if (u == null) throw new ApiError(401, "请先登录");
            return u;
        }
    }

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    final byte[] blankPng;

    ShopServer(Store store) throws IOException {
        this.store = store;
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0xF2F2F2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        blankPng = out.toByteArray();
        AccountApi.register(this);
        ShopApi.register(this);
        ContentApi.register(this);
    }

    /** Paths under /appapi/, matched without regard to case. */
    void api(String path, Handler h) {
        routes.put("/appapi/" + path.toLowerCase(Locale.ROOT), h);
    }

    /** Stand-in-only paths (tests and tries), outside /appapi/. */
    void stub(String path, Handler h) {
        routes.put("/stub/" + path.toLowerCase(Locale.ROOT), h);
    }

    public static void main(String[] args) throws Exception {
        int http = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int https = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        File dir = new File(System.getProperty("shopserver.dir", "stubs"));
        ShopServer s = new ShopServer(new Store(new File(dir, "shop-data.json")));
        InetAddress lo = InetAddress.getByName("127.0.0.1");

        HttpServer plain = HttpServer.create(new InetSocketAddress(lo, http), 64);
        KeyStore ks = KeyStore.getInstance("JKS");
        char[] pw = "shopserver".toCharArray();
        try (InputStream in = new FileInputStream(new File(dir, "shop.jks"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress(lo, https), 64);
        secure.setHttpsConfigurator(new HttpsConfigurator(ssl));

        for (HttpServer srv : new HttpServer[]{plain, secure}) {
            srv.createContext("/", s::serve);
            srv.setExecutor(Executors.newFixedThreadPool(8));
            srv.start();
        }
        System.out.println("shop server: http 127.0.0.1:" + http + ", https 127.0.0.1:" + https);
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String key = path.toLowerCase(Locale.ROOT);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (key.startsWith("/img/")) {
                Upload up;
                synchronized (store) {
                    up = store.upload(path.substring(5));
                }
                send(ex, 200, up != null ? up.type : "image/png", up != null ? up.data : blankPng);
                return;
            }
            if (key.equals("/download/app.apk")) {
                Upload apk;
                synchronized (store) {
                    apk = store.upload("download/app.apk");
                }
                if (apk != null) {
                    send(ex, 200, apk.type, apk.data);
                    return;
                }
            }
            Handler h = routes.get(key);
            if (h == null) {
                Map<String, String> page = store.page(key);
                if (page != null) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title") + "</title></head><body><h1>"
                            + page.get("title") + "</h1><p>" + page.get("body") + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    json(ex, answer(404, "not found", null));
                }
                return;
            }
            Req r = new Req(ex, store);
            parse(r);
            Object result;
            try {
                synchronized (store) {
                    result = h.handle(r);
                }
            } catch (ApiError e) {
                json(ex, answer(e.status, e.getMessage(), null));
                return;
            }
            if (result instanceof Raw) json(ex, ((Raw) result).body);
            else if (result instanceof Ok) json(ex, answer(200, ((Ok) result).msg, ((Ok) result).data));
            else json(ex, answer(200, "ok", result));
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, answer(400, String.valueOf(e.getMessage()), null));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> answer(int status, String msg, Object data) {
        Map<String, Object> m = m("status", status, "msg", msg, "description", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void parse(Req r) throws IOException {
        decodeInto(r.params, r.ex.getRequestURI().getRawQuery());
        byte[] body = readAll(r.ex.getRequestBody());
        if (body.length == 0) return;
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            multipart(r, body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            decodeInto(r.params, new String(body, StandardCharsets.UTF_8));
        }
    }

    static void decodeInto(Map<String, String> params, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    static void multipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename == null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String ctype = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                if (ctype.equals(head)) ctype = "application/octet-stream";
                if (!r.files.containsKey(name)) r.files.put(name, new ArrayList<Upload>());
                r.files.get(name).add(new Upload(filename, ctype.trim(), data));
            }
            pos = next;
        }
    }

    static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- small helpers shared by the handler files ----

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    /** Money as the app shows it: "0" for zero, else two decimals. */
    static String money(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Absolute image URL on this server for a seed file name or a stored upload. */
    static String img(String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : HOST + "/img/" + name;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    /** One page (1-based) of a list; past the end gives an empty list. */
    static <T> List<T> page(List<T> all, int p, int size) {
        int from = Math.max(p - 1, 0) * Math.max(size, 1);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1))));
    }
}
