/*
 * Holds a single-address reply: status and msg wrap a data object. That object has consignee,
 * id_card, mobile, province_name, city_name, address, zipcode, two card image fields, and
 * province, city and district fields. The classes are Serializable, so the reply can be serialized
 * as a whole.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * mine/address_one response.
 */
public class AddressOneEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Null until set; check it before reading any address field.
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
         * Every field is a String with no checks, so empty and null values both pass through.
         */
        private String consignee;
        private String id_card;
        private String mobile;
        private String province_name;
        private String city_name;
        private String address;
        private String zipcode;
        /**
         * card_image_z and card_image_f are stored as given; nothing here loads or checks them.
         */
        private String card_image_z;
        private String card_image_f;
        /**
         * province, city and district have getters only, so nothing in this class writes them.
         * They hold values only if code sets the fields directly, such as reflective
         * deserialization, and are null otherwise.
         */
        private String province;
        private String city;
        private String district;

        /**
         * Unlike province_name, province has no setter, so it cannot be changed through these
         * accessors.
         */
        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getCard_image_z() {
            return card_image_z;
        }

        public void setCard_image_z(String card_image_z) {
            this.card_image_z = card_image_z;
        }

        public String getCard_image_f() {
            return card_image_f;
        }

        public void setCard_image_f(String card_image_f) {
            this.card_image_f = card_image_f;
        }
    }
}
