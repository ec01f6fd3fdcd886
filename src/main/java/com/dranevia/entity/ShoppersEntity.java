/*
 * Holds a shopping guide: a status and message around one DataBean with a title, intro, image,
 * share link and the list of products it features. The types only store and return values, so
 * prices and counts stay strings and values never set stay null.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/shopping_guide response.
 */
public class ShoppersEntity implements Serializable {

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
     * Guide body. All fields are strings except prods_info, the product list.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String intro;
        private String image_path;
        /**
         * Link for sharing the guide, passed through as given.
         */
        private String share_url;
        /**
         * Featured products, held by reference and null until set.
         */
        private List<ProdsInfoBean> prods_info;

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

        public List<ProdsInfoBean> getProds_info() {
            return prods_info;
        }

        public void setProds_info(List<ProdsInfoBean> prods_info) {
            this.prods_info = prods_info;
        }

        /**
         * One featured product. Its id field is prods_id, with an s, unlike the prod_id of the
         * other product beans, so code that reads ids from several responses must use this getter
         * here.
         */
        public static class ProdsInfoBean implements Serializable {

            private String prods_id;
            private String c_name;
            /**
             * Second name field next to c_name. Both are plain strings, and neither falls back to
             * the other.
             */
            private String j_name;
            private String descp_t;
            private String pic_url;
            /**
             * price and tg_price are kept side by side as strings. Nothing here compares them or
             * checks that either parses.
             */
            private String price;
            private String tg_price;
            /**
             * Count as text. A caller needing a number must parse it and handle null.
             */
            private String gb_num;

            public String getProds_id() {
                return prods_id;
            }

            public void setProds_id(String prods_id) {
                this.prods_id = prods_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getJ_name() {
                return j_name;
            }

            public void setJ_name(String j_name) {
                this.j_name = j_name;
            }

            public String getDescp_t() {
                return descp_t;
            }

            public void setDescp_t(String descp_t) {
                this.descp_t = descp_t;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTg_price() {
                return tg_price;
            }

            public void setTg_price(String tg_price) {
                this.tg_price = tg_price;
            }

            public String getGb_num() {
                return gb_num;
            }

            public void setGb_num(String gb_num) {
                this.gb_num = gb_num;
            }
        }
    }
}
