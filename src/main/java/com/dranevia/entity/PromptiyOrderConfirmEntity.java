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

    public static class DataBean implements Serializable {

        private String cart_total_price;
        private String cart_prod_total_price;
        private String discount;
        private OrderConfirmEntity.DataBean.CartTaxBean cart_tax;
        private List<OrderConfirmEntity.DataBean.CartShippingBean> cart_shipping;
        private OrderConfirmEntity.DataBean.UserAddressBean user_address;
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

        public static class ItemsBean implements Serializable {

            private String prod_image;
            private String prod_name;
            private String prod_weight;
            private String prod_price;
            private String prod_number;
            private String spec1_val;
            private String spec2_val;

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
        }
    }
}
