/*
 * Holds a tabs reply for the wind_vane section: status and msg wrap a list of tabs, each with a
 * tab_id and a wv_tag String.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * wind_vane/jp_wind_vane_tabs and cn_wind_vane_tabs response.
 */
public class CnEnriry implements Serializable {

    private int status;
    private String msg;
    /**
     * A List directly, not a wrapper object; null until set.
     */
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

        /**
         * tab_id is a String, so compare it with equals, not ==.
         */
        private String tab_id;
        private String wv_tag;

        public String getTab_id() {
            return tab_id;
        }

        public void setTab_id(String tab_id) {
            this.tab_id = tab_id;
        }

        public String getWv_tag() {
            return wv_tag;
        }

        public void setWv_tag(String wv_tag) {
            this.wv_tag = wv_tag;
        }
    }
}
