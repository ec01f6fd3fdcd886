/*
 * Holds one carousel reply: status and msg wrap a list of slides, each with a title, image_path,
 * r_type, target_id and redirect_url. Here data is a List directly rather than a wrapper object.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * banner/carousels response: the items of one slot.
 */
public class Banner implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set and returned without copying, so changes made through the returned list
     * change this object.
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

    /**
     * One slide, Serializable like its holder.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String image_path;
        /**
         * r_type, target_id and redirect_url are all Strings kept as received; this class does not
         * choose which of them applies.
         */
        private String r_type;
        private String target_id;
        private String redirect_url;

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

        public String getR_type() {
            return r_type;
        }

        public void setR_type(String r_type) {
            this.r_type = r_type;
        }

        public String getTarget_id() {
            return target_id;
        }

        public void setTarget_id(String target_id) {
            this.target_id = target_id;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }
}
