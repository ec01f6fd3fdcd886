// Stand-in for the app's backend: accounts (log in/out, SMS codes, passwords, profile), addresses and regions,
// coupons, favourites/follows/likes (mine/collection), feedback, messages, push ids, update check, the
// KF5 help centre, and the stand-in-only /stub/ paths for tests.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.*;
import static shopserver.Store.*;

final class AccountApi {

    private AccountApi() {
    }

    static void register(ShopServer srv) {
        final Store st = srv.store;

        // ---- log in / out ----
        srv.api("mine/user_login", r -> {
            String who = r.p("mobileoremail").replace(" ", "");
            User u = null;
            for (User x : st.users.values()) if (!who.isEmpty() && (who.equals(x.mobile) || who.equalsIgnoreCase(x.email))) u = x;
            if (u == null) throw new ApiError(404, "该账号不存在");
            if (u.password.isEmpty()) throw new ApiError(400, "该账号未设置密码，请使用验证码登录");
            if (!u.password.equals(r.p("password"))) throw new ApiError(402, "密码错误");
            return login(st, u);
        });
        srv.api("mine/oauth_login", r -> {
            String unionid = r.p("unionid");
            if (unionid.isEmpty()) throw new ApiError(400, "微信登录失败");
            User u = null;
            for (User x : st.users.values()) if (unionid.equals(x.unionid)) u = x;
            if (u == null) {
                u = st.newUser("", r.p("nickname").isEmpty() ? "微信用户" : r.p("nickname"));
                u.unionid = unionid;
                u.avatar = r.p("avatar");
                u.gender = "2".equals(r.p("gender")) || "女".equals(r.p("gender")) ? "2" : "1";
                u.birthday = r.p("birthday");
            }
            u.bound.add("501");
            return login(st, u);
        });
        srv.api("mine/code_login", r -> {
            String mobile = r.p("mobile");
            st.useCode(mobile, r.p("code"));
            User u = st.userByMobile(mobile);
            if (u == null) u = st.newUser(mobile, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            return login(st, u);
        });
        srv.api("mine/user_logout", r -> {
            r.user();
            st.tokens.remove(r.ex.getRequestHeaders().getFirst("auth_token").trim());
            return null;
        });
        srv.api("message/device_number", r -> {
            r.user().push_id = r.p("number");
            return null;
        });

        // ---- SMS codes, phone and password ----
        srv.api("mine/send_code", r -> {
            String mobile = r.p("mobile"), type = r.p("type");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
            if ("reset".equals(type) && st.userByMobile(mobile) == null) throw new ApiError(404, "该手机号未注册");
            if (("bind".equals(type) || "change".equals(type)) && st.userByMobile(mobile) != null) throw new ApiError(400, "该手机号已被使用");
            // Unlike a real SMS service, no text message goes out: the code is only printed to
            // standard output and kept in the store, where the stub sms_code path reads it back.
            String code = st.makeCode(mobile);
            System.out.println("sms code for " + mobile + ": " + code);
            return new Ok("验证码已发送", null);
        });
        srv.stub("sms_code", r -> {
            String code = st.smsCodes.get(r.p("mobile"));
            if (code == null) throw new ApiError(404, "没有发给该号码的验证码");
            return m("code", code);
        });
        srv.api("mine/bind_phone", r -> setMobile(st, r));
        srv.api("mine/change_mobile", r -> setMobile(st, r));
        srv.api("mine/reset_password", r -> {
            String mobile = r.p("mobile");
            User u = st.userByMobile(mobile);
            if (u == null) throw new ApiError(404, "该手机号未注册");
            st.useCode(mobile, r.p("code"));
            u.password = password(r.p("password"));
            return new Ok("密码已重置", null);
        });
        srv.api("mine/modify_password", r -> {
            User u = r.user();
            if (!u.password.equals(r.p("old_password"))) throw new ApiError(400, "原密码错误");
            u.password = password(r.p("password"));
            return new Ok("修改成功", null);
        });
        srv.api("mine/set_password", r -> {
            User u = r.user();
            u.password = password(r.p("password"));
            return new Ok("设置成功", null);
        });

        // ---- profile ----
        srv.api("mine/get_userinfo", r -> {
            User u = r.user();
            int notPay = 0, wait = 0, already = 0, finish = 0, coupons = 0;
            for (Order o : st.orders(u.id)) {
                if ("待付款".equals(o.status)) notPay++;
                if ("待发货".equals(o.status)) wait++;
                if ("待收货".equals(o.status)) already++;
                if ("交易完成".equals(o.status)) finish++;
            }
            for (UserCoupon uc : st.coupons(u.id)) if (open(uc)) coupons++;
            int topics = 0;
            for (Mark k : st.marks(u.id, "6")) if (st.isTopic(k.related_id)) topics++;
            Map<String, Object> d = m("nickname", u.nickname, "avatar", img(u.avatar), "mobile", u.mobile, "gender", u.gender,
                    "birthday", u.birthday, "password", u.password.isEmpty() ? "" : "******", "score", u.score,
                    "prod_total", st.marks(u.id, "2").size(), "catalog_total", st.marks(u.id, "3").size(), "topic_total", topics,
                    "not_pay_total", notPay, "wait_total", wait, "already_total", already, "finish_total", finish,
                    "coupons_total", String.valueOf(coupons), "ytp_unionid", u.unionid, "id", u.id);
            d.putAll(globalInfo(st));
            return d;
        });
        srv.api("mine/global_info", r -> globalInfo(st));
        srv.api("mine/modify_userinfo", r -> {
            User u = r.user();
            if (r.params.containsKey("gender")) {
                if (!r.p("gender").matches("[12]")) throw new ApiError(400, "性别不正确");
                u.gender = r.p("gender");
            }
            if (r.params.containsKey("birthday")) {
                if (!r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new ApiError(400, "生日格式不正确");
                u.birthday = r.p("birthday");
            }
            if (r.params.containsKey("nickname")) {
                if (r.p("nickname").isEmpty()) throw new ApiError(400, "昵称不能为空");
                u.nickname = r.p("nickname");
            }
            if (!r.files("avatar").isEmpty()) u.avatar = st.saveUpload(r.files("avatar").get(0));
            return new Ok("修改成功", null);
        });
        srv.api("mine/bind_account", r -> {
            User u = r.user();
            String type = r.p("type");
            if (!type.matches("50[123]")) throw new ApiError(400, "账号类型不正确");
            if ("101".equals(r.p("action"))) {
                if (!u.bound.add(type)) throw new ApiError(400, "已绑定");
            } else if ("102".equals(r.p("action"))) {
                if (!u.bound.remove(type)) throw new ApiError(400, "未绑定");
            } else throw new ApiError(400, "操作不正确");
            return null;
        });
        srv.api("mine/feedback", r -> {
            User u = r.user();
            if (r.p("content").isEmpty()) throw new ApiError(400, "请填写反馈内容");
            st.feedback.add(m("user_id", u.id, "content", r.p("content"), "contact", r.p("contact"), "source", r.p("source"), "ctime", now()));
            return new Ok("提交成功", null);
        });
        srv.stub("feedback", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> f : st.feedback) if (u.id.equals(f.get("user_id"))) l.add(f);
            return m("result", l);
        });
        srv.api("common/check_app_update", r -> appVersion(st));
        // a newer build published for a try: its code and version, and the file then served at the download link
        srv.stub("publish_version", r -> {
            JsonObject v = st.seed.getAsJsonObject("app_version");
            v.addProperty("code", r.i("code", v.get("code").getAsInt()));
            if (!r.p("version").isEmpty()) v.addProperty("version", r.p("version"));
            if (!r.files("apk").isEmpty()) st.uploads.put("download/app.apk", r.files("apk").get(0));
            return appVersion(st);
        });

        // ---- addresses and regions ----
        srv.api("mine/address_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Address a : st.addresses(r.user().id)) {
                String def = a.isDefault ? "1" : "0";
                l.add(m("id", a.id, "consignee", a.consignee, "mobile", a.mobile, "address", st.fullAddress(a), "id_card", a.id_card,
                        "default", def, "defaultX", def));
            }
            return m("result", l);
        });
        srv.api("mine/address_one", r -> {
            Address a = st.address(r.user().id, r.p("id"));
            if (a == null) throw new ApiError(400, "地址不存在");
            String[] n = st.regionNames(a.province, a.city, a.district);
            return m("id", a.id, "consignee", a.consignee, "id_card", a.id_card, "mobile", a.mobile, "province", a.province,
                    "province_name", n[0], "city", a.city, "city_name", n[1], "district", a.district, "district_name", n[2],
                    "address", a.address, "zipcode", a.zipcode, "default", a.isDefault ? "1" : "0",
                    "card_image_z", img(a.card_images.size() > 0 ? a.card_images.get(0) : ""),
                    "card_image_f", img(a.card_images.size() > 1 ? a.card_images.get(1) : ""));
        });
        srv.api("mine/remove_address", r -> {
            User u = r.user();
            Address a = st.address(u.id, r.p("id"));
            if (a == null) throw new ApiError(400, "地址不存在");
            st.addresses.remove(a);
            List<Address> rest = st.addresses(u.id);
            if (a.isDefault && !rest.isEmpty()) rest.get(0).isDefault = true;
            return new Ok("删除成功", null);
        });
        srv.api("mine/address_default", r -> {
            User u = r.user();
            Address a = st.address(u.id, r.p("id"));
            if (a == null) throw new ApiError(400, "地址不存在");
            for (Address x : st.addresses(u.id)) x.isDefault = x == a;
            return new Ok("设置默认地址成功", null);
        });
        srv.api("mine/receipt_address", r -> {
            User u = r.user();
            Address a;
            if (r.p("id").isEmpty() || "0".equals(r.p("id"))) {
                a = new Address();
                a.user_id = u.id;
            } else if ((a = st.address(u.id, r.p("id"))) == null) throw new ApiError(400, "地址不存在");
            String[] n = st.regionNames(r.p("province"), r.p("city"), r.p("district"));
            if (r.p("consignee").isEmpty() || r.p("mobile").isEmpty() || r.p("address").isEmpty() || n[0].isEmpty() || n[1].isEmpty() || n[2].isEmpty())
                throw new ApiError(400, "请填写完整的收货信息");
            a.consignee = r.p("consignee");
            a.mobile = r.p("mobile");
            a.id_card = r.p("id_card");
            a.province = r.p("province");
            a.city = r.p("city");
            a.district = r.p("district");
            a.address = r.p("address");
            a.zipcode = r.p("zipcode");
            List<Upload> cards = r.files("up_card[]");
            if (!cards.isEmpty()) {
                a.card_images = new ArrayList<>();
                for (Upload up : cards) a.card_images.add(st.saveUpload(up));
            }
            if (a.id == null) {
                a.id = st.newId();
                a.isDefault = st.defaultAddress(u.id) == null;
                st.addresses.add(a);
            }
            return new Ok("保存成功", m("id", a.id));
        });
        srv.api("mine/citys_area", r -> {
            List<Object> l = new ArrayList<>();
            if (r.p("pid").isEmpty() && r.p("city_id").isEmpty()) {
                for (JsonObject p : st.objs("regions")) l.add(m("ID", s(p, "id"), "id", s(p, "id"), "province_name", s(p, "name")));
            }
            for (JsonObject p : st.objs("regions")) {
                for (JsonObject c : objs(p.getAsJsonArray("cities"))) {
                    if (s(p, "id").equals(r.p("pid"))) l.add(m("id", s(c, "id"), "city_name", s(c, "name")));
                    if (s(c, "id").equals(r.p("city_id")))
                        for (JsonObject d : objs(c.getAsJsonArray("districts"))) l.add(m("id", s(d, "id"), "area_name", s(d, "name")));
                }
            }
            if (l.isEmpty()) throw new ApiError(400, "地区不存在");
            return l;
        });

        // ---- coupons ----
        srv.api("mine/discount", r -> {
            List<Object> l = new ArrayList<>();
            for (UserCoupon uc : st.coupons(r.user().id)) {
                Map<String, Object> c = coupon(uc);
                c.put("is_use", open(uc) ? "1" : "0");
                c.put("is_selected", "0");
                c.put("state", !uc.order_id.isEmpty() ? "已使用" : expired(uc.c) ? "已过期" : "未使用");
                l.add(c);
            }
            return l;
        });
        srv.api("mine/change_coupon", r -> {
            User u = r.user();
            Coupon c = null;
            for (Coupon x : st.couponDefs.values()) if (x.code.equalsIgnoreCase(r.p("c_code"))) c = x;
            if (c == null) throw new ApiError(404, "兑换码不存在");
            if (expired(c)) throw new ApiError(400, "兑换码已过期");
            for (UserCoupon uc : st.coupons(u.id)) if (uc.c == c) throw new ApiError(400, "您已兑换过该优惠券");
            st.giveCoupon(u, c);
            return new Ok("兑换成功", null);
        });

        // ---- favourites, follows, likes ----
        srv.api("mine/collection", r -> {
            User u = r.user();
            String type = r.p("type"), rel = r.p("related_id");
            if ("102".equals(r.p("action"))) {
                Mark k = null;
                for (Mark x : st.marks(u.id, type)) if (x.id.equals(r.p("id")) || x.related_id.equals(rel)) k = x;
                if (k == null) throw new ApiError(400, "还没有关注");
                st.marks.remove(k);
                return new Ok("已取消", null);
            }
            if (!"101".equals(r.p("action"))) throw new ApiError(400, "操作不正确");
            String what = target(st, type, rel);
            if (what == null) throw new ApiError(404, "内容不存在");
            if (st.mark(u.id, type, rel) != null) throw new ApiError(400, "请不要重复关注");
            Mark k = new Mark();
            k.id = st.newId();
            k.user_id = u.id;
            k.type = type;
            k.related_id = rel;
            st.marks.add(k);
            if ("2".equals(type)) st.message(u.id, "203", "收藏成功", "您收藏了「" + what + "」，降价时会通知您。");
            else if ("3".equals(type) || "7".equals(type) || "6".equals(type))
                st.message(u.id, "203", "关注成功", "您关注了「" + what + "」，有更新时会通知您。");
            Post p = "5".equals(type) ? st.post(rel) : null;
            if (p != null && !p.user_id.equals(u.id)) st.message(p.user_id, "204", "收到一个赞", u.nickname + "赞了您的帖子「" + p.title + "」");
            return new Ok("关注成功", null);
        });
        srv.api("mine/collection_list", r -> {
            User u = r.user();
            String type = r.p("type");
            List<Object> l = new ArrayList<>();
            for (Mark k : st.marks(u.id, type)) {
                Map<String, Object> row = null;
                if ("2".equals(type) && st.product(k.related_id) != null) row = ContentApi.card(st.product(k.related_id));
                JsonObject rank = "3".equals(type) ? st.find("ranks", "rank_id", k.related_id) : null;
                if (rank != null) row = m("c_name", s(rank, "c_name"), "title", s(rank, "c_name"), "intro", s(rank, "intro"),
                        "image_path", img(s(rank, "image")), "pic_url", img(s(rank, "image")), "update_date", s(rank, "update_date"), "rank_id", k.related_id);
                JsonObject topic = "6".equals(type) ? st.find("topics", "id", k.related_id) : null;
                if (topic != null) row = m("title", s(topic, "title"), "c_name", s(topic, "title"), "intro", s(topic, "intro"),
                        "image_path", img(s(topic, "image")), "pic_url", img(s(topic, "image")), "topic_id", k.related_id,
                        "posts_cnt", String.valueOf(st.topicPosts(k.related_id).size()), "follow_cnt", String.valueOf(st.count("6", k.related_id)));
                JsonObject tab = "7".equals(type) ? st.find("wind_vane_tabs", "tab_id", k.related_id) : null;
                if (tab != null) row = m("title", s(tab, "title"), "c_name", s(tab, "wv_tag"), "intro", s(tab, "intro"),
                        "image_path", img(s(tab, "image")), "pic_url", img(s(tab, "image")), "tab_id", k.related_id);
                if (row == null) continue;
                if (!row.containsKey("price")) row.putAll(m("price", "", "tg_price", "0", "gb_num", "0"));
                row.put("id", k.id);
                row.put("related_id", k.related_id);
                l.add(row);
            }
            return m("result", l);
        });

        // ---- messages ----
        srv.api("message/update_day_lately", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (String type : new String[]{"201", "202", "203", "204", "205"}) {
                List<Map<String, Object>> ms = messages(st, u, type);
                if (!ms.isEmpty()) l.add(ms.get(0));
            }
            if (l.isEmpty()) throw new ApiError(204, "暂无消息");
            return m("result", l);
        });
        srv.api("message/message_type", r -> {
            List<Map<String, Object>> l = messages(st, r.user(), r.p("type"));
            if (l.isEmpty()) throw new ApiError(204, "暂无消息");
            return m("result", l);
        });

        // ---- KF5 help centre: answers in the help-centre API's own shape, not the app's envelope ----
        srv.api("kf5/categories", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject c : st.objs("help_categories")) l.add(m("id", s(c, "id"), "title", s(c, "title")));
            return new Raw(m("forums", l));
        });
        srv.api("kf5/category_posts", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject c : st.objs("help_categories"))
                if (r.p("id").isEmpty() || s(c, "id").equals(r.p("id")))
                    for (JsonObject d : objs(c.getAsJsonArray("docs"))) l.add(m("id", s(d, "id"), "title", s(d, "title")));
            return new Raw(m("posts", l));
        });
        srv.api("kf5/post", r -> {
            for (JsonObject c : st.objs("help_categories"))
                for (JsonObject d : objs(c.getAsJsonArray("docs")))
                    if (s(d, "id").equals(r.p("id"))) return new Raw(m("post", m("id", s(d, "id"), "title", s(d, "title"), "content", s(d, "content"))));
            return new Raw(m("error", 404, "message", "文档不存在"));
        });
        srv.api("kf5/search", r -> {
            List<Object> l = new ArrayList<>();
            String kw = r.p("keyword");
            for (JsonObject c : st.objs("help_categories"))
                for (JsonObject d : objs(c.getAsJsonArray("docs")))
                    if (!kw.isEmpty() && (s(d, "title").contains(kw) || s(d, "content").contains(kw))) l.add(m("id", s(d, "id"), "title", s(d, "title")));
            return new Raw(m("posts", l));
        });
        srv.api("kf5/feedback", r -> {
            if (r.p("content").isEmpty()) return new Raw(m("error", 400, "message", "请填写反馈内容"));
            User u = r.optUser();
            st.feedback.add(m("user_id", u == null ? "" : u.id, "content", r.p("content"), "contact", r.p("contact"), "source", "kf5", "ctime", now()));
            return new Ok("提交成功", null);
        });
    }

    static Map<String, Object> login(Store st, User u) {
        return m("auth_token", st.login(u), "id", u.id, "mobile", u.mobile, "unionid", u.unionid);
    }

    static Object setMobile(Store st, Req r) {
        User u = r.user();
        String mobile = r.p("mobile");
        User other = st.userByMobile(mobile);
        if (other != null && other != u) throw new ApiError(400, "该手机号已被使用");
        st.useCode(mobile, r.p("code"));
        u.mobile = mobile;
        return new Ok("绑定成功", null);
    }

    static String password(String p) {
        if (p.length() < 6 || p.length() > 12) throw new ApiError(400, "密码为6-12位");
        return p;
    }

    static Map<String, Object> globalInfo(Store st) {
        JsonObject share = st.seed.getAsJsonObject("app_share"), service = st.seed.getAsJsonObject("service");
        Map<String, Object> appShare = m();
        for (String k : new String[]{"share_key", "share_val", "img_url", "title", "desc", "url", "rule_rul", "bottom_text", "follow"})
            appShare.put(k, "img_url".equals(k) ? img(s(share, k)) : s(share, k));
        return m("kf_status", s(service, "kf_status"), "service_hotline", s(service, "service_hotline"), "app_share", appShare);
    }

    static Map<String, Object> appVersion(Store st) {
        JsonObject v = st.seed.getAsJsonObject("app_version");
        return m("code", v.get("code").getAsInt(), "version", s(v, "version"), "intro", strs(v, "intro"),
                "download_link", s(v, "download_link"), "is_show_binding_phone", s(v, "is_show_binding_phone"));
    }

    static Map<String, Object> coupon(UserCoupon uc) {
        Coupon c = uc.c;
        return m("id", uc.id, "c_code", c.code, "simple_title", c.simple_title, "r_value", c.r_value, "r_condition", c.r_condition,
                "business_type", c.business_type, "use_rulse", c.use_rulse, "min_amount", c.min_amount,
                "use_start_time", c.use_start_time, "use_end_time", c.use_end_time);
    }

    /** The name of what a collection row of this type points at, or null when there is no such thing. */
    static String target(Store st, String type, String id) {
        switch (type) {
            case "2":
                return st.product(id) == null ? null : st.product(id).name;
            case "3":
                return st.find("ranks", "rank_id", id) == null ? null : s(st.find("ranks", "rank_id", id), "c_name");
            case "4":
                for (Comment c : st.comments) if (c.id.equals(id)) return c.content;
                return null;
            case "5":
                return st.post(id) == null ? null : st.post(id).title;
            case "6":
                return st.isTopic(id) ? s(st.find("topics", "id", id), "title") : null;
            case "7":
                return st.find("wind_vane_tabs", "tab_id", id) == null ? null : s(st.find("wind_vane_tabs", "tab_id", id), "wv_tag");
            default:
                return null;
        }
    }

    static List<Map<String, Object>> messages(Store st, User u, String type) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Message msg : st.messages)
            if (msg.type.equals(type) && (msg.user_id.isEmpty() || msg.user_id.equals(u.id)))
                l.add(m("type", msg.type, "title", msg.title, "content", msg.content, "add_time", msg.add_time));
        l.sort((a, b) -> ((String) b.get("add_time")).compareTo((String) a.get("add_time")));
        return l;
    }
}
