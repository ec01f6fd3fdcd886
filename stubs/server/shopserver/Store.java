// Stand-in for the app's backend: the shop server's data. The catalogue is seeded from stubs/shop-data.json;
// users, tokens, carts, addresses, orders, favourites/follows/likes, posts, comments, coupons, messages,
// feedback, SMS codes and uploads live in memory. Prices, tax, freight and coupons are computed here.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.*;

/**
 * Loads a JSON seed once in the constructor into typed maps and lists, numbering new records from
 * one shared counter, then answers lookups by scanning those collections. Money flows through
 * calc, which splits lines into bonded and direct-mail groups, rounds each group's tax and picks a
 * coupon. placeOrder builds on calc, takes stock and binds the coupon. Order status then moves
 * through paid, ship and receive, and refresh derives the order's status from its parcels; cancel
 * works only while unpaid and gives back the stock and the coupon.
 */
final class Store {

    static final class User {
        String id, mobile, email, password, nickname, gender, birthday, avatar, score, unionid, push_id = "";
        List<String> coupons = new ArrayList<>();
        final Set<String> bound = new HashSet<>();
    }

    static final class Product {
        String id, name, j_name, short_name, brand, origin, cid, channel, tg_price, gb_num, spec1, spec2, tag, descp;
        BigDecimal price, market_price, tax_rate;
        int weight, stock, sales, max_buy, min_buy;
        List<String> images = new ArrayList<>();

        boolean jp() {
            return "jp".equals(origin);
        }

        String image() {
            return img(images.isEmpty() ? "" : images.get(0));
        }

        String transport() {
            return jp() ? "日本直邮" : "保税仓发货";
        }
    }

    static final class Address {
        String id, user_id, consignee, mobile, id_card, province, city, district, address, zipcode;
        List<String> card_images = new ArrayList<>();
        boolean isDefault;
    }

    static final class CartLine {
        String prodId;
        int num;
        boolean selected = true;
    }

    static final class Coupon {
        String code, simple_title, r_condition, r_value, min_amount, business_type, use_rulse, use_start_time, use_end_time;
    }

    static final class UserCoupon {
        String id, user_id, order_id = "";
        Coupon c;
    }

    /** A favourite, follow or like: (user, type, related id), as mine/collection keeps them. */
    static final class Mark {
        String id, user_id, type, related_id;
    }

    static final class Post {
        String id, topic_id, user_id, title, content, image, ctime, is_top;
        List<String> prods = new ArrayList<>();
    }

    static final class Comment {
        String id, post_id, user_id, content, image, ctime;
    }

    static final class Message {
        String user_id = "", type, title, content, add_time;
    }

    static final class Line {
        final Product p;
        final int num;

        Line(Product p, int num) {
            this.p = p;
            this.num = num;
        }

        BigDecimal amount() {
            return p.price.multiply(BigDecimal.valueOf(num));
        }
    }

    /** The money of a set of lines: products, tax, freight and the coupon, split into cn (bonded) and jp (direct mail). */
    static final class Calc {
        final List<Line> cn = new ArrayList<>(), jp = new ArrayList<>();
        BigDecimal cnTotal = BigDecimal.ZERO, jpTotal = BigDecimal.ZERO, cnTax = BigDecimal.ZERO, jpTax = BigDecimal.ZERO,
                minusTax = BigDecimal.ZERO, cnShip = BigDecimal.ZERO, jpShip = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        String tpType = "1";
        UserCoupon coupon;
        final List<UserCoupon> usable = new ArrayList<>();

        BigDecimal prodTotal() {
            return cnTotal.add(jpTotal);
        }

        BigDecimal tax() {
            return cnTax.add(jpTax);
        }

        BigDecimal total() {
            return prodTotal().add(tax()).subtract(minusTax).add(cnShip).add(jpShip).subtract(discount);
        }

        int num(List<Line> lines) {
            int n = 0;
            for (Line l : lines) n += l.num;
            return n;
        }
    }

    static final class Sub {
        String sn, kind, status;
        List<Line> lines;
    }

    static final class Order {
        String id, sn, user_id, status, ctime, ua_id, consignee, mobile, id_card, address, pay_type = "";
        Sub cn, gp;
        Calc calc;
        final List<String[]> track = new ArrayList<>(); // {time, text, sub kind or ""}

