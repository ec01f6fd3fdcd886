/*
 * Holds a reply whose data splits into three lists, sy, wxm and rqsd, each of its own row class
 * with the same image_path and pos_id string pair. The three row classes are unrelated types, so
 * one list's rows cannot go into another list or be handled through a shared type. Code that
 * treats all three alike has to repeat itself or copy fields across.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * party/hot_posts_list response.
 */
public class PartyHotListEntity implements Serializable {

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
         * Each list is null until set, independently of the other two.
         */
        private List<SyBean> sy;
        private List<WxmBean> wxm;
        private List<RqsdBean> rqsd;

        public List<SyBean> getSy() {
            return sy;
        }

        public void setSy(List<SyBean> sy) {
            this.sy = sy;
        }

        public List<WxmBean> getWxm() {
            return wxm;
        }

        public void setWxm(List<WxmBean> wxm) {
            this.wxm = wxm;
        }

        public List<RqsdBean> getRqsd() {
            return rqsd;
        }

        public void setRqsd(List<RqsdBean> rqsd) {
            this.rqsd = rqsd;
        }

        /**
         * Static, so instances can be made without a PartyHotListEntity. pos_id is kept as text
         * and must be compared with equals.
         */
        public static class SyBean implements Serializable {

            private String image_path;
            private String pos_id;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getPos_id() {
                return pos_id;
            }

            public void setPos_id(String pos_id) {
                this.pos_id = pos_id;
            }
        }

        /**
         * Matches SyBean field for field but shares no class with it beyond Object; the two only
         * both implement Serializable.
         */
        public static class WxmBean implements Serializable {

            private String image_path;
            private String pos_id;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getPos_id() {
                return pos_id;
            }

            public void setPos_id(String pos_id) {
                this.pos_id = pos_id;
            }
        }

        /**
         * A third copy of the same two-field shape; a field added to one of these classes is not
         * added to the others.
         */
        public static class RqsdBean implements Serializable {

            private String image_path;
            private String pos_id;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getPos_id() {
                return pos_id;
            }

            public void setPos_id(String pos_id) {
                this.pos_id = pos_id;
            }
        }
    }
}
