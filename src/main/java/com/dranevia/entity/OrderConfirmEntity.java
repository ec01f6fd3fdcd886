/*
 * Models the order preview returned before checkout: totals and counts as strings, one tax block,
 * shipping and discount lists, the delivery address, two parallel product groups cn and jp, and
 * the lists of coupons and transport options. All classes are passive beans; nothing computes or
 * cross-checks totals, so cart_prod_num and cart_total_price are whatever was set, independent of
 * the group counts and item prices. The jp group's item class extends the cn group's and adds two
 * fields, so code written for cn items also accepts jp items.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * shop_cart/confirm_order response: the order preview of the selected cart lines.
 */
public class OrderConfirmEntity implements Serializable {

    /**
     * Primitive, so a value that was never set reads as 0; it is the only field here that needs no
     * parsing.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds eleven top-level fields. Each non-String one is a nested bean or list that can be null
     * on its own, so each branch needs its own null check before use.
     */
    public static class DataBean implements Serializable {

        /**
         * The three totals are kept as strings and none is derived from another or from the item
         * lines. A caller that parses them, for example new BigDecimal("12.50"), gets exactly the
         * stored figure, while a blank string throws NumberFormatException at that parse.
         */
        private String cart_total_price;
        private String cart_prod_total_price;
        private String cart_prod_num;
        /**
         * A single object, not a list, so there is one tax entry per preview, while shipping and
         * discount are lists that can hold several rows.
         */
        private CartTaxBean cart_tax;
        private List<CartShippingBean> cart_shipping;
        private List<CartDiscountBean> cart_discount;
        /**
         * A single address object; when it is null the preview carries no address, and callers
         * must not dereference it.
         */
        private UserAddressBean user_address;
        /**
         * cn and jp are separate objects of separate types even though their first four fields
         * match, and either can be null without the other being affected.
         */
        private CnBean cn;
        private JpBean jp;
        /**
         * Coupons and transport options each carry their own is_selected string. Nothing here
         * limits selection to one entry, so a caller picking the active one must handle zero or
         * several selected rows.
         */
        private List<CartCouponsBean> cart_coupons;
        private List<TransportInfoBean> transport_info;

        public String getCart_total_price() {
            return cart_total_price;
        }

        public void setCart_total_price(String cart_total_price) {
            this.cart_total_price = cart_total_price;
        }

        public String getCart_prod_total_price() {
            return cart_prod_total_price;
        }

        public void setCart_prod_total_price(String cart_prod_total_price) {
            this.cart_prod_total_price = cart_prod_total_price;
        }

        public String getCart_prod_num() {
            return cart_prod_num;
        }

        public void setCart_prod_num(String cart_prod_num) {
            this.cart_prod_num = cart_prod_num;
        }

        public CartTaxBean getCart_tax() {
            return cart_tax;
        }

        public void setCart_tax(CartTaxBean cart_tax) {
            this.cart_tax = cart_tax;
        }

        public List<CartShippingBean> getCart_shipping() {
            return cart_shipping;
        }

        public void setCart_shipping(List<CartShippingBean> cart_shipping) {
            this.cart_shipping = cart_shipping;
        }

        public List<CartDiscountBean> getCart_discount() {
            return cart_discount;
        }

        public void setCart_discount(List<CartDiscountBean> cart_discount) {
            this.cart_discount = cart_discount;
        }

        public UserAddressBean getUser_address() {
            return user_address;
        }

        public void setUser_address(UserAddressBean user_address) {
            this.user_address = user_address;
        }

        public CnBean getCn() {
            return cn;
        }

        public void setCn(CnBean cn) {
            this.cn = cn;
        }

        public JpBean getJp() {
            return jp;
        }

        public void setJp(JpBean jp) {
            this.jp = jp;
        }

        public List<CartCouponsBean> getCart_coupons() {
            return cart_coupons;
        }

        public void setCart_coupons(List<CartCouponsBean> cart_coupons) {
            this.cart_coupons = cart_coupons;
        }

        public List<TransportInfoBean> getTransport_info() {
            return transport_info;
        }

        public void setTransport_info(List<TransportInfoBean> transport_info) {
            this.transport_info = transport_info;
        }

        /**
         * Three strings with no arithmetic between tax and minus_tax; any combined figure has to
         * be worked out by the caller after parsing both.
         */
        public static class CartTaxBean implements Serializable {

            private String tax;
            private String info;
            private String minus_tax;

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getMinus_tax() {
                return minus_tax;
            }

            public void setMinus_tax(String minus_tax) {
                this.minus_tax = minus_tax;
            }
        }

        /**
         * One shipping row whose fee is text. Summing rows needs parsing first: "5.00" and "3.50"
         * give 8.50 only after conversion, while string concatenation would give "5.003.50".
         */
        public static class CartShippingBean implements Serializable {

            private String name;
            private String info;
            private String fee;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }

        /**
         * amount is stored as text and no sign convention is enforced, so a caller applying it to
         * a total must parse it and decide the sign itself.
         */
        public static class CartDiscountBean implements Serializable {

            private String name;
            private String show_title;
            private String amount;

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

        /**
         * All five values, including mobile and id_card, are stored exactly as received, with no
         * formatting or masking applied here.
         */
        public static class UserAddressBean implements Serializable {

