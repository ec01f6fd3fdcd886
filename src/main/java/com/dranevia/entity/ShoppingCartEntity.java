/*
 * Holds the shopping cart: cart-wide totals and flags, a cn section with a flat item list, a jp
 * section whose items are grouped under titles, and a list of goods that can no longer be bought.
 * Both sections use one product row type, CnBean.ItemsBean, which the jp groups reach through the
 * empty subclass ItemsBean1, so a field added there shows up in both sections. Nothing here
 * computes or checks totals. Every amount and count is a string as set, and values never set stay
 * null.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * shop_cart/my_cart response: bonded (cn) and direct-mail (jp) sections and invalid goods.
 */
public class ShoppingCartEntity implements Serializable {

    private int status;
    private String msg;
    /**
     * Cart body. It is null until set, so callers must check it before reading a section.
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

    /**
     * Cart-wide values plus the two sections and the invalid goods. Any of cn, jp and
     * failure_goods may be null, and nothing here guards against it.
     */
    public static class DataBean implements Serializable {

        /**
         * Total for the whole cart as text. It is not summed from the sections here, so it only
         * matches them if the response makes it so.
         */
        private String cart_total_price;
        /**
         * Product count as text, not derived from the lists. Counting rows yourself means adding
         * cn's items to the items of every jp group; 2 cn rows plus jp groups of 1 and 3 rows
         * gives 6.
         */
        private String cart_prod_num;
        /**
         * Select-all flag as text. This class does not keep it in step with the is_selected of the
         * item rows.
         */
        private String chk_all;
        /**
         * Coupon display flag as text. The caller decides which values mean shown.
         */
        private String is_show_coupon;
        private CnBean cn;
        /**
         * Section whose items are groups, one level deeper than cn.
         */
        private JpBean jp;
        /**
         * Goods that cannot be bought, with a smaller row type than the section items.
         */
        private List<FailureGoodsBean> failure_goods;

        public String getCart_total_price() {
            return cart_total_price;
        }

        public void setCart_total_price(String cart_total_price) {
            this.cart_total_price = cart_total_price;
        }

        public String getCart_prod_num() {
            return cart_prod_num;
        }

        public void setCart_prod_num(String cart_prod_num) {
            this.cart_prod_num = cart_prod_num;
        }

        public String getChk_all() {
            return chk_all;
        }

        public void setChk_all(String chk_all) {
            this.chk_all = chk_all;
        }

        public String getIs_show_coupon() {
            return is_show_coupon;
        }

