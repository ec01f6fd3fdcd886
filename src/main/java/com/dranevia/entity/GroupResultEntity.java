/*
 * Wraps one response whose data is a single DataBean rather than a list, so
 * getData().getDiff_gb_num() is the only value it carries beyond status and msg.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * my_order/group_buy_result response.
 */
public class GroupResultEntity implements Serializable {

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
         * Stored as text; Integer.parseInt on it throws NumberFormatException when it is null or
         * not plain digits.
         */
        private String diff_gb_num;

        public String getDiff_gb_num() {
            return diff_gb_num;
        }

        public void setDiff_gb_num(String diff_gb_num) {
            this.diff_gb_num = diff_gb_num;
        }
    }
}
