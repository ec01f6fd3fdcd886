/*
 * Turns an order-details JSON response into a tree of plain objects. The outer object carries a
 * status code and a message, and wraps one DataBean. DataBean holds order-wide amounts, the
 * recipient's details, two sub-order blocks (GpBean and CnBean) and the coupon and discount lists.
 * Each sub-order block has its own product list. Every class has a static objectFromData that
 * passes a new Gson, the JSON text and its own class to NBSGsonInstrumentation.fromJson and
 * returns the result. Gson fills fields by matching JSON keys to field names, so the getters and
 * setters serve only callers, and each parse builds a fresh tree with no shared state.
 */
package com.dranevia.entity;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Order details response: status, message and the order data.
 */
@NBSInstrumented
public class OrderDetailsEntity {
    /**
     * Holds the whole order body. It stays null when the response has no data key or has data set
     * to JSON null, so callers must check it before chaining calls such as
     * getData().getOrder_id().
     */
    private DataBean data;
    /**
     * No annotation renames it, so the JSON key must be exactly msg. Gson binds by field name, and
     * a renamed field would silently stay null.
     */
    private  String msg;
    /**
     * A primitive int, so a response without a status key leaves it at 0. A status of 0 therefore
     * cannot be told apart from a missing field. Gson also reads a quoted number here, so "1" and
     * 1 both give 1.
     */
    private int status;

