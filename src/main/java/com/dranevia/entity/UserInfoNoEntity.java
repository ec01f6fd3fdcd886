/*
 * Holds the reply used when no user is signed in: a status code, a message and a DataBean with
 * kf_status, the service hotline and a share-settings bean. All three classes are Serializable
 * field holders with one getter and setter per field and no checks, so unset Strings and beans
 * read as null and status reads as 0.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * mine/global_info response (logged out): share settings and service info.
 */
public class UserInfoNoEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set, so code reading through getData() needs a null check first.
     */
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
         * Same three field names as in UserInfoEntity.DataBean, though the two classes share no
         * supertype, so code handling both replies reads each separately.
         */
        private String kf_status;
        private String service_hotline;
        private AppShareBean app_share;

        public String getKf_status() {
            return kf_status;
        }

        public void setKf_status(String kf_status) {
            this.kf_status = kf_status;
        }

        public String getService_hotline() {
            return service_hotline;
        }

        public void setService_hotline(String service_hotline) {
            this.service_hotline = service_hotline;
        }

        public AppShareBean getApp_share() {
            return app_share;
        }

        public void setApp_share(AppShareBean app_share) {
            this.app_share = app_share;
        }

        /**
         * A narrower share bean than UserInfoEntity's: it lacks img_url, title, desc and url, and
         * as a distinct class neither bean can be assigned to the other.
         */
        public static class AppShareBean implements Serializable {

            private String share_key;
            private String share_val;
            private String rule_rul;
            private String bottom_text;
            private String follow;

            public String getShare_key() {
                return share_key;
            }

            public void setShare_key(String share_key) {
                this.share_key = share_key;
            }

            public String getShare_val() {
                return share_val;
            }

            public void setShare_val(String share_val) {
                this.share_val = share_val;
            }

            public String getRule_rul() {
                return rule_rul;
            }

            public void setRule_rul(String rule_rul) {
                this.rule_rul = rule_rul;
            }

            public String getBottom_text() {
                return bottom_text;
            }

            public void setBottom_text(String bottom_text) {
                this.bottom_text = bottom_text;
            }

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }
        }
    }
}
