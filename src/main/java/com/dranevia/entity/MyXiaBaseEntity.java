/*
 * Carries a collection-list reply as status, msg and a data.result list whose ResultBean rows each
 * hold seven string fields for one listed item. Prices and counts arrive and stay as text, so any
 * arithmetic or sorting needs the caller to parse them first. A malformed value only fails at that
 * parse, never when the bean is filled.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * mine/collection_list response (products, followed ranks).
 */
public class MyXiaBaseEntity implements Serializable {

    /**
     * Defaults to 0 when never set, since it is a primitive rather than an Integer.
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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Static and Serializable so rows can be created on their own and written out as part of
         * the outer bean. No serialVersionUID is declared, so Java derives one from the field
         * layout, and adding or removing a field here makes previously serialized copies
         * unreadable.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String related_id;
            private String pic_url;
            private String c_name;
            /**
             * price and tg_price are independent strings; nothing here compares them or requires
             * any order between them.
             */
            private String price;
            private String tg_price;
            private String gb_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRelated_id() {
                return related_id;
            }

            public void setRelated_id(String related_id) {
                this.related_id = related_id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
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
