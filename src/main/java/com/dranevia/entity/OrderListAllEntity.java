/*
 * Decodes an order-list reply whose data is itself a list of DataBean orders, not an object
 * wrapping a result list, so callers iterate getData() directly. Each order carries its own id,
 * serial number and status, separate cn and jp sub-order numbers and statuses, and two product
 * lists that share the ProdListBean row type. Every value is a String or a list and nothing is
 * derived, so status meanings are left to the caller and absent lists stay null.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * my_order/order_list_* response: one row per order.
 */
public class OrderListAllEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Null when never set, which is distinct from an empty list; a caller that loops without
     * checking throws NullPointerException.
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

    public static class DataBean implements Serializable {

        /**
         * order_id and order_sn are independent strings, and no link between them is enforced
         * here.
         */
        private String order_id;
        private String order_sn;
        /**
         * Statuses are strings, not enums, so any value is accepted unchanged and comparisons must
         * use equals.
         */
        private String order_status;
        private String pay_money;
        private String confirm_time;
        /**
         * The cn and jp pairs sit beside the main order_sn and order_status, and any of these six
         * fields can be null without affecting the others.
         */
        private String cn_order_sn;
        private String cn_order_status;
        private String jp_order_sn;
        private String jp_order_status;
        /**
         * Plain text; any structure inside it is not parsed here.
         */
        private String gb_info;
        /**
         * new_prod_list and prod_list share ProdListBean but are separate lists. Setting one never
         * fills the other, and either can be null while the other is set.
         */
        private List<ProdListBean> new_prod_list;
        private List<ProdListBean> prod_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getCn_order_sn() {
            return cn_order_sn;
        }

        public void setCn_order_sn(String cn_order_sn) {
            this.cn_order_sn = cn_order_sn;
        }

        public String getCn_order_status() {
            return cn_order_status;
        }

        public void setCn_order_status(String cn_order_status) {
            this.cn_order_status = cn_order_status;
        }

        public String getJp_order_sn() {
            return jp_order_sn;
        }

        public void setJp_order_sn(String jp_order_sn) {
            this.jp_order_sn = jp_order_sn;
        }

        public String getJp_order_status() {
            return jp_order_status;
        }

        public void setJp_order_status(String jp_order_status) {
            this.jp_order_status = jp_order_status;
        }

        public String getGb_info() {
            return gb_info;
        }

        public void setGb_info(String gb_info) {
            this.gb_info = gb_info;
        }

        public List<ProdListBean> getNew_prod_list() {
            return new_prod_list;
        }

        public void setNew_prod_list(List<ProdListBean> new_prod_list) {
            this.new_prod_list = new_prod_list;
        }

        public List<ProdListBean> getProd_list() {
            return prod_list;
        }

        public void setProd_list(List<ProdListBean> prod_list) {
            this.prod_list = prod_list;
        }

        /**
         * Eleven string fields per product row, Serializable so it can be written out inside an
         * order. Price and quantity are text, so a line total from prod_price "9.90" and buy_num
         * "3" is 29.70 only after both are parsed.
         */
        public static class ProdListBean implements Serializable {

            private String prod_id;
            private String c_name;
            private String pic_url;
            private String logo_pic;
            private String prod_price;
            private String buy_num;
            /**
             * Text only, and no unit is recorded anywhere in this class.
             */
            private String weight;
            private String spec1_val;
            private String spec2_val;
            private String transport_mode;
            private String channel_name;

            public String getProd_id() {
                return prod_id;
            }

            public void setProd_id(String prod_id) {
                this.prod_id = prod_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getLogo_pic() {
                return logo_pic;
            }

            public void setLogo_pic(String logo_pic) {
                this.logo_pic = logo_pic;
            }

            public String getProd_price() {
                return prod_price;
            }

            public void setProd_price(String prod_price) {
                this.prod_price = prod_price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(String buy_num) {
                this.buy_num = buy_num;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getSpec1_val() {
                return spec1_val;
            }

            public void setSpec1_val(String spec1_val) {
                this.spec1_val = spec1_val;
            }

            public String getSpec2_val() {
                return spec2_val;
            }

            public void setSpec2_val(String spec2_val) {
                this.spec2_val = spec2_val;
            }

            public String getTransport_mode() {
                return transport_mode;
            }

            public void setTransport_mode(String transport_mode) {
                this.transport_mode = transport_mode;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }
        }
    }
}
