/*
 * Wraps a status, a message and a DataBean whose only content is a list of SpecialsBean entries,
 * each an id, title and image path, all behind plain Serializable accessors.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * special/special_more response.
 */
public class SpecialMoreEntity implements Serializable {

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
         * Null until setSpecials runs; the getter hands back the stored list itself, so callers
         * should check for null before iterating and will see any later edits to it.
         */
        private List<SpecialsBean> specials;

        public List<SpecialsBean> getSpecials() {
            return specials;
        }

        public void setSpecials(List<SpecialsBean> specials) {
            this.specials = specials;
        }

        public static class SpecialsBean implements Serializable {

            /**
             * Kept as a String, so an id such as "007" stays distinct from "7".
             */
            private String id;
            private String title;
            private String image_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }
        }
    }
}
