/*
 * Holds the result of a login as status, msg and one DataBean of four Strings: auth_token, id,
 * mobile and unionid. The bean only stores these values; it does no saving, checking or expiry.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * mine/user_login and mine/oauth_login response.
 */
public class LoginEntity implements Serializable {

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

    /**
     * Each field is independent and may be null on its own, so a caller that needs both auth_token
     * and id has to check each. Because the class implements Serializable, auth_token goes into
     * any serialized copy of the object.
     */
    public static class DataBean implements Serializable {

        private String auth_token;
        private String id;
        private String mobile;
        private String unionid;

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
