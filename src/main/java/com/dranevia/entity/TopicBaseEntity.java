/*
 * Holds a status, a message and a DataBean with a list of PostsBean entries; each entry carries an
 * id, title, image path, avatar, nickname, a like count and a like flag. All levels implement
 * Serializable and expose their fields through direct getters and setters that neither validate
 * nor copy.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * channel/posts response.
 */
public class TopicBaseEntity implements Serializable {

    /**
     * A primitive, so it reads 0 when never set, unlike msg and data, which read null.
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
         * The getter returns the stored list itself, so adding or removing elements through it
         * changes this object.
         */
        private List<PostsBean> posts;

        public List<PostsBean> getPosts() {
            return posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class PostsBean implements Serializable {

            private String posts_id;
            private String title;
            private String image_path;
            private String avatar;
            private String nickname;
            /**
             * like_num is text; to show a count one higher, parse it first, since "12" + 1 in Java
             * string concatenation gives "121".
             */
            private String like_num;
            /**
             * Stored as a String rather than a boolean, so callers compare its text and must allow
             * for null.
             */
            private String is_like;

            public String getPosts_id() {
                return posts_id;
            }

            public void setPosts_id(String posts_id) {
                this.posts_id = posts_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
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

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }
        }
    }
}
