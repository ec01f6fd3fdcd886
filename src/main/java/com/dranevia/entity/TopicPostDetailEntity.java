/*
 * Holds a status, a message and a DataBean whose tz list carries TzBean entries. Each TzBean holds
 * an id, topic_id, nickname, avatar, ctime, content, image path, top and like flags, a praise
 * count, an int comment count, and two nested lists of ProdInfoBean and CommentsListBean rows.
 * Every class in the graph implements Serializable, and each accessor reads or writes one field
 * directly, without validation, copies or derived values.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * party/posts_flow_list and party/topic_posts_list response.
 */
public class TopicPostDetailEntity implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set, while msg and data read null.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until setTz runs; getTz returns that same list, so changes made through it alter
         * this object.
         */
        private List<TzBean> tz;

        public List<TzBean> getTz() {
            return tz;
        }

        public void setTz(List<TzBean> tz) {
            this.tz = tz;
        }

        public static class TzBean implements Serializable {

            private String id;
            private String topic_id;
            private String nickname;
            private String avatar;
            /**
             * Kept as raw text with no parsing or format check here, so any date or time handling
             * falls to the caller.
             */
            private String ctime;
            private String content;
            private String image_path;
            /**
             * is_top and is_like are Strings, not booleans; callers compare their text and must
             * allow for null.
             */
            private String is_top;
            private String is_like;
            /**
             * praise_cnt is text, so "9" + 1 yields "91" by concatenation; parse it before
             * counting.
             */
            private String praise_cnt;
            /**
             * Unlike praise_cnt, this is an int, so it reads 0 rather than null when unset;
             * nothing here ties it to comments_list.size(), so an entry can report 12 while the
             * list holds 3.
             */
            private int comments_cnt;
            /**
             * For a TzBean to serialize, both nested lists need Serializable runtime classes and
             * elements; either list may be null or empty regardless of the other fields.
             */
            private List<ProdInfoBean> prod_info;
            private List<CommentsListBean> comments_list;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getIs_top() {
                return is_top;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getPraise_cnt() {
                return praise_cnt;
            }

            public void setPraise_cnt(String praise_cnt) {
                this.praise_cnt = praise_cnt;
            }

            public int getComments_cnt() {
                return comments_cnt;
            }

            public void setComments_cnt(int comments_cnt) {
                this.comments_cnt = comments_cnt;
            }

            public List<ProdInfoBean> getProd_info() {
                return prod_info;
            }

            public void setProd_info(List<ProdInfoBean> prod_info) {
                this.prod_info = prod_info;
            }

            public List<CommentsListBean> getComments_list() {
                return comments_list;
            }

            public void setComments_list(List<CommentsListBean> comments_list) {
                this.comments_list = comments_list;
            }

            /**
             * One product row with id, name, image path and price, all as text; the price must be
             * parsed before any arithmetic.
             */
            public static class ProdInfoBean implements Serializable {

                private String prod_id;
                private String prod_name;
                private String image_path;
                private String prod_price;

                public String getProd_id() {
                    return prod_id;
                }

                public void setProd_id(String prod_id) {
                    this.prod_id = prod_id;
                }

                public String getProd_name() {
                    return prod_name;
                }

                public void setProd_name(String prod_name) {
                    this.prod_name = prod_name;
                }

                public String getImage_path() {
                    return image_path;
                }

                public void setImage_path(String image_path) {
                    this.image_path = image_path;
                }

                public String getProd_price() {
                    return prod_price;
                }

                public void setProd_price(String prod_price) {
                    this.prod_price = prod_price;
                }
            }

            /**
             * One comment row with id, nickname and content; its id is separate from the enclosing
             * TzBean's id even though both accessors are named getId.
             */
            public static class CommentsListBean implements Serializable {

                private String id;
                private String nickname;
                private String content;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
