/*
 * Holds the tab list of a special page: status and msg wrap a data object whose special_tabs list
 * pairs each tab's id with its name. Every nested class implements Serializable, so the whole
 * reply can be serialized together.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tabs of a special page.
 */
public class AbSessiontAabEntity implements Serializable {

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
         * Null until set; tabs stay in the order they were set.
         */
        private List<SpecialTabsBean> special_tabs;

        public List<SpecialTabsBean> getSpecial_tabs() {
            return special_tabs;
        }

        public void setSpecial_tabs(List<SpecialTabsBean> special_tabs) {
            this.special_tabs = special_tabs;
        }

        public static class SpecialTabsBean implements Serializable {

            /**
             * The id is a String, so compare it with equals.
             */
            private String id;
            private String tab_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }
        }
    }
}