            private String ua_id;
            private String consignee;
            private String mobile;
            private String id_card;
            private String address;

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
        }

        /**
         * Groups a set of cart lines under its own title, discount and count. Its cart_prod_num is
         * a separate field from DataBean's field of the same name, and nothing keeps either of
         * them in agreement with the size of items.
         */
        public static class CnBean implements Serializable {

            private String title;
            private String discount;
            private String cart_prod_num;
            private List<ItemsBean> items;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getCart_prod_num() {
                return cart_prod_num;
            }

            public void setCart_prod_num(String cart_prod_num) {
                this.cart_prod_num = cart_prod_num;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Eight string fields per line. JpBean.ItemsBean inherits all of them, so adding a
             * field here also adds it to jp items and changes the serialized form of both classes.
             */
            public static class ItemsBean implements Serializable {

                private String prod_image;
                private String prod_name;
                private String prod_weight;
                /**
                 * prod_price and prod_number are both text, so a line total such as "19.90" times
                 * "2" equals 39.80 only after both are parsed.
                 */
                private String prod_price;
                private String prod_number;
                private String spec1_val;
                private String spec2_val;
                private String transport_mode;

                public String getProd_image() {
                    return prod_image;
                }

                public void setProd_image(String prod_image) {
                    this.prod_image = prod_image;
                }

                public String getProd_name() {
                    return prod_name;
                }

                public void setProd_name(String prod_name) {
                    this.prod_name = prod_name;
                }

                public String getProd_weight() {
                    return prod_weight;
                }

                public void setProd_weight(String prod_weight) {
                    this.prod_weight = prod_weight;
                }

                public String getProd_price() {
                    return prod_price;
                }

                public void setProd_price(String prod_price) {
                    this.prod_price = prod_price;
                }

                public String getProd_number() {
                    return prod_number;
                }

                public void setProd_number(String prod_number) {
                    this.prod_number = prod_number;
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
            }
        }

        /**
         * Has the same first four fields as CnBean but is a distinct class, so a CnBean variable
         * cannot hold it.
         */
        public static class JpBean implements Serializable {

            private String title;
            private String discount;
            private String cart_prod_num;
            /**
             * Inside this class the simple name ItemsBean resolves to JpBean.ItemsBean, not
             * CnBean.ItemsBean, which is why this list holds the subclass.
             */
            private List<ItemsBean> items;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getCart_prod_num() {
                return cart_prod_num;
            }

            public void setCart_prod_num(String cart_prod_num) {
                this.cart_prod_num = cart_prod_num;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Extending the cn item makes every inherited getter work on jp items and lets a
             * JpBean.ItemsBean be passed wherever a CnBean.ItemsBean is expected. It is
             * Serializable through that superclass, and Java serialization writes the inherited
             * fields before these two.
             */
            public static class ItemsBean extends CnBean.ItemsBean {

                private String prod_id;
                private String logo_pic;

                public String getProd_id() {
                    return prod_id;
                }

                public void setProd_id(String prod_id) {
                    this.prod_id = prod_id;
                }

                public String getLogo_pic() {
                    return logo_pic;
                }

                public void setLogo_pic(String logo_pic) {
                    this.logo_pic = logo_pic;
                }
            }
        }

        /**
         * Ten string fields. Flags such as is_selected and is_use are text rather than booleans,
         * so tests must use equals, and calling it on a literal, as in "x".equals(flag), avoids a
         * NullPointerException when the flag is null.
         */
        public static class CartCouponsBean implements Serializable {

            private String id;
            private String is_selected;
            private String is_use;
            private String business_type;
            private String use_rulse;
            /**
             * Both are text, so any numeric comparison must parse them first: compared as strings,
             * "100" sorts before "20".
             */
            private String r_condition;
            private String r_value;
            private String simple_title;
            /**
             * The two times are raw strings; nothing here parses them or checks that one comes
             * before the other.
             */
            private String use_start_time;
            private String use_end_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(String is_selected) {
                this.is_selected = is_selected;
            }

            public String getIs_use() {
                return is_use;
            }

            public void setIs_use(String is_use) {
                this.is_use = is_use;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public String getUse_rulse() {
                return use_rulse;
            }

            public void setUse_rulse(String use_rulse) {
                this.use_rulse = use_rulse;
            }

            public String getR_condition() {
                return r_condition;
            }

            public void setR_condition(String r_condition) {
                this.r_condition = r_condition;
            }

            public String getR_value() {
                return r_value;
            }

            public void setR_value(String r_value) {
                this.r_value = r_value;
            }

            public String getSimple_title() {
                return simple_title;
            }

            public void setSimple_title(String simple_title) {
                this.simple_title = simple_title;
            }

            public String getUse_start_time() {
                return use_start_time;
            }

            public void setUse_start_time(String use_start_time) {
                this.use_start_time = use_start_time;
            }

            public String getUse_end_time() {
                return use_end_time;
            }

            public void setUse_end_time(String use_end_time) {
                this.use_end_time = use_end_time;
            }
        }

        /**
         * One transport option with shipping_fee as text and is_selected as a string flag. Nothing
         * links these rows to the CartShippingBean list.
         */
        public static class TransportInfoBean implements Serializable {

            private String title;
            private String description;
            private String shipping_fee;
            private String is_selected;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(String is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
