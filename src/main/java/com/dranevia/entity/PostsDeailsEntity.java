/*
 * Holds one post's details: a status and message around a single DataBean with the post text,
 * author, share link and the products it lists. The beans only store and return values. The
 * ProdInfoBean rows sit in prod_info, and like the other fields that list is null when never set.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * party/posts_detail response.
 */
public class PostsDeailsEntity implements Serializable {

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

    /**
     * Post body. All of its fields are strings apart from prod_info, so the time and like state
     * come back unparsed.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String title;
        private String content;
        private String image_path;
        private String avatar;
        private String nickname;
        private String ctime;
        /**
         * Like state as text, not a boolean. The caller decides which values count as liked.
         */
        private String is_like;
        /**
         * Link for sharing the post, passed through as given.
         */
        private String share_url;
        /**
         * Products linked to the post. The setter stores the list by reference, so changes to the
         * list passed to setProd_info show through getProd_info.
         */
        private List<ProdInfoBean> prod_info;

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

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public List<ProdInfoBean> getProd_info() {
            return prod_info;
        }

        public void setProd_info(List<ProdInfoBean> prod_info) {
            this.prod_info = prod_info;
        }

        /**
         * One linked product. It has the same four fields as SalesVolumeEntity.DataBean.ProdsBean
         * but is a separate type, so neither can be assigned to the other.
         */
        public static class ProdInfoBean implements Serializable {

            private String prod_id;
            private String prod_name;
            private String image_path;
            /**
             * Price as a string, so formatting and arithmetic are left to the caller.
             */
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
    }
}
