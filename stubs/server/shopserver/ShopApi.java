// Stand-in for the app's backend: product page, cart, order confirmation (from the cart or "buy now"),
// submit, payment requests, orders (lists by state, detail, cancel, receipt, logistics), and the
// stand-in-only payment notice and shipping paths /stub/pay and /stub/ship.
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.*;
import static shopserver.Store.*;

final class ShopApi {

    private ShopApi() {
    }

    /** order_list_<name> -> the order states it shows (none = all). */
    static final String[][] LISTS = {{"all"}, {"nopay", "待付款"}, {"toship", "待发货", "待处理"}, {"receipt", "待收货"},
            {"complete", "交易完成"}, {"close", "已取消", "交易关闭"}, {"return", "退货"}};

    static void register(ShopServer srv) {
        final Store st = srv.store;

        // ---- product page ----
        srv.api("main/product_detail", r -> detail(st, r.optUser(), product(st, r.p("id"))));
        srv.api("main/product_comment", r -> {
            Product p = product(st, r.p("id"));
            int size = Math.max(1, r.i("offset", 10));
            List<Object> all = new ArrayList<>();
            for (JsonObject v : st.objs("reviews"))
                if (s(v, "prod_id").equals(p.id))
                    all.add(m("nickname", s(v, "nickname"), "avatar", img(s(v, "avatar")), "content", s(v, "content"),
                            "ctime", s(v, "ctime"), "score", s(v, "score"), "image_path", img(s(v, "image"))));
            return m("total_page", (all.size() + size - 1) / size, "total", all.size(), "comment", page(all, r.i("page", 1), size));
        });

        // ---- cart ----
        srv.api("shop_cart/my_cart", r -> {
            User u = r.user();
            if (st.cart(u.id).isEmpty()) throw new ApiError(404, "购物车中没有商品");
            return cart(st, u);
        });
        srv.api("shop_cart/add_cart", r -> {
            User u = r.user();
            Product p = product(st, r.p("prod_id"));
            if (p.stock <= 0) throw new ApiError(400, "商品已售罄");
            CartLine line = st.cart(u.id).get(p.id);
            int num = (line == null ? 0 : line.num) + r.i("buy_num", 1);
            checkNum(p, num);
            if (line == null) {
                line = new CartLine();
                line.prodId = p.id;
                st.cart(u.id).put(p.id, line);
            }
            line.num = num;
            line.selected = true;
            return new Ok("已加入购物车", m("cart_prod_num", String.valueOf(cartCount(st, u))));
        });
        srv.api("shop_cart/change_product_num", r -> {
            User u = r.user();
            CartLine line = st.cart(u.id).get(r.p("prod_id"));
            if (line == null) throw new ApiError(400, "购物车中没有该商品");
            int num = r.i("buy_num", 0);
            checkNum(st.product(line.prodId), num);
            line.num = num;
            return null;
        });
        srv.api("shop_cart/cart_selected", r -> {
            User u = r.user();
            String type = r.p("selected_type");
            boolean sel = "1".equals(r.p("is_selected"));
            if ("product".equals(type)) {
                CartLine line = st.cart(u.id).get(r.p("prod_id"));
                if (line == null) throw new ApiError(400, "购物车中没有该商品");
                line.selected = sel;
            } else if ("cn".equals(type) || "jp".equals(type) || "all".equals(type)) {
                for (CartLine line : st.cart(u.id).values())
                    if ("all".equals(type) || st.product(line.prodId).origin.equals(type)) line.selected = sel;
            } else throw new ApiError(400, "选择类型不正确");
            return null;
        });
        srv.api("shop_cart/cart_product_remove", r -> {
            if (st.cart(r.user().id).remove(r.p("prod_id")) == null) throw new ApiError(400, "购物车中没有该商品");
            return null;
        });
        srv.api("shop_cart/recommend_product_list", r -> {
            User u = r.optUser();
            List<Product> l = new ArrayList<>();
            for (Product p : ContentApi.bySales(st.products.values()))
                if (p.stock > 0 && (u == null || !st.cart(u.id).containsKey(p.id))) l.add(p);
            List<Object> rows = new ArrayList<>();
            for (Product p : page(l, r.i("p", 1), r.i("c", 6))) rows.add(ContentApi.card(p));
            return m("jg_title", "为你推荐", "prod_lists", rows);
        });

        // ---- confirm, submit, pay ----
        srv.api("shop_cart/confirm_order", r -> {
            User u = r.user();
            List<Line> lines = st.selectedLines(u.id);
            if (lines.isEmpty()) throw new ApiError(404, "购物车中没有选中的商品");
            return confirm(st, u, lines, r.p("tp_type"), r.p("coupon_id"));
        });
        srv.api("shop_cart/promptly_confirm_order", r -> {
            User u = r.user();
            return confirm(st, u, buyNow(st, r), r.p("tp_type"), r.p("coupon_id"));
        });
        srv.api("shop_cart/submit_order", r -> {
            User u = r.user();
            List<Line> lines = st.selectedLines(u.id);
            if (lines.isEmpty()) throw new ApiError(400, "购物车中没有选中的商品");
            Order o = st.placeOrder(u, address(st, u, r.p("ua_id")), lines, r.p("tp_type"), r.p("coupon_id"));
            for (Line l : lines) st.cart(u.id).remove(l.p.id);
            return submitted(o);
        });
        srv.api("shop_cart/promptly_submit_order", r -> {
            User u = r.user();
            List<Line> lines = buyNow(st, r);
            return submitted(st.placeOrder(u, address(st, u, r.p("ua_id")), lines, r.p("tp_type"), r.p("coupon_id")));
        });
        srv.api("shop_cart/order_payment", r -> {
            User u = r.user();
            Order o = st.order(u.id, r.p("order_id"));
            if (o == null) throw new ApiError(404, "订单不存在");
            if (!"待付款".equals(o.status)) throw new ApiError(402, "该订单无需支付");
            JsonObject pay = st.seed.getAsJsonObject("payment");
            String total = o.calc.total().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            Map<String, Object> wx = m("appid", "", "partnerid", "", "prepayid", "", "nonce_str", "", "timestamp", "");
            String alipay = "";
            if ("1".equals(r.p("op_type"))) {
                String info = "out_trade_no=\"" + o.id + "\"&subject=\"订单" + o.sn + "\"&total_fee=\"" + total
                        + "\"&notify_url=\"" + s(pay, "notify_url") + "?order_id=" + o.id + "\"";
                // The sign here is a plain SHA-256 hex digest of the order string, made with no
                // key, under sign_type "SHA256". Alipay's own order strings of this quoted
                // key="value" form carry an RSA signature made with the merchant's private key,
                // under sign_type "RSA" or "RSA2". So this string only passes through this stub
                // and would not pass Alipay's own checks.
                alipay = info + "&sign=\"" + sha256(info) + "\"&sign_type=\"SHA256\"";
            } else if ("2".equals(r.p("op_type"))) {
                // The prepay id here is made up locally as "wx" plus the order id, and the map has
                // no sign or package field. In WeChat Pay, the prepay id is issued by WeChat's own
                // order API, and the app-side payment call also needs a package value and a sign.
                wx = m("appid", s(pay, "wechat_appid"), "partnerid", s(pay, "wechat_partnerid"), "prepayid", "wx" + o.id,
                        "nonce_str", sha256(o.sn + System.nanoTime()).substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            } else throw new ApiError(400, "不支持的支付方式");
            o.pay_type = r.p("op_type");
            return m("alipay_signature", alipay, "wechat_prepay", wx, "order_id", o.id, "pay_money", total);
        });
        srv.stub("pay", r -> {
            Order o = anyOrder(st, r.p("order_id").isEmpty() ? r.p("prepayid").replaceFirst("^wx", "") : r.p("order_id"));
            st.paid(o);
            return m("order_id", o.id, "order_status", o.status);
        });
        srv.stub("ship", r -> {
            Order o = anyOrder(st, r.p("order_sn"));
            int shipped = 0;
            for (Sub s : o.subs())
                if ((s.sn.equals(r.p("order_sn")) || o.sn.equals(r.p("order_sn")) || o.id.equals(r.p("order_sn"))) && "待发货".equals(s.status)) {
                    st.ship(o, s);
                    shipped++;
                }
            if (shipped == 0) throw new ApiError(400, "没有待发货的包裹");
            return m("order_sn", o.sn, "order_status", o.status);
        });

        // ---- orders ----
        for (final String[] list : LISTS) {
            srv.api("my_order/order_list_" + list[0], r -> {
                List<Object> l = new ArrayList<>();
                for (Order o : st.orders(r.user().id)) {
                    boolean in = list.length == 1;
                    for (int i = 1; i < list.length; i++) in |= list[i].equals(o.status);
                    if (in) l.add(orderRow(o));
                }
                return l;
            });
        }
        srv.api("my_order/order_detail", r -> orderDetail(st, order(st, r, r.p("order_sn"))));
        srv.api("my_order/group_buy_result", r -> {
            order(st, r, r.p("order_id"));
            return m("diff_gb_num", "");
        });
        srv.api("my_order/order_cancel", r -> {
            st.cancel(order(st, r, r.p("order_id")));
            return new Ok("订单已取消", null);
        });
        srv.api("my_order/order_confirm_prod", r -> {
            Order o = order(st, r, r.p("order_sn"));
            int done = 0;
            for (Sub s : o.subs())
                if ((s.sn.equals(r.p("order_sn")) || o.sn.equals(r.p("order_sn"))) && "待收货".equals(s.status)) {
                    st.receive(o, s);
                    done++;
                }
            if (done == 0) throw new ApiError(400, "该订单还未发货");
            return new Ok("已确认收货", null);
        });
        srv.api("my_order/order_track_list", r -> {
            Order o = order(st, r, r.p("order_sn"));
            String kind = "";
            for (Sub s : o.subs()) if (s.sn.equals(r.p("order_sn"))) kind = s.kind;
            List<Object> l = new ArrayList<>();
            for (String[] t : o.track) if (kind.isEmpty() || t[2].isEmpty() || t[2].equals(kind)) l.add(0, m("occur_time", t[0], "tracking_desc", t[1]));
            return m("order_sn", r.p("order_sn"), "track_list", l);
        });
    }

    static Product product(Store st, String id) {
        Product p = st.product(id);
        if (p == null) throw new ApiError(404, "商品不存在");
        return p;
    }

    static void checkNum(Product p, int num) {
        if (num < Math.max(1, p.min_buy)) throw new ApiError(400, "购买数量不能少于" + Math.max(1, p.min_buy) + "件");
        if (num > Math.min(p.max_buy, p.stock)) throw new ApiError(400, num > p.stock ? "库存不足" : "每人限购" + p.max_buy + "件");
    }

    static int cartCount(Store st, User u) {
        int n = 0;
        for (CartLine c : st.cart(u.id).values()) n += c.num;
        return n;
    }

    static List<Line> buyNow(Store st, Req r) {
        Product p = product(st, r.p("prod_id"));
        if (p.stock <= 0) throw new ApiError(404, "当前商品库存不足");
        int num = r.i("buy_num", 1);
        checkNum(p, num);
        List<Line> l = new ArrayList<>();
        l.add(new Line(p, num));
        return l;
    }

    static Address address(Store st, User u, String id) {
        Address a = st.address(u.id, id);
        if (a == null) throw new ApiError(400, "请选择收货地址");
        return a;
    }

    static Map<String, Object> submitted(Order o) {
        return m("order_id", o.id, "order_sn", o.sn, "pay_money", money(o.calc.total()));
    }

    static Order order(Store st, Req r, String idOrSn) {
        Order o = st.order(r.user().id, idOrSn);
        if (o == null) throw new ApiError(404, "订单不存在");
        return o;
    }

    static Order anyOrder(Store st, String idOrSn) {
        for (User u : st.users.values()) {
            Order o = st.order(u.id, idOrSn);
            if (o != null) return o;
        }
        throw new ApiError(404, "订单不存在");
    }

    static String sha256(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- shapes ----

    static Map<String, Object> detail(Store st, User u, Product p) {
        Map<String, Object> d = ContentApi.card(p);
        List<Object> images = new ArrayList<>(), list = new ArrayList<>();
        for (String i : p.images) {
            images.add(img(i));
            list.add(m("image_path", img(i)));
        }
        List<Object> statement = new ArrayList<>(), everybody = new ArrayList<>();
        for (JsonObject o : st.objs("statements")) statement.add(m("title", s(o, "title"), "content", s(o, "content")));
        for (JsonObject v : st.objs("reviews"))
            if (s(v, "prod_id").equals(p.id))
                everybody.add(m("avatar", img(s(v, "avatar")), "nickname", s(v, "nickname"), "content", s(v, "content"), "image_path", img(s(v, "image"))));
        Mark fav = u == null ? null : st.mark(u.id, "2", p.id);
        d.putAll(m("images", images, "image_list", list, "prod_stock", String.valueOf(p.stock), "stock", String.valueOf(p.stock),
                "prod_weight", String.valueOf(p.weight), "weight", String.valueOf(p.weight),
                "spec1_val", p.spec1, "spec2_val", p.spec2, "brand", p.brand,
                "tax_rate", p.tax_rate.movePointRight(2).stripTrailingZeros().toPlainString() + "%",
                "tax_price", money(p.price.multiply(p.tax_rate)), "max_buy_num", String.valueOf(Math.min(p.max_buy, p.stock)),
                "min_buy_num", String.valueOf(p.min_buy), "category_id", p.cid, "category_name", nz(st.categoryName(p.cid)), "c_name", nz(st.categoryName(p.cid)),
                "statement", statement, "everybody", everybody, "comments_cnt", String.valueOf(everybody.size()),
                "is_collect", fav == null ? "0" : "1", "collect_id", fav == null ? "" : fav.id,
                "cart_num", u == null ? "0" : String.valueOf(cartCount(st, u)), "cart_prod_num", u == null ? "0" : String.valueOf(cartCount(st, u)),
                "share_url", HOST + "/share/product?id=" + p.id, "share_title", p.name, "share_img", p.image()));
        return d;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static Map<String, Object> cartItem(Product p, int num, boolean selected) {
        return m("prod_id", p.id, "prod_name", p.name, "prod_image", p.image(), "image_path", p.image(), "prod_weight", String.valueOf(p.weight),
                "prod_price", money(p.price), "spec1_val", p.spec1, "spec2_val", p.spec2, "transport_mode", p.transport(),
                "prod_stock", String.valueOf(p.stock), "prod_number", String.valueOf(num), "is_selected", selected ? "1" : "2",
                "max_buy_num", String.valueOf(Math.max(1, Math.min(p.max_buy, p.stock))), "min_buy_num", String.valueOf(p.min_buy),
                "logo_pic", img(p.jp() ? "flag_jp.png" : "flag_cn.png"));
    }

    /** Which cart section shows the coupon: its business type, or the bonded one for "all" when that has goods. */
    static String couponSection(Calc k) {
        if (k.coupon == null) return "";
        String t = k.coupon.c.business_type;
        return "cn".equals(t) || "jp".equals(t) ? t : k.cnTotal.signum() > 0 ? "cn" : "jp";
    }

    static Map<String, Object> cart(Store st, User u) {
        List<Object> cn = new ArrayList<>(), failure = new ArrayList<>();
        Map<String, List<Object>> jpGroups = new LinkedHashMap<>();
        boolean all = true, any = false;
        for (CartLine c : st.cart(u.id).values()) {
            Product p = st.product(c.prodId);
            if (p.stock <= 0) {
                failure.add(m("prod_id", p.id, "prod_name", p.name, "image_path", p.image(), "prod_image", p.image(), "prod_price", money(p.price),
                        "prod_weight", String.valueOf(p.weight), "spec1_val", p.spec1, "spec2_val", p.spec2, "transport_mode", p.transport()));
                continue;
            }
            any = true;
            all &= c.selected;
            if (!p.jp()) cn.add(cartItem(p, c.num, c.selected));
            else {
                if (!jpGroups.containsKey(p.brand)) jpGroups.put(p.brand, new ArrayList<Object>());
                jpGroups.get(p.brand).add(cartItem(p, c.num, c.selected));
            }
        }
        List<Object> jp = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : jpGroups.entrySet()) jp.add(m("title", g.getKey(), "brand", g.getKey(), "items", g.getValue()));
        List<Line> sel = st.selectedLines(u.id);
        Calc k = st.calc(u, sel, "1", "");
        String cs = couponSection(k);
        int num = k.num(sel);
        return m("cart_total_price", money(k.total()), "cart_prod_num", String.valueOf(num), "chk_all", any && all ? "1" : "2",
                "is_show_coupon", k.coupon == null ? "0" : "1",
                "cn", m("title", "保税仓发货", "discount", cnRule(st, k), "prod_total_price", money(k.cnTotal), "total_tax_price", money(k.cnTax),
                        "coupon_amount", "cn".equals(cs) ? money(k.discount) : "0", "shipping_fee", money(k.cnShip), "items", cn),
                "jp", m("title", "日本直邮", "discount", jpRule(st), "prod_total_price", money(k.jpTotal),
                        "total_tax_price", money(k.jpTax.subtract(k.minusTax)), "coupon_amount", "jp".equals(cs) ? money(k.discount) : "0",
                        "shipping_fee", money(k.jpShip), "items", jp),
                "failure_goods", failure);
    }

    static String cnRule(Store st, Calc k) {
        String over = s(st.seed.getAsJsonObject("freight"), "cn_free_over");
        return k.cnTotal.compareTo(new BigDecimal(over)) >= 0 ? "已满" + over + "元，免运费" : "满" + over + "元包邮";
    }

    static String jpRule(Store st) {
        JsonObject f = st.seed.getAsJsonObject("freight");
        return "行邮税" + s(f, "jp_tax_exempt_upto") + "元以内免征";
    }

    static Map<String, Object> confirm(Store st, User u, List<Line> lines, String tpType, String couponId) {
        Calc k = st.calc(u, lines, tpType, couponId);
        JsonObject f = st.seed.getAsJsonObject("freight");
        Address a = st.defaultAddress(u.id);
        List<Object> cn = new ArrayList<>(), jp = new ArrayList<>(), items = new ArrayList<>(), discount = new ArrayList<>(), coupons = new ArrayList<>();
        for (Line l : k.cn) cn.add(cartItem(l.p, l.num, true));
        for (Line l : k.jp) jp.add(cartItem(l.p, l.num, true));
        items.addAll(cn);
        items.addAll(jp);
        if (k.coupon != null) discount.add(m("name", "优惠券", "show_title", k.coupon.c.simple_title, "amount", money(k.discount)));
        for (UserCoupon uc : st.coupons(u.id)) {
            if (!open(uc)) continue;
            Map<String, Object> c = AccountApi.coupon(uc);
            c.put("is_use", k.usable.contains(uc) ? "1" : "0");
            c.put("is_selected", uc == k.coupon ? "1" : "0");
            coupons.add(c);
        }
        Calc eco = st.calc(u, lines, "1", couponId), ems = st.calc(u, lines, "2", couponId);
        return m("cart_total_price", money(k.total()), "cart_prod_total_price", money(k.prodTotal()), "cart_prod_num", String.valueOf(k.num(lines)),
                "tp_type", k.tpType,
                "cart_tax", m("tax", money(k.tax()), "minus_tax", money(k.minusTax),
                        "info", "保税商品按税率征收跨境综合税，直邮商品行邮税" + s(f, "jp_tax_exempt_upto") + "元以内免征"),
                "cart_shipping", java.util.Arrays.asList(
                        m("name", k.cn.isEmpty() ? "" : "保税运费", "info", cnRule(st, k), "fee", money(k.cnShip)),
                        m("name", k.jp.isEmpty() ? "" : "直邮运费", "info", "2".equals(k.tpType) ? "EMS" : "经济模式", "fee", money(k.jpShip))),
                "cart_discount", discount,
                "user_address", a == null
                        ? m("ua_id", "", "consignee", "", "mobile", "", "id_card", "", "address", "")
                        : m("ua_id", a.id, "consignee", a.consignee, "mobile", a.mobile, "id_card", a.id_card, "address", st.fullAddress(a)),
                "cn", m("title", "保税仓发货", "discount", cnRule(st, k), "cart_prod_num", String.valueOf(k.num(k.cn)), "items", cn),
                "jp", m("title", "日本直邮", "discount", jpRule(st), "cart_prod_num", String.valueOf(k.num(k.jp)), "items", jp),
                "items", items, "discount", k.jp.isEmpty() ? cnRule(st, k) : jpRule(st), "cart_coupons", coupons,
                "transport_info", k.jp.isEmpty() ? new ArrayList<Object>() : java.util.Arrays.asList(
                        m("tp_type", "1", "title", "经济模式", "description", "约7-10天送达", "shipping_fee", money(eco.jpShip), "is_selected", "1".equals(k.tpType) ? "1" : "0"),
                        m("tp_type", "2", "title", "EMS", "description", "约3-5天送达", "shipping_fee", money(ems.jpShip), "is_selected", "2".equals(k.tpType) ? "1" : "0")));
    }

    static List<Object> orderProds(Order o) {
        List<Object> l = new ArrayList<>();
        for (Sub s : o.subs()) for (Line line : s.lines) l.add(orderProd(line));
        return l;
    }

    static Map<String, Object> orderProd(Line l) {
        Product p = l.p;
        return m("prod_id", p.id, "c_name", p.name, "prod_name", p.name, "pic_url", p.image(), "image_path", p.image(),
                "logo_pic", img(p.jp() ? "flag_jp.png" : "flag_cn.png"), "prod_price", money(p.price), "buy_num", String.valueOf(l.num),
                "weight", String.valueOf(p.weight), "spec1_val", p.spec1, "spec2_val", p.spec2, "transport_mode", p.transport(),
                "channel_name", p.jp() ? "日本直邮" : "保税仓");
    }

    static Map<String, Object> orderRow(Order o) {
        List<Object> prods = orderProds(o);
        return m("order_id", o.id, "order_sn", o.sn, "order_status", o.status, "pay_money", money(o.calc.total()),
                "confirm_time", o.ctime, "ctime", o.ctime,
                "cn_order_sn", o.cn == null ? "" : o.cn.sn, "cn_order_status", o.cn == null ? "" : o.cn.status,
                "jp_order_sn", o.gp == null ? "" : o.gp.sn, "jp_order_status", o.gp == null ? "" : o.gp.status,
                "gb_info", "", "prod_num", String.valueOf(o.calc.num(o.calc.cn) + o.calc.num(o.calc.jp)),
                "new_prod_list", prods, "prod_list", prods);
    }

    static Map<String, Object> orderDetail(Store st, Order o) {
        Calc k = o.calc;
        List<Object> coupon = new ArrayList<>(), discount = new ArrayList<>();
        // Each amount stands in one row: the coupon in its own, the tax waiver in the discount list under the full tax;
        // there is no other order-wide discount and no freight inside Japan.
        if (k.coupon != null) coupon.add(m("simple_title", k.coupon.c.simple_title, "coupon_price", money(k.discount)));
        if (k.minusTax.signum() > 0) discount.add(m("name", "行邮税减免", "show_title", "直邮行邮税免征", "amount", money(k.minusTax)));
        int subs = o.subs().size();
        Map<String, Object> d = m("order_id", o.id, "order_sn", o.sn, "ctime", o.ctime, "order_status", o.status,
                "ua_id", o.ua_id, "consignee", o.consignee, "mobile", o.mobile, "id_card", o.id_card, "address", o.address,
                "prod_price_cnt", money(k.prodTotal()), "prod_price_text", "", "discount_amount_cnt", money(BigDecimal.ZERO),
                "tariff_fee", money(k.tax()), "order_amount_cnt", money(k.total()),
                "gp_shipping_fee", money(k.jpShip), "kjt_shipping_fee", money(k.cnShip), "jp_jl_shipping_total", money(BigDecimal.ZERO),
                "transport_mode", o.gp == null ? "" : "2".equals(k.tpType) ? "EMS" : "经济模式",
                "gb_info", "", "gb_share_url", "", "opt_cancel", "取消订单", "opt_cancel_status", "待付款".equals(o.status) ? "2" : "1",
                "order_num_status", subs, "order_sub", subs > 1 ? "您的订单已拆分为" + subs + "个包裹发货" : "",
                "order_coupon", coupon, "discount_list", discount);
        if (o.cn != null) d.put("cn", sub(o, o.cn, k.cnTotal, k.cnTax, true));
        if (o.gp != null) d.put("gp", sub(o, o.gp, k.jpTotal, k.jpTax.subtract(k.minusTax), false));
        return d;
    }

    static Map<String, Object> sub(Order o, Sub s, BigDecimal total, BigDecimal tax, boolean intCount) {
        List<Object> prods = new ArrayList<>();
        int n = 0;
        for (Line l : s.lines) {
            prods.add(orderProd(l));
            n += l.num;
        }
        String tracking = "";
        for (String[] t : o.track) if (t[2].isEmpty() || t[2].equals(s.kind)) tracking = t[1];
        return m("sub_order_sn", s.sn, "order_status", s.status, "ctime", o.ctime, "prod_total_price", money(total), "tariff_fee", money(tax),
                "order_type", "cn".equals(s.kind) ? "保税仓发货" : "日本直邮", "order_type_status", "2",
                "opt_sign", "已签收", "opt_sign_status", "交易完成".equals(s.status) ? "2" : "1",
                "opt_receipt", "确认收货", "opt_receipt_status", "待收货".equals(s.status) ? "2" : "1",
                "tracking_desc", tracking, "prod_cnt", intCount ? (Object) n : String.valueOf(n), "prod_list", prods);
    }
}
