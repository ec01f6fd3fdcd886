/*
 * Holds one special_detail reply of the wind_vane section: status and msg wrap a data object whose
 * products list holds the products. Each product has an id, name, price, image path, index_number
 * and three reason texts. Every level is Serializable, and getters return fields as held, without
 * copying or checks.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * wind_vane/special_detail response.
 */
public class BlackHorseEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set, so readers must handle a missing data object.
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

        /**
         * Products in the order they were set; null until set.
         */
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product. Every field is a String, including prod_price and index_number, so sorting
         * or arithmetic needs parsing that handles empty or non-numeric text.
         */
        public static class ProductsBean implements Serializable {

            private String prod_id;
            private String prod_name;
            private String prod_price;
            private String image_path;
            /**
             * As a String, index_number sorts lexically, so "10" comes before "9" unless the
             * values are parsed first.
             */
            private String index_number;
            /**
             * reason1 to reason3 are three separate fields, not a list, so a fourth reason needs a
             * new field plus accessors; any of them may be null.
             */
            private String reason1;
            private String reason2;
            private String reason3;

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

            public String getProd_price() {
                return prod_price;
            }

            public void setProd_price(String prod_price) {
                this.prod_price = prod_price;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getIndex_number() {
                return index_number;
            }

            public void setIndex_number(String index_number) {
                this.index_number = index_number;
            }

            public String getReason1() {
                return reason1;
            }

            public void setReason1(String reason1) {
                this.reason1 = reason1;
            }

            public String getReason2() {
                return reason2;
            }

            public void setReason2(String reason2) {
                this.reason2 = reason2;
            }

            public String getReason3() {
                return reason3;
            }

            public void setReason3(String reason3) {
                this.reason3 = reason3;
            }
        }
    }
}
