/*
 * Holds an address-list reply. status and msg wrap data, whose result list holds one ResultBean
 * per address, with consignee, mobile, address, id_card and the default flag. All levels are
 * Serializable, and a Gson annotation maps a key that cannot be a Java name.
 */
package com.dranevia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * mine/address_list response.
 */
public class AddressEntity implements Serializable {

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
         * Null until set; the list is returned as held, not copied.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One address; every field is a String, with no validation or format checks.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String consignee;
            private String mobile;
            private String address;
            private String id_card;
            /**
             * default is a Java keyword, so Gson maps the key default onto defaultX. Renaming the
             * field keeps the mapping, but without the annotation Gson would look for defaultX and
             * leave the value unread.
             */
            @SerializedName("default")
            private String defaultX;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }
        }
    }
}
