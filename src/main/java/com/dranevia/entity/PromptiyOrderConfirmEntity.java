/*
 * Holds the order preview for a buy-now purchase: totals, discount, tax, shipping options, the
 * delivery address and the items. Its nested types reuse beans from OrderConfirmEntity, so a
 * change to those beans also changes what this response can hold.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Order preview of a "buy now" purchase.
 */
public class PromptiyOrderConfirmEntity implements Serializable {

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
     * Preview body. Prices and discount are strings, and cart_tax, cart_shipping and user_address
     * are typed by the nested beans of OrderConfirmEntity.DataBean rather than by beans of this
     * file.
     */
    public static class DataBean implements Serializable {

        private String cart_total_price;
        private String cart_prod_total_price;
        private String discount;
        private OrderConfirmEntity.DataBean.CartTaxBean cart_tax;
        /**
         * Shipping choices as a list that is null until set and may be empty.
         */
        private List<OrderConfirmEntity.DataBean.CartShippingBean> cart_shipping;
        private OrderConfirmEntity.DataBean.UserAddressBean user_address;
        /**
         * Items use this file's own ItemsBean subtype, so the list type differs from
         * OrderConfirmEntity's even though the row fields are the same.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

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

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public OrderConfirmEntity.DataBean.CartTaxBean getCart_tax() {
            return cart_tax;
        }

        public void setCart_tax(OrderConfirmEntity.DataBean.CartTaxBean cart_tax) {
            this.cart_tax = cart_tax;
        }

        public List<OrderConfirmEntity.DataBean.CartShippingBean> getCart_shipping() {
            return cart_shipping;
        }

        public void setCart_shipping(List<OrderConfirmEntity.DataBean.CartShippingBean> cart_shipping) {
            this.cart_shipping = cart_shipping;
        }

        public OrderConfirmEntity.DataBean.UserAddressBean getUser_address() {
            return user_address;
        }

        public void setUser_address(OrderConfirmEntity.DataBean.UserAddressBean user_address) {
            this.user_address = user_address;
        }

        /**
         * Adds no members. It inherits every field and accessor of
         * OrderConfirmEntity.DataBean.CnBean.ItemsBean and only gives this class its own item
         * type.
         */
        public static class ItemsBean extends OrderConfirmEntity.DataBean.CnBean.ItemsBean {
        }
    }
}
