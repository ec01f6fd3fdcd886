/*
 * Carries the payment response: a status and message plus a data block holding an Alipay order
 * string and the fields of a WeChat prepay. All types are plain Serializable beans with no logic,
 * so a field never set stays null, or 0 for status.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * shop_cart/order_payment response: the Alipay order string or the WeChat prepay fields.
 */
public class PaymentEntity implements Serializable {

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
     * Payment details. The getter and setter names keep the underscores of the field names, and
     * nothing here checks which of the two fields is set.
     */
    public static class DataBean implements Serializable {

        private String alipay_signature;
        private WechatPrepayBean wechat_prepay;

        public String getAlipay_signature() {
            return alipay_signature;
        }

        public void setAlipay_signature(String alipay_signature) {
            this.alipay_signature = alipay_signature;
        }

        public WechatPrepayBean getWechat_prepay() {
            return wechat_prepay;
        }

        public void setWechat_prepay(WechatPrepayBean wechat_prepay) {
            this.wechat_prepay = wechat_prepay;
        }

        /**
         * WeChat prepay fields, all kept as strings, timestamp included, so a caller that needs a
         * number must parse it and handle null.
         */
        public static class WechatPrepayBean implements Serializable {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String nonce_str;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNonce_str() {
                return nonce_str;
            }

            public void setNonce_str(String nonce_str) {
                this.nonce_str = nonce_str;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
