/*
 * Holds one response as a status code, a message and a list of coupon rows, each row a DataBean of
 * nine String fields. Values go in and out only through the getter/setter pairs, with no checks or
 * conversion, so an unset int reads 0 and an unset object or String reads null. Setters keep the
 * very reference they are given and getters hand it back, so changes made through a returned list
 * show in the bean.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * mine/discount response: the user's coupons.
 */
public class DeicountEntity implements Serializable {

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
     * Every field here is a String, including the start and end times and is_use, so any date
     * comparison or flag test has to convert the text first. No equals or hashCode is defined, so
     * two rows with the same id are distinct under equals and a List of them keeps both.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String simple_title;
        private String r_value;
        private String r_condition;
        private String business_type;
        private String use_rulse;
        private String use_start_time;
        private String use_end_time;
        private String is_use;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSimple_title() {
            return simple_title;
        }

        public void setSimple_title(String simple_title) {
            this.simple_title = simple_title;
        }

        public String getR_value() {
            return r_value;
        }

        public void setR_value(String r_value) {
            this.r_value = r_value;
        }

        public String getR_condition() {
            return r_condition;
        }

        public void setR_condition(String r_condition) {
            this.r_condition = r_condition;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getUse_rulse() {
            return use_rulse;
        }

        public void setUse_rulse(String use_rulse) {
            this.use_rulse = use_rulse;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public void setUse_start_time(String use_start_time) {
            this.use_start_time = use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public void setUse_end_time(String use_end_time) {
            this.use_end_time = use_end_time;
        }

        public String getIs_use() {
            return is_use;
        }

        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }
    }
}
