/*
 * Holds one update-check reply: a status code, a message and a DataBean with the version details,
 * all as Serializable field holders without logic.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/check_app_update response.
 */
public class VersionEntity implements Serializable {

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
         * code is the only numeric field; version is text, so comparing versions by version alone
         * falls back to String order, where "10" sorts before "9".
         */
        private int code;
        private String version;
        /**
         * A list of text lines, null when never set, so iterate it only after a null check.
         */
        private List<String> intro;
        private String download_link;
        /**
         * Held as a String, so its value is compared as text, not as a boolean.
         */
        private String is_show_binding_phone;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<String> getIntro() {
            return intro;
        }

        public void setIntro(List<String> intro) {
            this.intro = intro;
        }

        public String getDownload_link() {
            return download_link;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }

        public String getIs_show_binding_phone() {
            return is_show_binding_phone;
        }

        public void setIs_show_binding_phone(String is_show_binding_phone) {
            this.is_show_binding_phone = is_show_binding_phone;
        }
    }
}
