/*
 * Holds the product hits of a search: a status and message around a DataBean whose prodlist holds
 * ProdlistBean rows. Each row is a plain bean of strings, so prices, stock, counts and rank come
 * back as text for the caller to parse, and a value never set is null.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/search response for products.
 */
public class SearchTopicEnriry implements Serializable {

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
         * Matching products. The list is null until set, held by reference and not copied.
         */
        private List<ProdlistBean> prodlist;

        public List<ProdlistBean> getProdlist() {
            return prodlist;
        }

        public void setProdlist(List<ProdlistBean> prodlist) {
            this.prodlist = prodlist;
        }

        /**
         * One product hit. Its fields differ from the product beans of the ranking responses, so
         * the two cannot be swapped.
         */
        public static class ProdlistBean implements Serializable {

            private String id;
            private String c_name;
            private String pic_url;
            /**
             * tg_price and china_price are kept side by side, both as strings, and nothing checks
             * any relation between them.
             */
            private String tg_price;
            private String china_price;
            /**
             * Stock flag as text rather than a boolean. The caller decides which value means in
             * stock.
             */
            private String is_stock;
            private String gb_num;
            /**
             * Rank as text, so sorting by it needs a numeric parse first; in text order 10 sorts
             * before 9.
             */
            private String s_rank;
            private String tag_txt;
            /**
             * Product type code as text, passed through unchanged.
             */
            private String p_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getTg_price() {
                return tg_price;
            }

            public void setTg_price(String tg_price) {
                this.tg_price = tg_price;
            }

            public String getChina_price() {
                return china_price;
            }

            public void setChina_price(String china_price) {
                this.china_price = china_price;
            }

            public String getIs_stock() {
                return is_stock;
            }

            public void setIs_stock(String is_stock) {
                this.is_stock = is_stock;
            }

            public String getGb_num() {
                return gb_num;
            }

            public void setGb_num(String gb_num) {
                this.gb_num = gb_num;
            }

            public String getS_rank() {
                return s_rank;
            }

            public void setS_rank(String s_rank) {
                this.s_rank = s_rank;
            }

            public String getTag_txt() {
                return tag_txt;
            }

            public void setTag_txt(String tag_txt) {
                this.tag_txt = tag_txt;
            }

            public String getP_type() {
                return p_type;
            }

            public void setP_type(String p_type) {
                this.p_type = p_type;
            }
        }
    }
}
