/*
 * Holds one list of product rows, each a DataBean with eleven String fields and nothing nested
 * below it. The class does no paging itself: one instance is one list, and combining several means
 * appending their getData() lists. The bean neither dedupes nor orders that combined list. status
 * reads 0 and data reads null when they were never set.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/hot_products response: one page of products.
 */
public class HotProductsEntity implements Serializable {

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
     * prod_price, price and tg_price are three independent fields with no rule linking them, and
     * image_path and pic_url likewise; whichever one a view shows, it must handle null in it. No
     * equals is defined, so rows with the same prod_id appended from different instances both stay
     * in a combined list.
     */
    public static class DataBean implements Serializable {

        private String prod_id;
        private String prod_name;
        private String c_name;
        private String image_path;
        private String pic_url;
        private String prod_price;
        private String price;
        private String tg_price;
        private String gb_num;
        /**
         * sales_count, gb_num and purchase_times are text, so adding two counts with +
         * concatenates: "3" + "4" gives "34". Convert with Integer.parseInt first, which throws
         * NumberFormatException on null or non-digits.
         */
        private String sales_count;
        private String purchase_times;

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

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getProd_price() {
            return prod_price;
        }

        public void setProd_price(String prod_price) {
            this.prod_price = prod_price;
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

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getPurchase_times() {
            return purchase_times;
        }

        public void setPurchase_times(String purchase_times) {
            this.purchase_times = purchase_times;
        }
    }
}
