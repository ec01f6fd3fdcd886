/*
 * Holds a cart-page recommendation reply: status and msg wrap a data object with a jg_title and a
 * prod_lists list. Each entry gives a product id, image path, prod_price, tg_price and
 * purchase_times. All levels are Serializable, and accessors store and return fields without
 * copying or checks.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Shop_cart/recommend_product_list response.
 */
public class CartFragEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set.
     */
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

        private String jg_title;
        /**
         * Null until set; the getter returns the same list object that was set.
         */
        private List<ProdListsBean> prod_lists;

        public String getJg_title() {
            return jg_title;
        }

        public void setJg_title(String jg_title) {
            this.jg_title = jg_title;
        }

        public List<ProdListsBean> getProd_lists() {
            return prod_lists;
        }

        public void setProd_lists(List<ProdListsBean> prod_lists) {
            this.prod_lists = prod_lists;
        }

        /**
         * One recommended product. It has no name field, only an id, an image, prices and
         * purchase_times.
         */
        public static class ProdListsBean implements Serializable {

            private String prod_id;
            private String image_path;
            private String prod_price;
            /**
             * Both prices are Strings, so they must be parsed before comparison, since in text
             * order "100" comes before "99".
             */
            private String tg_price;
            /**
             * purchase_times is text too, kept as received.
             */
            private String purchase_times;

            public String getProd_id() {
                return prod_id;
            }

            public void setProd_id(String prod_id) {
                this.prod_id = prod_id;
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

            public String getTg_price() {
                return tg_price;
            }

            public void setTg_price(String tg_price) {
                this.tg_price = tg_price;
            }

            public String getPurchase_times() {
                return purchase_times;
            }

            public void setPurchase_times(String purchase_times) {
                this.purchase_times = purchase_times;
            }
        }
    }
}
