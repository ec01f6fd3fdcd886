/*
 * Holds the comments on a post: a status and message around a list of DataBean rows, each a plain
 * Serializable bean of strings. Nothing here parses or checks values, so counts, flags and times
 * stay as the strings they arrive in, and data may be null or empty.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * party/posts_comments response.
 */
public class PostsCommentsEntity implements Serializable {

    private int status;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment row. Every field is a String, so the caller must parse or compare is_like and
     * praise_cnt as text.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String avatar;
        private String nickname;
        /**
         * Creation time kept as an unparsed string.
         */
        private String ctime;
        private String content;
        private String image_path;
        private String is_like;
        /**
         * Like count as text. Converting it to a number is left to the caller, which must handle a
         * null or non-numeric value.
         */
        private String praise_cnt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }
}
