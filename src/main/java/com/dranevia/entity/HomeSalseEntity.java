/*
 * Holds a flat list of DataBean rows; unlike Home67Entity there is no nesting below a row, and
 * each row carries seven String fields including two prices, fs_price and price. status is a
 * primitive int, so a response without it reads 0, while msg and data read null.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/flash_sales response.
 */
public class HomeSalseEntity implements Serializable {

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

    public static class DataBean implements Serializable {

        private String prod_id;
        private String image_path;
        private String title;
        private String descp;
        private String tag;
        /**
         * Both prices are text, so comparing fs_price with price by String.compareTo is lexical:
         * "99" against "100" gives a positive result. A numeric check must parse both first, for
         * example with new BigDecimal, which throws on null or malformed text.
         */
        private String fs_price;
        private String price;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescp() {
            return descp;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getFs_price() {
            return fs_price;
        }

        public void setFs_price(String fs_price) {
            this.fs_price = fs_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
