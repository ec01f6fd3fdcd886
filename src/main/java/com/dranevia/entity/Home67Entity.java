/*
 * Holds a list of DataBean entries, each with its own s_id, s_type, title, image_path and view_num
 * plus a nested list of ProdsBean products. Two image_path fields exist at different levels, one
 * on the entry and one on each product, and they are set independently. The getters return the
 * stored references unchanged, so a null prods list on one entry does not affect the others and
 * must be checked per entry.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/specials response.
 */
public class Home67Entity implements Serializable {

    private int status;
    private String msg;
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

    /**
     * view_num and s_type are Strings, so sorting by them with compareTo is lexical:
     * "9".compareTo("10") is positive, which puts "10" before "9" unless the text is converted to
     * a number first.
     */
    public static class DataBean implements Serializable {

        private String s_id;
        private String s_type;
        private String title;
        private String image_path;
        private String view_num;
        private List<ProdsBean> prods;

        public String getS_id() {
            return s_id;
        }

        public void setS_id(String s_id) {
            this.s_id = s_id;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public List<ProdsBean> getProds() {
            return prods;
        }

        public void setProds(List<ProdsBean> prods) {
            this.prods = prods;
        }

        /**
         * Same four fields as the product types in HotUserProductsEntity and HotweatherEntity, but
         * a separate class, so values move between them only field by field.
         */
        public static class ProdsBean implements Serializable {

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
