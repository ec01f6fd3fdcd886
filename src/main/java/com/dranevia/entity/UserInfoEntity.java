/*
 * Holds one parsed user-info reply as a status code, a message and a DataBean, and DataBean holds
 * the profile strings, seven int counters and a nested share-settings bean. Every class here is a
 * Serializable holder with one getter and setter per field and no logic or checks. An unset int
 * reads as 0 and an unset String or bean reads as null, so callers test for null before reading
 * through getData() or getApp_share().
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * mine/get_userinfo response: the user and the counters of the "my" page.
 */
public class UserInfoEntity implements Serializable {

    /**
     * No status value is interpreted here; callers decide which values mean success, and a reply
     * without this field leaves it at 0.
     */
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

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean show up
     * in this object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Profile and counter payload; no setter derives, checks or updates any other field, so each
     * value is exactly what was last set.
     */
    public static class DataBean implements Serializable {

        private String nickname;
        private String avatar;
        private String mobile;
        private String gender;
        private String birthday;
        private String password;
        /**
         * score is kept as a String, unlike the int totals below, so any arithmetic needs a parse
         * first, and Integer.parseInt throws on null or non-numeric text.
         */
        private String score;
        /**
         * The seven int totals from here down default to 0 when never set, so a 0 reads the same
         * whether the count was zero or missing.
         */
        private int prod_total;
        private int catalog_total;
        private int topic_total;
        /**
         * not_pay_total, wait_total, already_total and finish_total are four separate counters;
         * nothing here keeps them consistent with each other or with any sum.
         */
        private int not_pay_total;
        private int wait_total;
        private int already_total;
        private int finish_total;
        /**
         * coupons_total is a String although the other totals are int, so it is shown or compared
         * as text unless parsed first.
         */
        private String coupons_total;
        private String kf_status;
        private String service_hotline;
        private String ytp_unionid;
        /**
         * kf_status, service_hotline and app_share also appear in UserInfoNoEntity.DataBean, but
         * the share bean there is a different class, so values move between the two only field by
         * field.
         */
        private AppShareBean app_share;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getProd_total() {
            return prod_total;
        }

        public void setProd_total(int prod_total) {
            this.prod_total = prod_total;
        }

        public int getCatalog_total() {
            return catalog_total;
        }

        public void setCatalog_total(int catalog_total) {
            this.catalog_total = catalog_total;
        }

        public int getTopic_total() {
            return topic_total;
        }

        public void setTopic_total(int topic_total) {
            this.topic_total = topic_total;
        }

        public int getNot_pay_total() {
            return not_pay_total;
        }

        public void setNot_pay_total(int not_pay_total) {
            this.not_pay_total = not_pay_total;
        }

        public int getWait_total() {
            return wait_total;
        }

        public void setWait_total(int wait_total) {
            this.wait_total = wait_total;
        }

        public int getAlready_total() {
            return already_total;
        }

        public void setAlready_total(int already_total) {
            this.already_total = already_total;
        }

        public int getFinish_total() {
            return finish_total;
        }

        public void setFinish_total(int finish_total) {
            this.finish_total = finish_total;
        }

        public String getCoupons_total() {
            return coupons_total;
        }

        public void setCoupons_total(String coupons_total) {
            this.coupons_total = coupons_total;
        }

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

        public String getYtp_unionid() {
            return ytp_unionid;
        }

        public void setYtp_unionid(String ytp_unionid) {
            this.ytp_unionid = ytp_unionid;
        }

        public AppShareBean getApp_share() {
            return app_share;
        }

        public void setApp_share(AppShareBean app_share) {
            this.app_share = app_share;
        }

        /**
         * Share settings nested in the reply; besides the five fields it shares by name with
         * UserInfoNoEntity's share bean, it also carries img_url, title, desc and url.
         */
        public static class AppShareBean implements Serializable {

            /**
             * Every field of this bean is a String and stays null until its setter runs.
             */
            private String share_key;
            private String share_val;
            private String img_url;
            private String title;
            private String desc;
            private String url;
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

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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
