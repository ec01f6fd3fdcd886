// Stand-in for the app's backend: catalogue content (banners, flash sales, hot products, specials, guides,
// categories, wind vanes, ranks, black horses, search) and the community ("party": topics, posts,
// comments). Read-only parts come from the seed; counts, likes and follows come from the live state.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.*;
import static shopserver.Store.*;

final class ContentApi {

    private ContentApi() {
    }

    static void register(ShopServer srv) {
        final Store st = srv.store;

        // ---- home ----
        srv.api("banner/carousels", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject slot : st.objs("banner_slots"))
                if (strs(slot, "pos").contains(r.p("pos_id")))
                    for (JsonObject b : objs(slot.getAsJsonArray("items")))
                        l.add(m("title", s(b, "title"), "image_path", img(s(b, "image")), "r_type", s(b, "r_type"),
                                "target_id", s(b, "target_id"), "redirect_url", s(b, "redirect_url")));
            return l;
        });
        srv.api("main/flash_sales", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject f : st.objs("flash_sales")) {
                Product p = st.product(s(f, "prod_id"));
                Map<String, Object> c = card(p);
                c.putAll(m("image_path", img(s(f, "image")), "title", s(f, "title"), "descp", s(f, "descp"), "tag", s(f, "tag"),
                        "fs_price", money(p.price), "price", money(p.market_price)));
                l.add(c);
            }
            return l;
        });
        srv.api("main/hot_products", r -> {
            String cid = r.p("cid");
            List<Product> l = new ArrayList<>();
            for (Product p : bySales(st.products.values())) if (cid.isEmpty() || "1".equals(cid) || cid.equals(p.channel)) l.add(p);
            return cards(page(l, r.i("p", 1), r.i("num", 10)));
        });
        srv.api("main/specials", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject sp : st.objs("specials")) {
                if (!strs(sp, "pos").contains(r.p("pos_id")) || !(r.p("s_type").isEmpty() || r.p("s_type").equals(s(sp, "s_type")))) continue;
                boolean guide = "2".equals(s(sp, "s_type"));
                JsonObject o = guide ? st.find("guides", "id", s(sp, "s_id")) : st.find("wind_vane_tabs", "tab_id", s(sp, "s_id"));
                l.add(m("s_id", s(sp, "s_id"), "s_type", s(sp, "s_type"), "title", s(o, "title"), "intro", s(o, "intro"),
                        "image_path", img(s(o, "image")), "view_num", String.valueOf(st.views("guide" + s(o, "id"), s(o, "view_num"))),
                        "prods", cards(st.products(strs(o, "prods")))));
            }
            return l;
        });
        srv.api("main/topic_posts", r -> {
            JsonObject t = null;
            for (JsonObject x : st.objs("topics")) if (t == null && strs(x, "pos").contains(r.p("pos_id"))) t = x;
            List<Object> posts = new ArrayList<>();
            if (t != null) for (Post p : st.topicPosts(s(t, "id"))) posts.add(postCard(st, r.optUser(), p));
            return m("topic", m("topic_id", s(t, "id"), "title", s(t, "title"), "image_path", img(s(t, "image"))), "posts", posts);
        });
        srv.api("channel/posts", r -> {
            List<Post> l = new ArrayList<>();
            for (JsonObject t : st.objs("topics")) if (strs(t, "pos").contains(r.p("pos_id"))) l.addAll(st.topicPosts(s(t, "id")));
            List<Object> posts = new ArrayList<>();
            for (Post p : sortPosts(l)) posts.add(postCard(st, r.optUser(), p));
            return m("posts", posts);
        });
        srv.api("main/wind_vanes", r -> {
            Map<String, Object> d = m();
            for (String origin : new String[]{"jp", "cn"}) {
                JsonObject t = firstTab(st, origin);
                Map<String, Object> v = m("wv_id", s(t, "tab_id"), "title", s(t, "title"), "intro", s(t, "intro"), "image_path", img(s(t, "image")));
                v.put("prods", cards(page(st.products(strs(t, "prods")), 1, 3)));
                d.put(origin + "_wind_vane", v);
            }
            List<JsonObject> horses = st.objs("black_horses");
            JsonObject h = horses.isEmpty() ? null : horses.get(0);
            d.put("black_wind_vane", m("wv_id", s(h, "wv_id"), "title", s(h, "title"), "intro", s(h, "intro"), "image_path", img(s(h, "image"))));
            return d;
        });
        srv.api("main/shopping_guide", r -> {
            JsonObject g = st.find("guides", "id", r.p("id"));
            if (g == null) throw new ApiError(404, "清单不存在");
            Integer v = st.views.get("guide" + r.p("id"));
            st.views.put("guide" + r.p("id"), v == null ? 1 : v + 1);
            List<Object> prods = new ArrayList<>();
            for (Product p : st.products(strs(g, "prods"))) {
                Map<String, Object> c = card(p);
                c.put("descp_t", p.descp);
                prods.add(c);
            }
            return m("id", s(g, "id"), "title", s(g, "title"), "intro", s(g, "intro"), "image_path", img(s(g, "image")),
                    "share_url", HOST + "/share/guide?id=" + s(g, "id"), "view_num", String.valueOf(st.views("guide" + s(g, "id"), s(g, "view_num"))),
                    "prods_info", prods);
        });
        srv.api("main/product_list", r -> {
            String name = st.categoryName(r.p("cid"));
            if (name == null) throw new ApiError(404, "分类不存在");
            List<Product> l = new ArrayList<>();
            for (Product p : bySales(st.products.values())) if (st.categoryTree(r.p("cid")).contains(p.cid)) l.add(p);
            return m("category", m("id", r.p("cid"), "c_name", name), "data", cards(page(l, r.i("page", 1), r.i("offset", 10))));
        });
        srv.api("main/app_share", r -> {
            User u = r.optUser();
            System.out.println("share " + r.p("id") + " by " + (u == null ? "guest" : u.id) + ": " + ("1".equals(r.p("type")) ? "success" : "failed"));
            return null;
        });
        srv.api("special/special_detail", r -> {
            JsonObject sp = st.find("sessions", "special_id", r.p("special_id"));
            if (sp == null) throw new ApiError(404, "专场不存在");
            List<Object> items = new ArrayList<>();
            for (JsonObject it : objs(sp.getAsJsonArray("items")))
                items.add(m("tab_name", s(it, "title"), "title", s(it, "title"), "prods", cards(st.products(strs(it, "prods")))));
            return m("special_id", s(sp, "special_id"), "title", s(sp, "title"), "intro", s(sp, "intro"), "image_path", img(s(sp, "image")),
                    "share_url", HOST + "/share/special?id=" + s(sp, "special_id"), "special_type", s(sp, "special_type"), "items", items);
        });
        srv.api("special/special_more", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject g : st.objs("guides"))
                if (r.p("tag").isEmpty() || strs(g, "tags").contains(r.p("tag")))
                    l.add(m("id", s(g, "id"), "title", s(g, "title"), "intro", s(g, "intro"), "image_path", img(s(g, "image")),
                            "view_num", String.valueOf(st.views("guide" + s(g, "id"), s(g, "view_num")))));
            return m("specials", page(l, r.i("p", 1), r.i("num", 10)));
        });

        // ---- mark tab: wind vanes, ranks, black horses ----
        for (final String origin : new String[]{"jp", "cn"}) {
            srv.api("wind_vane/" + origin + "_wind_vane_tabs", r -> {
                List<Object> l = new ArrayList<>();
                for (JsonObject t : st.objs("wind_vane_tabs"))
                    if (origin.equals(s(t, "origin")))
                        l.add(m("tab_id", s(t, "tab_id"), "wv_tag", s(t, "wv_tag"), "title", s(t, "title"), "image_path", img(s(t, "image"))));
                return l;
            });
            srv.api("wind_vane/" + origin + "_wind_vanes", r -> {
                JsonObject t = r.p("tab_id").isEmpty() ? firstTab(st, origin) : st.find("wind_vane_tabs", "tab_id", r.p("tab_id"));
                if (t == null) throw new ApiError(404, "风向标不存在");
                return m("tab_id", s(t, "tab_id"), "wv_tag", s(t, "wv_tag"), "prods", ranked(st.products(strs(t, "prods"))));
            });
        }
        srv.api("wind_vane/wind_vane_detail", r -> {
            JsonObject t = st.find("wind_vane_tabs", "tab_id", r.p("tab_id"));
            if (t == null) throw new ApiError(404, "风向标不存在");
            User u = r.optUser();
            List<Object> others = new ArrayList<>();
            for (JsonObject x : st.objs("wind_vane_tabs"))
                if (s(x, "origin").equals(s(t, "origin")) && x != t) others.add(m("wv_id", s(x, "tab_id"), "image_path", img(s(x, "image"))));
            return m("tab_id", s(t, "tab_id"), "wv_tag", s(t, "wv_tag"), "title", s(t, "title"),
                    "subscribe", String.valueOf(st.count("7", s(t, "tab_id"))),
                    "is_subscribe", u != null && st.mark(u.id, "7", s(t, "tab_id")) != null ? "1" : "0",
                    "share_url", HOST + "/share/wind_vane?id=" + s(t, "tab_id"), "intro", s(t, "intro"), "image_path", img(s(t, "image")),
                    "now_prods", ranked(st.products(strs(t, "prods"))), "prev_prods", new ArrayList<Object>(), "r_mvs", others);
        });
        srv.api("wind_vane/ranks", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject k : st.objs("ranks"))
                l.add(m("rank_id", s(k, "rank_id"), "id", s(k, "rank_id"), "c_name", s(k, "c_name"), "title", s(k, "c_name"),
                        "intro", s(k, "intro"), "image_path", img(s(k, "image")), "update_date", s(k, "update_date"),
                        "subscribe", String.valueOf(st.count("3", s(k, "rank_id"))), "prods", cards(page(st.products(strs(k, "week")), 1, 3))));
            return l;
        });
        srv.api("wind_vane/rank_detail", r -> {
            String id = r.p("rank_id").isEmpty() ? r.p("id") : r.p("rank_id");
            JsonObject k = st.find("ranks", "rank_id", id);
            if (k == null) throw new ApiError(404, "榜单不存在");
            User u = r.optUser();
            return m("cata_info", m("rank_id", id, "c_name", s(k, "c_name"), "intro", s(k, "intro"), "image_path", img(s(k, "image")),
                    "share_url", HOST + "/share/rank?id=" + id, "subscribe", String.valueOf(st.count("3", id)), "update_date", s(k, "update_date"),
                    "is_subscribe", u != null && st.mark(u.id, "3", id) != null ? "1" : "0"),
                    "zranklist", ranked(st.products(strs(k, "week"))), "allranklist", ranked(st.products(strs(k, "all"))));
        });
        srv.api("wind_vane/special", r -> {
            List<JsonObject> horses = st.objs("black_horses");
            if (horses.isEmpty()) throw new ApiError(404, "暂无黑马");
            return horse(st, horses.get(0));
        });
        srv.api("wind_vane/special_detail", r -> {
            JsonObject h = st.find("black_horses", "wv_id", r.p("wv_id"));
            if (h == null) throw new ApiError(404, "黑马不存在");
            return horse(st, h);
        });
        srv.api("wind_vane/hot_user_products", r -> {
            List<Product> l = bySales(st.products.values());
            Collections.sort(l, (a, b) -> st.count("2", b.id) - st.count("2", a.id));
            return m("products", cards(page(l, r.i("p", 1), r.i("num", 10))));
        });

        // ---- categories and search ----
        srv.api("common/catalogs", r -> tree(st.objs("categories")));
        srv.api("common/hot_search", r -> strs(st.seed, "hot_search"));
        srv.api("common/search", r -> {
            String kw = r.p("keyword").toLowerCase();
            List<Product> found = new ArrayList<>();
            for (Product p : bySales(st.products.values()))
                if (!kw.isEmpty() && (p.name + " " + p.j_name + " " + p.brand + " " + p.short_name + " " + nz(st.categoryName(p.cid))).toLowerCase().contains(kw))
                    found.add(p);
            List<Object> prods = new ArrayList<>(), ranks = new ArrayList<>(), topics = new ArrayList<>();
            for (Product p : page(found, r.i("p", 1), r.i("c", 10))) {
                Map<String, Object> c = card(p);
                c.put("s_rank", rankOf(st, p));
                prods.add(c);
            }
            for (JsonObject k : st.objs("ranks"))
                if (!kw.isEmpty() && s(k, "c_name").toLowerCase().contains(kw))
                    ranks.add(m("id", s(k, "rank_id"), "c_name", s(k, "c_name"), "pic_url", img(s(k, "image"))));
            for (JsonObject t : st.objs("topics"))
                if (!kw.isEmpty() && (s(t, "title") + s(t, "intro")).toLowerCase().contains(kw))
                    topics.add(m("id", s(t, "id"), "title", s(t, "title"), "image_path", img(s(t, "image"))));
            return m("prodlist", prods, "rank_list", ranks, "topic_list", topics);
        });

        // ---- party ----
        srv.api("party/hot_posts_list", r -> {
            Map<String, Object> d = m("sy", new ArrayList<Object>(), "wxm", new ArrayList<Object>(), "rqsd", new ArrayList<Object>());
            for (JsonObject t : st.objs("topics")) {
                @SuppressWarnings("unchecked")
                List<Object> l = (List<Object>) d.get(s(t, "slot"));
                if (l != null) l.add(m("image_path", img(s(t, "image")), "pos_id", s(t, "id"), "title", s(t, "title")));
            }
            return d;
        });
        srv.api("party/hot_topics_list", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject t : st.objs("topics")) l.add(topic(st, r.optUser(), t));
            return l;
        });
        srv.api("party/posts_flow_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Post p : page(sortPosts(st.posts), r.i("p", 1), r.i("c", 8))) l.add(tz(st, r.optUser(), p));
            return m("tz", l);
        });
        srv.api("party/topic_detail", r -> {
            JsonObject t = st.find("topics", "id", r.p("id"));
            if (t == null) throw new ApiError(404, "话题不存在");
            return topic(st, r.optUser(), t);
        });
        srv.api("party/topic_posts_list", r -> {
            if (!st.isTopic(r.p("id"))) throw new ApiError(404, "话题不存在");
            List<Object> l = new ArrayList<>();
            for (Post p : page(st.topicPosts(r.p("id")), r.i("p", 1), r.i("c", 10))) l.add(tz(st, r.optUser(), p));
            return m("tz", l);
        });
        srv.api("party/posts_detail", r -> {
            Post p = st.post(r.p("id"));
            if (p == null) throw new ApiError(404, "帖子不存在");
            Map<String, Object> d = tz(st, r.optUser(), p);
            d.put("share_url", HOST + "/share/posts?id=" + p.id);
            return d;
        });
        srv.api("party/posts_comments", r -> {
            if (st.post(r.p("posts_id")) == null) throw new ApiError(404, "帖子不存在");
            List<Comment> all = st.comments(r.p("posts_id"));
            Collections.reverse(all);
            List<Object> l = new ArrayList<>();
            for (Comment c : page(all, r.i("p", 1), r.i("c", 10))) l.add(comment(st, r.optUser(), c));
            return l;
        });
        srv.api("party/add_post_comments", r -> {
            User u = r.user();
            String id = r.p("posts_id"), content = r.p("content");
            List<Upload> pics = r.files("pic_url");
            if (content.isEmpty() && pics.isEmpty()) throw new ApiError(400, "请输入内容");
            Post p = st.post(id);
            if (p == null) throw new ApiError(404, "帖子不存在");
            Comment c = new Comment();
            c.id = st.newId();
            c.post_id = p.id;
            c.user_id = u.id;
            c.content = content;
            c.image = pics.isEmpty() ? "" : st.saveUpload(pics.get(0));
            c.ctime = now();
            st.comments.add(c);
            if (!p.user_id.equals(u.id)) st.message(p.user_id, "204", "收到新评论", u.nickname + "评论了您的帖子「" + p.title + "」：" + content);
            return new Ok("评论成功", null);
        });
        srv.api("party/send_posts", r -> {
            User u = r.user();
            String topic = r.p("topic_id").isEmpty() ? "0" : r.p("topic_id");
            if (!"0".equals(topic) && !st.isTopic(topic)) throw new ApiError(404, "话题不存在");
            if (r.p("content").isEmpty()) throw new ApiError(400, "请输入内容");
            List<Upload> pics = new ArrayList<>(r.files("pics[]"));
            pics.addAll(r.files("pics"));
            Post p = newPost(st, u, topic, r.p("content"), pics);
            return new Ok("发布成功", m("id", p.id));
        });
    }

    // ---- shapes ----

    /** A product card with every naming the lists use. */
    static Map<String, Object> card(Product p) {
        String price = money(p.price);
        return m("prod_id", p.id, "id", p.id, "prods_id", p.id, "prod_name", p.name, "c_name", p.name, "j_name", p.j_name,
                "short_name", p.short_name, "image_path", p.image(), "pic_url", p.image(), "prod_image", p.image(),
                "prod_price", price, "price", price, "china_price", price, "market_price", money(p.market_price),
                "tg_price", p.tg_price, "gb_num", p.gb_num, "sales_count", String.valueOf(p.sales), "purchase_times", p.sales + "人已购买",
                "is_stock", p.stock > 0 ? "1" : "0", "tag", p.tag, "tag_txt", p.tag, "descp", p.descp, "brand", p.brand,
                "origin", p.origin, "p_type", p.jp() ? "1" : "2", "transport_mode", p.transport());
    }

    static List<Object> cards(List<Product> l) {
        List<Object> out = new ArrayList<>();
        for (Product p : l) out.add(card(p));
        return out;
    }

    /** Cards numbered by position ("rank" 1, 2, ...). */
    static List<Object> ranked(List<Product> l) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            Map<String, Object> c = card(l.get(i));
            c.put("rank", String.valueOf(i + 1));
            out.add(c);
        }
        return out;
    }

    static List<Product> bySales(Collection<Product> all) {
        List<Product> l = new ArrayList<>(all);
        Collections.sort(l, (a, b) -> b.sales - a.sales);
        return l;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static JsonObject firstTab(Store st, String origin) {
        for (JsonObject t : st.objs("wind_vane_tabs")) if (origin.equals(s(t, "origin"))) return t;
        return null;
    }

    static String rankOf(Store st, Product p) {
        for (JsonObject k : st.objs("ranks")) {
            int i = strs(k, "all").indexOf(p.id);
            if (i >= 0) return s(k, "c_name") + " No." + (i + 1);
        }
        return "";
    }

    static Map<String, Object> horse(Store st, JsonObject h) {
        List<Object> l = new ArrayList<>();
        for (JsonObject x : objs(h.getAsJsonArray("products"))) {
            Product p = st.product(s(x, "prod_id"));
            if (p == null) continue;
            Map<String, Object> c = card(p);
            c.putAll(m("index_number", s(x, "index_number"), "reason1", s(x, "reason1"), "reason2", s(x, "reason2"), "reason3", s(x, "reason3")));
            l.add(c);
        }
        return m("wv_id", s(h, "wv_id"), "title", s(h, "title"), "intro", s(h, "intro"), "image_path", img(s(h, "image")),
                "share_url", HOST + "/share/black_horse?id=" + s(h, "wv_id"), "products", l);
    }

    static List<Object> tree(List<JsonObject> cats) {
        List<Object> l = new ArrayList<>();
        for (JsonObject c : cats) {
            Map<String, Object> n = m("id", s(c, "id"), "c_name", s(c, "c_name"), "image_path", img(s(c, "image")));
            if (c.has("subs")) n.put("subs", tree(objs(c.getAsJsonArray("subs"))));
            l.add(n);
        }
        return l;
    }

    static Map<String, Object> topic(Store st, User u, JsonObject t) {
        String id = s(t, "id");
        return m("id", id, "topic_id", id, "title", s(t, "title"), "intro", s(t, "intro"), "image_path", img(s(t, "image")),
                "share_url", HOST + "/share/topic?id=" + id, "is_like", u != null && st.mark(u.id, "6", id) != null ? "1" : "0",
                "follow_cnt", String.valueOf(st.count("6", id)), "posts_cnt", String.valueOf(st.topicPosts(id).size()));
    }

    static Map<String, Object> author(Store st, String userId) {
        User a = st.users.get(userId);
        return m("nickname", a == null ? "" : a.nickname, "avatar", a == null ? "" : img(a.avatar), "user_id", userId);
    }

    /** A post as the feeds show it (TopicPostDetailEntity.TzBean and friends). */
    static Map<String, Object> tz(Store st, User u, Post p) {
        List<Object> comments = new ArrayList<>();
        for (Comment c : st.comments(p.id)) comments.add(comment(st, u, c));
        Map<String, Object> d = m("id", p.id, "posts_id", p.id, "topic_id", p.topic_id, "title", p.title, "ctime", p.ctime,
                "content", p.content, "image_path", img(p.image), "is_top", p.is_top, "is_like", st.likesPost(u, p.id) ? "1" : "0",
                "praise_cnt", String.valueOf(st.postLikes(p.id)), "like_num", String.valueOf(st.postLikes(p.id)),
                "comments_cnt", comments.size(), "prod_info", cards(st.products(p.prods)), "comments_list", page(comments, 1, 3));
        d.putAll(author(st, p.user_id));
        return d;
    }

    /** A post as the home grids show it (TopicPostsEntity / TopicBaseEntity PostsBean). */
    static Map<String, Object> postCard(Store st, User u, Post p) {
        Map<String, Object> d = m("posts_id", p.id, "id", p.id, "title", p.title, "image_path", img(p.image),
                "like_num", String.valueOf(st.postLikes(p.id)), "is_like", st.likesPost(u, p.id) ? "1" : "0");
        d.putAll(author(st, p.user_id));
        return d;
    }

    static Map<String, Object> comment(Store st, User u, Comment c) {
        Map<String, Object> d = m("id", c.id, "posts_id", c.post_id, "ctime", c.ctime, "content", c.content, "image_path", img(c.image),
                "is_like", u != null && st.mark(u.id, "4", c.id) != null ? "1" : "0", "praise_cnt", String.valueOf(st.count("4", c.id)));
        d.putAll(author(st, c.user_id));
        return d;
    }

    static Post newPost(Store st, User u, String topicId, String content, List<Upload> pics) {
        Post p = new Post();
        p.id = st.newId();
        p.topic_id = topicId;
        p.user_id = u.id;
        p.title = content.length() > 20 ? content.substring(0, 20) : content;
        p.content = content;
        p.image = pics.isEmpty() ? "" : st.saveUpload(pics.get(0));
        p.ctime = now();
        p.is_top = "0";
        st.posts.add(p);
        return p;
    }
}