        List<Sub> subs() {
            List<Sub> l = new ArrayList<>();
            if (cn != null) l.add(cn);
            if (gp != null) l.add(gp);
            return l;
        }
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Coupon> couponDefs = new LinkedHashMap<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final Map<String, LinkedHashMap<String, CartLine>> carts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Mark> marks = new ArrayList<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 10000;

    Store(File data) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(data), "UTF-8")) {
            seed = GSON.fromJson(in, JsonObject.class);
        }
        for (User u : this.<User>list("users", new TypeToken<List<User>>() {})) users.put(u.id, u);
        for (Product p : this.<Product>list("products", new TypeToken<List<Product>>() {})) products.put(p.id, p);
        for (Coupon c : this.<Coupon>list("coupons", new TypeToken<List<Coupon>>() {})) couponDefs.put(c.code, c);
        for (User u : users.values()) for (String code : u.coupons) giveCoupon(u, couponDefs.get(code));
        for (Address a : this.<Address>list("addresses", new TypeToken<List<Address>>() {})) {
            a.id = newId();
            a.isDefault = defaultAddress(a.user_id) == null;
            addresses.add(a);
        }
        posts.addAll(this.<Post>list("posts", new TypeToken<List<Post>>() {}));
        comments.addAll(this.<Comment>list("comments", new TypeToken<List<Comment>>() {}));
        messages.addAll(this.<Message>list("messages", new TypeToken<List<Message>>() {}));
        for (Mark k : this.<Mark>list("likes", new TypeToken<List<Mark>>() {})) {
            k.id = newId();
            marks.add(k);
        }
    }

    private <T> List<T> list(String key, TypeToken<List<T>> type) {
        List<T> l = GSON.fromJson(seed.get(key), type.getType());
        return l == null ? new ArrayList<T>() : l;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- seed access ----

    List<JsonObject> objs(String key) {
        return objs(seed.getAsJsonArray(key));
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /** The seed object of list `key` whose field `idKey` equals id, or null. */
    JsonObject find(String key, String idKey, String id) {
        for (JsonObject o : objs(key)) if (s(o, idKey).equals(id)) return o;
        return null;
    }

    Map<String, String> page(String path) {
        JsonObject pages = seed.getAsJsonObject("pages");
        for (Map.Entry<String, JsonElement> e : pages.entrySet()) {
            if (e.getKey().equalsIgnoreCase(path)) {
                Map<String, String> m = new HashMap<>();
                m.put("title", s(e.getValue().getAsJsonObject(), "title"));
                m.put("body", s(e.getValue().getAsJsonObject(), "body"));
                return m;
            }
        }
        return null;
    }

    Product product(String id) {
        return products.get(id);
    }

    List<Product> products(List<String> ids) {
        List<Product> l = new ArrayList<>();
        for (String id : ids) if (products.containsKey(id)) l.add(products.get(id));
        return l;
    }

    /** All ids in the category subtree rooted at cid (cid itself included). */
    Set<String> categoryTree(String cid) {
        Set<String> ids = new HashSet<>();
        collect(seed.getAsJsonArray("categories"), cid, false, ids);
        return ids;
    }

    private void collect(JsonArray cats, String cid, boolean inside, Set<String> out) {
        if (cats == null) return;
        for (JsonObject c : objs(cats)) {
            boolean in = inside || s(c, "id").equals(cid);
            if (in) out.add(s(c, "id"));
            collect(c.getAsJsonArray("subs"), cid, in, out);
        }
    }

    String categoryName(String cid) {
        return categoryName(seed.getAsJsonArray("categories"), cid);
    }

    private String categoryName(JsonArray cats, String cid) {
        if (cats == null) return null;
        for (JsonObject c : objs(cats)) {
            if (s(c, "id").equals(cid)) return s(c, "c_name");
            String n = categoryName(c.getAsJsonArray("subs"), cid);
            if (n != null) return n;
        }
        return null;
    }

    // ---- users and codes ----

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    String login(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    User newUser(String mobile, String nickname) {
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.email = "";
        u.password = "";
        u.nickname = nickname;
        u.gender = "1";
        u.birthday = "";
        u.avatar = "";
        u.score = "0";
        u.unionid = "";
        users.put(u.id, u);
        return u;
    }

    String makeCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** Checks and uses up the last code sent to mobile. */
    void useCode(String mobile, String code) {
        String want = smsCodes.get(mobile);
        if (want == null || !want.equals(code)) throw new ApiError(400, "验证码错误");
        smsCodes.remove(mobile);
    }

    String saveUpload(Upload up) {
        String name = "up/" + newId() + (up.type.contains("png") ? ".png" : ".jpg");
        uploads.put(name, up);
        return name;
    }

    Upload upload(String name) {
        return uploads.get(name);
    }

    void message(String userId, String type, String title, String content) {
        Message m = new Message();
        m.user_id = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.add_time = now();
        messages.add(m);
    }

    // ---- addresses ----

    List<Address> addresses(String userId) {
        List<Address> l = new ArrayList<>();
        for (Address a : addresses) if (a.user_id.equals(userId)) l.add(a);
        return l;
    }

    Address address(String userId, String id) {
        for (Address a : addresses(userId)) if (a.id.equals(id)) return a;
        return null;
    }

    Address defaultAddress(String userId) {
        for (Address a : addresses(userId)) if (a.isDefault) return a;
        return null;
    }

    /** Region names: {province, city, district}, "" where an id is unknown. */
    String[] regionNames(String province, String city, String district) {
        String[] n = {"", "", ""};
        for (JsonObject p : objs("regions")) {
            if (!s(p, "id").equals(province)) continue;
            n[0] = s(p, "name");
            for (JsonObject c : objs(p.getAsJsonArray("cities"))) {
                if (!s(c, "id").equals(city)) continue;
                n[1] = s(c, "name");
                for (JsonObject d : objs(c.getAsJsonArray("districts"))) if (s(d, "id").equals(district)) n[2] = s(d, "name");
            }
        }
        return n;
    }

    String fullAddress(Address a) {
        String[] n = regionNames(a.province, a.city, a.district);
        return n[0] + " " + n[1] + " " + n[2] + " " + a.address;
    }

    // ---- coupons ----

    void giveCoupon(User u, Coupon c) {
        UserCoupon uc = new UserCoupon();
        uc.id = newId();
        uc.user_id = u.id;
        uc.c = c;
        userCoupons.add(uc);
    }

    List<UserCoupon> coupons(String userId) {
        List<UserCoupon> l = new ArrayList<>();
        for (UserCoupon uc : userCoupons) if (uc.user_id.equals(userId)) l.add(uc);
        return l;
    }

    static boolean expired(Coupon c) {
        String d = today();
        return d.compareTo(c.use_start_time) < 0 || d.compareTo(c.use_end_time) > 0;
    }

    static boolean open(UserCoupon uc) {
        return uc.order_id.isEmpty() && !expired(uc.c);
    }

    /** What coupon c takes off these lines, or null when it does not apply. */
    static BigDecimal couponValue(Coupon c, Calc k) {
        BigDecimal base = "cn".equals(c.business_type) ? k.cnTotal : "jp".equals(c.business_type) ? k.jpTotal : k.prodTotal();
        if (base.signum() <= 0 || base.compareTo(new BigDecimal(c.min_amount)) < 0) return null;
        BigDecimal off = "2".equals(c.r_condition)
                ? base.multiply(BigDecimal.ONE.subtract(new BigDecimal(c.r_value).movePointLeft(1))).setScale(2, RoundingMode.HALF_UP)
                : new BigDecimal(c.r_value);
        return off.min(base);
    }

    // ---- cart and money ----

    LinkedHashMap<String, CartLine> cart(String userId) {
        LinkedHashMap<String, CartLine> c = carts.get(userId);
        if (c == null) carts.put(userId, c = new LinkedHashMap<>());
        return c;
    }

    /** Selected cart lines that can be bought (in stock). */
    List<Line> selectedLines(String userId) {
        List<Line> l = new ArrayList<>();
        for (CartLine c : cart(userId).values()) {
            Product p = product(c.prodId);
            if (c.selected && p != null && p.stock > 0) l.add(new Line(p, c.num));
        }
        return l;
    }

    /**
     * Tax: bonded goods pay the cross-border rate; direct mail pays postal tax, waived up to the seed's
     * limit. Freight: bonded is free over a threshold; direct mail by weight, economy (1) or EMS (2).
     * Coupon: couponId when given ("0" = none), else the one worth most.
     */
    Calc calc(User u, List<Line> lines, String tpType, String couponId) {
        Calc k = new Calc();
        k.tpType = "2".equals(tpType) ? "2" : "1";
        JsonObject f = seed.getAsJsonObject("freight");
        int grams = 0;
        for (Line l : lines) {
            BigDecimal tax = l.amount().multiply(l.p.tax_rate);
            if (l.p.jp()) {
                k.jp.add(l);
                k.jpTotal = k.jpTotal.add(l.amount());
                k.jpTax = k.jpTax.add(tax);
                grams += l.p.weight * l.num;
            } else {
                k.cn.add(l);
                k.cnTotal = k.cnTotal.add(l.amount());
                k.cnTax = k.cnTax.add(tax);
            }
        }
        k.cnTax = k.cnTax.setScale(2, RoundingMode.HALF_UP);
        k.jpTax = k.jpTax.setScale(2, RoundingMode.HALF_UP);
        if (k.jpTax.signum() > 0 && k.jpTax.compareTo(new BigDecimal(s(f, "jp_tax_exempt_upto"))) <= 0) k.minusTax = k.jpTax;
        if (!k.cn.isEmpty() && k.cnTotal.compareTo(new BigDecimal(s(f, "cn_free_over"))) < 0) k.cnShip = new BigDecimal(s(f, "cn_fee"));
        if (!k.jp.isEmpty()) {
            int units = Math.max(1, (grams + 499) / 500);
            k.jpShip = "2".equals(k.tpType)
                    ? new BigDecimal(s(f, "jp_ems_first_500g")).add(new BigDecimal(s(f, "jp_ems_next_500g")).multiply(BigDecimal.valueOf(units - 1)))
                    : new BigDecimal(s(f, "jp_economy_per_500g")).multiply(BigDecimal.valueOf(units));
        }
        if (u != null) {
            for (UserCoupon uc : coupons(u.id)) {
                if (!open(uc) || couponValue(uc.c, k) == null) continue;
                k.usable.add(uc);
                boolean chosen = couponId.isEmpty() ? k.coupon == null || couponValue(uc.c, k).compareTo(k.discount) > 0 : uc.id.equals(couponId);
                if (chosen) {
                    k.coupon = uc;
                    k.discount = couponValue(uc.c, k);
                }
            }
        }
        return k;
    }

    // ---- orders ----

    Order order(String userId, String idOrSn) {
        for (Order o : orders) {
            if (!o.user_id.equals(userId)) continue;
            if (o.id.equals(idOrSn) || o.sn.equals(idOrSn)) return o;
            for (Sub s : o.subs()) if (s.sn.equals(idOrSn)) return o;
        }
        return null;
    }

    /** Creates an unpaid order of lines (stock taken, coupon used); the caller removes cart lines. */
    Order placeOrder(User u, Address a, List<Line> lines, String tpType, String couponId) {
        for (Line l : lines) if (l.p.stock < l.num) throw new ApiError(404, "当前商品库存不足");
        Order o = new Order();
        o.id = newId();
        o.sn = "E" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + o.id;
        o.user_id = u.id;
        o.status = "待付款";
        o.ctime = now();
        o.ua_id = a.id;
        o.consignee = a.consignee;
        o.mobile = a.mobile;
        o.id_card = a.id_card;
        o.address = fullAddress(a);
        o.calc = calc(u, lines, tpType, couponId);
        if (!o.calc.cn.isEmpty()) o.cn = sub(o.sn + "-1", "cn", o.calc.cn);
        if (!o.calc.jp.isEmpty()) o.gp = sub(o.sn + "-2", "gp", o.calc.jp);
        for (Line l : lines) {
            l.p.stock -= l.num;
            l.p.sales += l.num;
        }
        if (o.calc.coupon != null) o.calc.coupon.order_id = o.id;
        orders.add(o);
        track(o, "", "订单已提交，等待付款");
        message(u.id, "202", "订单已提交", "订单" + o.sn + "已提交，请在24小时内完成支付。");
        return o;
    }

    private static Sub sub(String sn, String kind, List<Line> lines) {
        Sub s = new Sub();
        s.sn = sn;
        s.kind = kind;
        s.status = "待付款";
        s.lines = lines;
        return s;
    }

    void track(Order o, String kind, String text) {
        o.track.add(new String[]{now(), text, kind});
    }

    /** The server's side of a payment notice: the order becomes paid and waits for shipping. */
    void paid(Order o) {
        if (!"待付款".equals(o.status)) throw new ApiError(400, "订单不是待付款状态");
        o.status = "待发货";
        for (Sub s : o.subs()) s.status = "待发货";
        track(o, "", "支付成功，等待发货");
        User u = users.get(o.user_id);
        u.score = String.valueOf(Integer.parseInt(u.score) + o.calc.total().intValue());
        message(o.user_id, "202", "支付成功", "订单" + o.sn + "已支付" + money(o.calc.total()) + "元，我们会尽快发货。");
    }

    void ship(Order o, Sub s) {
        if (!"待发货".equals(s.status)) throw new ApiError(400, "该包裹不是待发货状态");
        s.status = "待收货";
        track(o, s.kind, ("cn".equals(s.kind) ? "保税仓已发货" : "日本仓已发货，航班运输中") + "，运单号 " + s.sn);
        message(o.user_id, "202", "订单已发货", "包裹" + s.sn + "已发货。");
        refresh(o);
    }

    void receive(Order o, Sub s) {
        if (!"待收货".equals(s.status)) throw new ApiError(400, "该包裹还未发货");
        s.status = "交易完成";
        track(o, s.kind, "已签收");
        refresh(o);
    }

    void cancel(Order o) {
        if (!"待付款".equals(o.status)) throw new ApiError(400, "只能取消待付款的订单");
        o.status = "已取消";
        for (Sub s : o.subs()) {
            s.status = "已取消";
            for (Line l : s.lines) {
                l.p.stock += l.num;
                l.p.sales -= l.num;
            }
        }
        if (o.calc.coupon != null) o.calc.coupon.order_id = "";
        track(o, "", "订单已取消");
    }

    /** A paid order's state follows its parcels. */
    static void refresh(Order o) {
        boolean done = true, shipped = false;
        for (Sub s : o.subs()) {
            done &= "交易完成".equals(s.status);
            shipped |= "待收货".equals(s.status) || "交易完成".equals(s.status);
        }
        o.status = done ? "交易完成" : shipped ? "待收货" : "待发货";
    }

    List<Order> orders(String userId) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.user_id.equals(userId)) l.add(o);
        Collections.reverse(l);
        return l;
    }

    // ---- favourites, follows, likes ----

    Mark mark(String userId, String type, String relatedId) {
        for (Mark k : marks) if (k.user_id.equals(userId) && k.type.equals(type) && k.related_id.equals(relatedId)) return k;
        return null;
    }

    List<Mark> marks(String userId, String type) {
        List<Mark> l = new ArrayList<>();
        for (Mark k : marks) if (k.user_id.equals(userId) && k.type.equals(type)) l.add(k);
        Collections.reverse(l);
        return l;
    }

    int count(String type, String relatedId) {
        int n = 0;
        for (Mark k : marks) if (k.type.equals(type) && k.related_id.equals(relatedId)) n++;
        return n;
    }

    boolean isTopic(String id) {
        return find("topics", "id", id) != null;
    }

    Post post(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    int postLikes(String postId) {
        return count("5", postId);
    }

    boolean likesPost(User u, String postId) {
        return u != null && mark(u.id, "5", postId) != null;
    }

    List<Comment> comments(String postId) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments) if (c.post_id.equals(postId)) l.add(c);
        return l;
    }

    List<Post> topicPosts(String topicId) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts) if (p.topic_id.equals(topicId)) l.add(p);
        return sortPosts(l);
    }

    /** Top posts first, then newest first. */
    static List<Post> sortPosts(List<Post> l) {
        List<Post> out = new ArrayList<>(l);
        Collections.sort(out, (a, b) -> !a.is_top.equals(b.is_top) ? b.is_top.compareTo(a.is_top) : b.ctime.compareTo(a.ctime));
        return out;
    }

    int views(String key, String seedCount) {
        Integer v = views.get(key);
        return (v == null ? 0 : v) + (seedCount.isEmpty() ? 0 : Integer.parseInt(seedCount));
    }
}
