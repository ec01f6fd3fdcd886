/*
 * Holds one product's details as a three-level object graph: a status code and message at the top,
 * a DataBean with the product's own fields, and two nested bean lists (EverybodyBean and
 * StatementBean entries). Every class in the graph implements Serializable, because Java
 * serialization walks each non-transient field and throws NotSerializableException on the first
 * value whose runtime class does not. Each member is a plain getter and setter pair with no
 * checks, copies or derived values, so every value reads back exactly as it was set.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Product page data of one product.
 */
public class ShoppingDetailsEntity implements Serializable {

    /**
     * A primitive int, so an instance whose status was never set reports 0, while msg and data
     * stay null until set.
     */
    private int status;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before chaining into any product field.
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

    /**
     * None of these classes declares a serialVersionUID, so Java derives one from the class
     * structure; adding, removing or retyping a field here changes it, and instances stored with
     * the old shape then fail to deserialize with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String prod_name;
        private String c_name;
        /**
         * prod_price, price and tg_price are kept as text, not numbers, so any arithmetic or
         * comparison needs parsing first; "9.90" and "9.9" are unequal as strings even though the
         * amounts match.
         */
        private String prod_price;
        private String price;
        private String tg_price;
        private String image_path;
        /**
         * Stores the caller's list reference itself, and getImages returns that same reference, so
         * a change made to the list through either side shows up in this object too.
         */
        private List<String> images;
        private String descp;
        /**
         * Stock, sales count and weight are text; a check such as quantity <= stock needs both
         * values parsed, and a null or unparsable value must be handled by the caller.
         */
        private String prod_stock;
        private String sales_count;
        private String prod_weight;
        private String transport_mode;
        private String spec1_val;
        private String spec2_val;
        /**
         * min_buy_num and max_buy_num are stored independently as text, with no check here that
         * one is not above the other.
         */
        private String min_buy_num;
        private String max_buy_num;
        /**
         * Kept as a String rather than a boolean, so callers test it by comparing text and must
         * allow for null.
         */
        private String is_collect;
        private String share_url;
        private String cart_prod_num;
        /**
         * For the whole DataBean to serialize, the list's runtime class and every element in it
         * must be Serializable.
         */
        private List<EverybodyBean> everybody;
        private List<StatementBean> statement;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getDescp() {
            return descp;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public String getProd_stock() {
            return prod_stock;
        }

        public void setProd_stock(String prod_stock) {
            this.prod_stock = prod_stock;
        }

        public String getSales_count() {
            return sales_count;
        }

        public void setSales_count(String sales_count) {
            this.sales_count = sales_count;
        }

        public String getProd_weight() {
            return prod_weight;
        }

        public void setProd_weight(String prod_weight) {
            this.prod_weight = prod_weight;
        }

        public String getTransport_mode() {
            return transport_mode;
        }

        public void setTransport_mode(String transport_mode) {
            this.transport_mode = transport_mode;
        }

        public String getSpec1_val() {
            return spec1_val;
        }

        public void setSpec1_val(String spec1_val) {
            this.spec1_val = spec1_val;
        }

        public String getSpec2_val() {
            return spec2_val;
        }

        public void setSpec2_val(String spec2_val) {
            this.spec2_val = spec2_val;
        }

        public String getMin_buy_num() {
            return min_buy_num;
        }

        public void setMin_buy_num(String min_buy_num) {
            this.min_buy_num = min_buy_num;
        }

        public String getMax_buy_num() {
            return max_buy_num;
        }

        public void setMax_buy_num(String max_buy_num) {
            this.max_buy_num = max_buy_num;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getCart_prod_num() {
            return cart_prod_num;
        }

        public void setCart_prod_num(String cart_prod_num) {
            this.cart_prod_num = cart_prod_num;
        }

        public List<EverybodyBean> getEverybody() {
            return everybody;
        }

        public void setEverybody(List<EverybodyBean> everybody) {
            this.everybody = everybody;
        }

        public List<StatementBean> getStatement() {
            return statement;
        }

        public void setStatement(List<StatementBean> statement) {
            this.statement = statement;
        }

        /**
         * One entry holding avatar, nickname, content and an image path; this image_path is
         * separate from the product's own image_path in DataBean even though the accessors share a
         * name.
         */
        public static class EverybodyBean implements Serializable {

            private String avatar;
            private String nickname;
            private String content;
            private String image_path;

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
        }

        /**
         * A title and content pair; its content field is unrelated to EverybodyBean's content
         * despite the shared name.
         */
        public static class StatementBean implements Serializable {

            private String title;
            private String content;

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
        }
    }
}