    /**
     * Expects the full response, wrapper included, and not just the data body. A new Gson is built
     * on every call. Malformed JSON, or a status that is not a whole number, makes Gson throw
     * JsonSyntaxException. Nothing here catches it, so the exception reaches the caller.
     */
    public static OrderDetailsEntity objectFromData(String str) {

        return NBSGsonInstrumentation.fromJson(new Gson(), str, OrderDetailsEntity.class);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Gson does not call this setter when parsing, because it writes fields directly. The setter
     * only matters for code that builds or changes an entity by hand.
     */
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
     * Declared static so that Gson can create it without an enclosing OrderDetailsEntity. A
     * non-static inner class would need an outer instance, and Gson could not build it in the
     * usual way.
     */
    @NBSInstrumented
    public static class DataBean {
        /**
         * The first sub-order block. It is null when its key is missing, and it is read
         * independently of cn, so either one, both or neither may be present in a given response.
         */
        private GpBean gp;
        /**
         * The second sub-order block, with the same shape of fields as gp. Its prod_cnt is typed
         * differently from gp's, and that changes how callers read it.
         */
        private CnBean cn;
        /**
         * This and the other money fields down to kjt_shipping_fee are strings. Gson copies
         * numbers into them as text, so JSON 12.5 becomes "12.5". Any arithmetic needs the caller
         * to parse them first, and nothing here checks their format.
         */
        private String prod_price_cnt;
        private String discount_amount_cnt;
        private String tariff_fee;
        private String order_amount_cnt;
        private String gp_shipping_fee;
        private String kjt_shipping_fee;
        /**
         * Stays null, not empty, when the key is missing. Callers that loop over it need a null
         * check.
         */
        private List<OrderCouponBean> order_coupon;
        /**
         * Follows the same null-when-absent rule as order_coupon. Each element becomes a
         * DiscountListBean built by Gson from one array entry.
         */
        private List<DiscountListBean> discount_list;
        private String transport_mode;
        private String gb_info;
        private String gb_share_url;
        /**
         * Both order_id and order_sn are kept as strings, so a numeric id in the JSON comes
         * through as its text form without any rounding.
         */
        private String order_id;
        private String order_sn;
        private String ctime;
        private String opt_cancel_status;
        private String jp_jl_shipping_total;
        private String opt_cancel;
        /**
         * Kept as text, whereas order_num_status just below is an int. The two are read
         * differently, and only the int one defaults to 0 when absent.
         */
        private String order_status;
        private String ua_id;
        private String consignee;
        private String mobile;
        private String id_card;
        private String address;
        /**
         * A primitive int, so a missing key gives 0. A value such as 2.5 cannot be read as an int,
         * and Gson then throws JsonSyntaxException for the whole parse.
         */
        private int order_num_status;
        private String order_sub;
        private String prod_price_text;

        /**
         * Parses only the data body, a JSON object whose keys are the fields of this class.
         * Passing the full response would leave most fields null, since its top-level keys are
         * status, msg and data.
         */
        public static DataBean objectFromData(String str) {

            return NBSGsonInstrumentation.fromJson(new Gson(), str, DataBean.class);
        }

        public String getGb_info() {
            return gb_info;
        }

        public void setGb_info(String gb_info) {
            this.gb_info = gb_info;
        }

        public String getTransport_mode() {
            return transport_mode;
        }

        public void setTransport_mode(String transport_mode) {
            this.transport_mode = transport_mode;
        }

        public String getGb_share_url() {
            return gb_share_url;
        }

        public void setGb_share_url(String gb_share_url) {
            this.gb_share_url = gb_share_url;
        }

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getOpt_cancel_status() {
            return opt_cancel_status;
        }

        public void setOpt_cancel_status(String opt_cancel_status) {
            this.opt_cancel_status = opt_cancel_status;
        }

        public String getJp_jl_shipping_total() {
            return jp_jl_shipping_total;
        }

        public void setJp_jl_shipping_total(String jp_jl_shipping_total) {
            this.jp_jl_shipping_total = jp_jl_shipping_total;
        }

        public String getOpt_cancel() {
            return opt_cancel;
        }

        public void setOpt_cancel(String opt_cancel) {
            this.opt_cancel = opt_cancel;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getUa_id() {
            return ua_id;
        }

        public void setUa_id(String ua_id) {
            this.ua_id = ua_id;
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

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns 0 both for an explicit 0 in the JSON and for a missing key, because the field is
         * a primitive.
         */
        public int getOrder_num_status() {
            return order_num_status;
        }

        public void setOrder_num_status(int order_num_status) {
            this.order_num_status = order_num_status;
        }

        public String getOrder_sub() {
            return order_sub;
        }

        public void setOrder_sub(String order_sub) {
            this.order_sub = order_sub;
        }

        public String getProd_price_text() {
            return prod_price_text;
        }

        public void setProd_price_text(String prod_price_text) {
            this.prod_price_text = prod_price_text;
        }

        public GpBean getGp() {
            return gp;
        }

        public void setGp(GpBean gp) {
            this.gp = gp;
        }

        public CnBean getCn() {
            return cn;
        }

        public void setCn(CnBean cn) {
            this.cn = cn;
        }

        public String getProd_price_cnt() {
            return prod_price_cnt;
        }

        public void setProd_price_cnt(String prod_price_cnt) {
            this.prod_price_cnt = prod_price_cnt;
        }

        public String getTariff_fee() {
            return tariff_fee;
        }

        public void setTariff_fee(String tariff_fee) {
            this.tariff_fee = tariff_fee;
        }

        public String getDiscount_amount_cnt() {
            return discount_amount_cnt;
        }

        public void setDiscount_amount_cnt(String discount_amount_cnt) {
            this.discount_amount_cnt = discount_amount_cnt;
        }

        public String getOrder_amount_cnt() {
            return order_amount_cnt;
        }

        public void setOrder_amount_cnt(String order_amount_cnt) {
            this.order_amount_cnt = order_amount_cnt;
        }

        public String getGp_shipping_fee() {
            return gp_shipping_fee;
        }

        public void setGp_shipping_fee(String gp_shipping_fee) {
            this.gp_shipping_fee = gp_shipping_fee;
        }

        public String getKjt_shipping_fee() {
            return kjt_shipping_fee;
        }

        public void setKjt_shipping_fee(String kjt_shipping_fee) {
            this.kjt_shipping_fee = kjt_shipping_fee;
        }

        /**
         * Returns the stored list itself, with no copy. Changes a caller makes to the list are
         * seen by every later reader of this DataBean.
         */
        public List<OrderCouponBean> getOrder_coupon() {
            return order_coupon;
        }

        /**
         * Stores the given list reference as it is, so later changes the caller makes to that list
         * show through getOrder_coupon.
         */
        public void setOrder_coupon(List<OrderCouponBean> order_coupon) {
            this.order_coupon = order_coupon;
        }

        public List<DiscountListBean> getDiscount_list() {
            return discount_list;
        }

        public void setDiscount_list(List<DiscountListBean> discount_list) {
            this.discount_list = discount_list;
        }
        /**
         * Static for the same reason as DataBean. Its fields nearly mirror CnBean, but the two
         * classes share no type, so code written for one does not accept the other.
         */
        @NBSInstrumented
        public static class GpBean {
            /**
             * This block total, like tariff_fee below it, is text, and callers must parse it
             * before comparing or adding it to the order-wide amounts.
             */
            private String prod_total_price;
            private String tariff_fee;
            private String ctime;
            private String order_status;
            private String order_type_status;
            private String order_type;
            private String opt_receipt_status;
            private String opt_receipt;
            private String opt_sign;
            private String opt_sign_status;
            /**
             * A String here, unlike CnBean's int prod_cnt. JSON 3 arrives as "3", and a missing
             * key gives null rather than 0.
             */
            private String prod_cnt;
            private String sub_order_sn;
            private String tracking_desc;
            /**
             * Its elements are GpBean.ProdListBean, a class of its own. A list from CnBean cannot
             * be assigned here even though the fields match.
             */
            private List<ProdListBean> prod_list;

            /**
             * Parses a JSON object holding one gp block on its own. The result is a separate
             * GpBean that is not linked to any DataBean.
             */
            public static GpBean objectFromData(String str) {

                return NBSGsonInstrumentation.fromJson(new Gson(), str, GpBean.class);
            }

            public String getProd_total_price() {
                return prod_total_price;
            }

            public void setProd_total_price(String prod_total_price) {
                this.prod_total_price = prod_total_price;
            }

            public String getTariff_fee() {
                return tariff_fee;
            }

            public void setTariff_fee(String tariff_fee) {
                this.tariff_fee = tariff_fee;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_type_status() {
                return order_type_status;
            }

            public void setOrder_type_status(String order_type_status) {
                this.order_type_status = order_type_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getOpt_receipt_status() {
                return opt_receipt_status;
            }

            public void setOpt_receipt_status(String opt_receipt_status) {
                this.opt_receipt_status = opt_receipt_status;
            }

            public String getOpt_receipt() {
                return opt_receipt;
            }

            public void setOpt_receipt(String opt_receipt) {
                this.opt_receipt = opt_receipt;
            }

            public String getOpt_sign() {
                return opt_sign;
            }

            public void setOpt_sign(String opt_sign) {
                this.opt_sign = opt_sign;
            }

            public String getOpt_sign_status() {
                return opt_sign_status;
            }

            public void setOpt_sign_status(String opt_sign_status) {
                this.opt_sign_status = opt_sign_status;
            }

            public String getProd_cnt() {
                return prod_cnt;
            }

            public void setProd_cnt(String prod_cnt) {
                this.prod_cnt = prod_cnt;
            }

            public String getSub_order_sn() {
                return sub_order_sn;
            }

            public void setSub_order_sn(String sub_order_sn) {
                this.sub_order_sn = sub_order_sn;
            }

            public String getTracking_desc() {
                return tracking_desc;
            }

            public void setTracking_desc(String tracking_desc) {
                this.tracking_desc = tracking_desc;
            }

            public List<ProdListBean> getProd_list() {
                return prod_list;
            }

            public void setProd_list(List<ProdListBean> prod_list) {
                this.prod_list = prod_list;
            }
            /**
             * Nested in GpBean and distinct from CnBean.ProdListBean despite identical fields.
             * Changing the fields of one does not change the other, so keep both in step if the
             * JSON changes.
             */
            @NBSInstrumented
            public static class ProdListBean {
                private String prod_id;
                private String c_name;
                /**
                 * This field, prod_price and buy_num are all strings. For example, a JSON buy_num
                 * of 2 is stored as "2", and a caller needs to parse it before multiplying by the
                 * parsed price.
                 */
                private String weight;
                private String prod_price;
                private String buy_num;
                private String spec1_val;
                private String spec2_val;
                private String transport_mode;
                private String pic_url;
                private String logo_pic;
                private String channel_name;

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

                /**
                 * Parses one product object on its own, for example a single element taken from a
                 * raw prod_list array.
                 */
                public static ProdListBean objectFromData(String str) {

                    return NBSGsonInstrumentation.fromJson(new Gson(), str, ProdListBean.class);
                }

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

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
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

                public String getChannel_name() {
                    return channel_name;
                }

                public void setChannel_name(String channel_name) {
                    this.channel_name = channel_name;
                }
            }
        }
        /**
         * Static so that Gson can build it directly. It must keep the same JSON key names as the
         * cn object, because any field with no matching key stays null or 0.
         */
        @NBSInstrumented
        public static class CnBean {
            private String prod_total_price;
            private String tariff_fee;
            private String ctime;
            private String order_status;
            private String order_type_status;
            private String order_type;
            private String opt_receipt_status;
            private String opt_receipt;
            private String opt_sign_status;
            private String opt_sign;
            private String sub_order_sn;
            private String tracking_desc;
            /**
             * A primitive int, unlike GpBean's String prod_cnt. JSON 3 or "3" both give 3, a
             * missing key gives 0, and text such as "abc" makes Gson throw JsonSyntaxException.
             */
            private int prod_cnt;
            /**
             * Element type is CnBean.ProdListBean, so this list and gp's product list are kept and
             * typed apart.
             */
            private List<ProdListBean> prod_list;

            public String getProd_total_price() {
                return prod_total_price;
            }

            public void setProd_total_price(String prod_total_price) {
                this.prod_total_price = prod_total_price;
            }

            public String getTariff_fee() {
                return tariff_fee;
            }

            public void setTariff_fee(String tariff_fee) {
                this.tariff_fee = tariff_fee;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            /**
             * Parses a lone cn block, giving the same result as the cn field of a parsed DataBean,
             * but detached from any order.
             */
            public static CnBean objectFromData(String str) {

                return NBSGsonInstrumentation.fromJson(new Gson(), str, CnBean.class);
            }

            public String getOrder_type_status() {
                return order_type_status;
            }

            public void setOrder_type_status(String order_type_status) {
                this.order_type_status = order_type_status;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getOpt_receipt_status() {
                return opt_receipt_status;
            }

            public void setOpt_receipt_status(String opt_receipt_status) {
                this.opt_receipt_status = opt_receipt_status;
            }

            public String getOpt_receipt() {
                return opt_receipt;
            }

            public void setOpt_receipt(String opt_receipt) {
                this.opt_receipt = opt_receipt;
            }

            public String getOpt_sign_status() {
                return opt_sign_status;
            }

            public void setOpt_sign_status(String opt_sign_status) {
                this.opt_sign_status = opt_sign_status;
            }

            public String getOpt_sign() {
                return opt_sign;
            }

            public void setOpt_sign(String opt_sign) {
                this.opt_sign = opt_sign;
            }

            /**
             * Returns 0 when the count was absent. Code that moves between gp and cn counts must
             * handle String here versus int there.
             */
            public int getProd_cnt() {
                return prod_cnt;
            }

            public void setProd_cnt(int prod_cnt) {
                this.prod_cnt = prod_cnt;
            }

            public String getSub_order_sn() {
                return sub_order_sn;
            }

            public void setSub_order_sn(String sub_order_sn) {
                this.sub_order_sn = sub_order_sn;
            }

            public String getTracking_desc() {
                return tracking_desc;
            }

            public void setTracking_desc(String tracking_desc) {
                this.tracking_desc = tracking_desc;
            }

            public List<ProdListBean> getProd_list() {
                return prod_list;
            }

            public void setProd_list(List<ProdListBean> prod_list) {
                this.prod_list = prod_list;
            }
            /**
             * Nested in CnBean and separate from the product class in GpBean. Gson picks the right
             * one from the declared element type of CnBean.prod_list.
             */
            @NBSInstrumented
            public static class ProdListBean {
                private String prod_id;
                private String c_name;
                private String weight;
                private String prod_price;
                private String buy_num;
                private String spec1_val;
                private String spec2_val;
                private String transport_mode;
                private String pic_url;
                private String logo_pic;
                private String channel_name;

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

                /**
                 * Builds a CnBean.ProdListBean, so the result can be added to CnBean.prod_list but
                 * not to GpBean.prod_list.
                 */
                public static ProdListBean objectFromData(String str) {

                    return NBSGsonInstrumentation.fromJson(new Gson(), str, ProdListBean.class);
                }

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

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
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

                public String getChannel_name() {
                    return channel_name;
                }

                public void setChannel_name(String channel_name) {
                    this.channel_name = channel_name;
                }
            }
        }
        /**
         * One coupon applied to the order. Instances come from the order_coupon array, or from
         * objectFromData given a single coupon object.
         */
        @NBSInstrumented
        public static class OrderCouponBean {
            private String simple_title;
            /**
             * The key stays coupon_price, because Gson binds by this field name, not by the
             * getter's camel-case name.
             */
            private String coupon_price;

            public static OrderCouponBean objectFromData(String str) {

                return NBSGsonInstrumentation.fromJson(new Gson(), str, OrderCouponBean.class);
            }

            public String getSimple_title() {
                return simple_title;
            }

            public void setSimple_title(String simple_title) {
                this.simple_title = simple_title;
            }

            /**
             * The accessor name differs from the field. Renaming the accessor does not affect
             * parsing, but renaming the field would leave every parsed coupon price null.
             */
            public String getCouponPrice() {
                return coupon_price;
            }

            public void setCouponPrice(String coupon_price) {
                this.coupon_price = coupon_price;
            }
        }
        /**
         * One entry of discount_list. All three fields are text, and each is null when its key is
         * missing.
         */
        @NBSInstrumented
        public static class DiscountListBean {
            private String name;
            private String show_title;
            /**
             * Held as text, so an amount such as 5 arrives as "5" and must be parsed before use.
             */
            private String amount;

            /**
             * Parses a single discount object. A JSON array passed here is not a valid object for
             * this class, and Gson throws JsonSyntaxException.
             */
            public static DiscountListBean objectFromData(String str) {

                return NBSGsonInstrumentation.fromJson(new Gson(), str, DiscountListBean.class);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShow_title() {
                return show_title;
            }

            public void setShow_title(String show_title) {
                this.show_title = show_title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