        public void setIs_show_coupon(String is_show_coupon) {
            this.is_show_coupon = is_show_coupon;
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

        public List<FailureGoodsBean> getFailure_goods() {
            return failure_goods;
        }

        public void setFailure_goods(List<FailureGoodsBean> failure_goods) {
            this.failure_goods = failure_goods;
        }

        /**
         * Section summary with its own title, discount, product total, tax total and coupon
         * amount, all strings, followed by the item rows. The totals are not summed from the rows
         * here.
         */
        public static class CnBean implements Serializable {

            private String title;
            private String discount;
            private String prod_total_price;
            private String total_tax_price;
            private String coupon_amount;
            /**
             * Rows of this section, null until set and held by reference.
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

            public String getProd_total_price() {
                return prod_total_price;
            }

            public void setProd_total_price(String prod_total_price) {
                this.prod_total_price = prod_total_price;
            }

            public String getTotal_tax_price() {
                return total_tax_price;
            }

            public void setTotal_tax_price(String total_tax_price) {
                this.total_tax_price = total_tax_price;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One cart row, also the base of JpBean.ItemsBean.ItemsBean1, so its fields apply to
             * rows of both sections. Every field is a string, including stock, quantity, selection
             * and buy limits.
             */
            public static class ItemsBean implements Serializable {

                private String prod_id;
                private String prod_name;
                private String prod_image;
                private String prod_weight;
                private String prod_price;
                private String spec1_val;
                private String spec2_val;
                /**
                 * Transport mode as text. FailureGoodsBean has the same field.
                 */
                private String transport_mode;
                /**
                 * Stock, quantity and buy limits are text, and nothing checks that min_buy_num <=
                 * prod_number <= max_buy_num or that the quantity fits the stock. A caller
                 * changing quantity must parse and check them; with min 1, max 5 and stock 3,
                 * setProd_number would still store 4.
                 */
                private String prod_stock;
                private String prod_number;
                /**
                 * Selection flag as text. The cart's chk_all is a separate field that is not
                 * updated when this one changes.
                 */
                private String is_selected;
                private String max_buy_num;
                private String min_buy_num;

                public String getProd_id() {
                    return prod_id;
                }

                public void setProd_id(String prod_id) {
                    this.prod_id = prod_id;
                }

                public String getProd_name() {
                    return prod_name;
                }

                public void setProd_name(String prod_name) {
                    this.prod_name = prod_name;
                }

                public String getProd_image() {
                    return prod_image;
                }

                public void setProd_image(String prod_image) {
                    this.prod_image = prod_image;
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

                public String getProd_stock() {
                    return prod_stock;
                }

                public void setProd_stock(String prod_stock) {
                    this.prod_stock = prod_stock;
                }

                public String getProd_number() {
                    return prod_number;
                }

                public void setProd_number(String prod_number) {
                    this.prod_number = prod_number;
                }

                public String getIs_selected() {
                    return is_selected;
                }

                public void setIs_selected(String is_selected) {
                    this.is_selected = is_selected;
                }

                public String getMax_buy_num() {
                    return max_buy_num;
                }

                public void setMax_buy_num(String max_buy_num) {
                    this.max_buy_num = max_buy_num;
                }

                public String getMin_buy_num() {
                    return min_buy_num;
                }

                public void setMin_buy_num(String min_buy_num) {
                    this.min_buy_num = min_buy_num;
                }
            }
        }

        /**
         * Same summary fields as CnBean plus shipping_fee, but its items are groups rather than
         * rows, so code written for cn cannot read jp items directly.
         */
        public static class JpBean implements Serializable {

            private String title;
            private String discount;
            private String prod_total_price;
            private String total_tax_price;
            private String coupon_amount;
            /**
             * Shipping fee exists only in this section; CnBean has no such field.
             */
            private String shipping_fee;
            /**
             * Inside JpBean the simple name ItemsBean means JpBean.ItemsBean, the group type, not
             * CnBean.ItemsBean. Keep this in mind when moving code between the sections.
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

            public String getProd_total_price() {
                return prod_total_price;
            }

            public void setProd_total_price(String prod_total_price) {
                this.prod_total_price = prod_total_price;
            }

            public String getTotal_tax_price() {
                return total_tax_price;
            }

            public void setTotal_tax_price(String total_tax_price) {
                this.total_tax_price = total_tax_price;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * A titled group of rows. Reaching a product takes two steps: jp.getItems() to a
             * group, then group.getItems() to its rows.
             */
            public static class ItemsBean implements Serializable {

                private String title;
                /**
                 * Rows of the group, null until set.
                 */
                private List<ItemsBean1> items;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<ItemsBean1> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean1> items) {
                    this.items = items;
                }

                /**
                 * Adds no members. It names the row type of a group and inherits all fields and
                 * accessors of CnBean.ItemsBean, so a row of either section can be passed where a
                 * CnBean.ItemsBean is expected.
                 */
                public static class ItemsBean1 extends CnBean.ItemsBean {
                }
            }
        }

        /**
         * An invalid product. It shares prod_id, prod_name, prod_price, prod_weight, the two spec
         * values and transport_mode with the cart rows, but names its image image_path instead of
         * prod_image and has no stock, quantity, selection or limit fields, so it is not a
         * subclass of the row type.
         */
        public static class FailureGoodsBean implements Serializable {

            private String prod_id;
            private String prod_name;
            /**
             * Image under image_path; the section rows keep theirs in prod_image.
             */
            private String image_path;
            private String prod_price;
            private String prod_weight;
            private String spec1_val;
            private String spec2_val;
            private String transport_mode;

            public String getProd_id() {
                return prod_id;
            }

            public void setProd_id(String prod_id) {
                this.prod_id = prod_id;
            }

            public String getProd_name() {
                return prod_name;
            }

            public void setProd_name(String prod_name) {
                this.prod_name = prod_name;
            }

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getProd_price() {
                return prod_price;
            }

            public void setProd_price(String prod_price) {
                this.prod_price = prod_price;
            }

            public String getProd_weight() {
                return prod_weight;
            }

            public void setProd_weight(String prod_weight) {
                this.prod_weight = prod_weight;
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
}
