/*
 * Holds a status code, a message and a Serializable DataBean whose single field is order_id, each
 * reached through a plain getter and setter.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * shop_cart/submit_order response.
 */
public class SubmitEntity implements Serializable {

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
         * Null until set, and unreachable when data itself is null, so check getData() before
         * asking for the id.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
