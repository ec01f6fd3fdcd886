/*
 * Wraps a product list inside a single DataBean under the name prods, so
 * getData().getProds().get(i) reaches one product and each step can return null. The layout
 * matches HotUserProductsEntity except for that list name, so code serving both cannot share one
 * accessor path. Every nested type implements Serializable so the whole response can pass through
 * Java serialization in one piece.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A wind vane with its products.
 */
public class HotweatherEntity implements Serializable {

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

        private List<ProdsBean> prods;

        public List<ProdsBean> getProds() {
            return prods;
        }

        public void setProds(List<ProdsBean> prods) {
            this.prods = prods;
        }

        public static class ProdsBean implements Serializable {

            /**
             * prod_price is text, so parse it, for example with new BigDecimal("12.50"), before
             * arithmetic; "12.50" + "1" gives the String "12.501".
             */
            private String prod_id;
            private String prod_name;
            private String image_path;
            private String prod_price;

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
        }
    }
}
