/*
 * Holds a status, a message and a DataBean describing one topic: id, title, intro, image path,
 * share URL, a like flag, and follow and post counts, all kept as Strings behind direct accessors.
 * Every class implements Serializable so an instance can pass through Java serialization whole.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * party/topic_detail response.
 */
public class TopicDetailEntity implements Serializable {

    /**
     * Defaults to 0 when unset, being a primitive int; the String fields and the DataBean default
     * to null.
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

        private String id;
        private String title;
        private String intro;
        private String image_path;
        /**
         * Stored exactly as given, with no format check on the URL.
         */
        private String share_url;
        private String is_like;
        /**
         * Both counts are text, so comparing them as strings orders "100" before "99"; parse them
         * before comparing or adding.
         */
        private String follow_cnt;
        private String posts_cnt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getFollow_cnt() {
            return follow_cnt;
        }

        public void setFollow_cnt(String follow_cnt) {
            this.follow_cnt = follow_cnt;
        }

        public String getPosts_cnt() {
            return posts_cnt;
        }

        public void setPosts_cnt(String posts_cnt) {
            this.posts_cnt = posts_cnt;
        }
    }
}
