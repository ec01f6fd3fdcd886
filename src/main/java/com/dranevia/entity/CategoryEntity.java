/*
 * Holds a product-list reply: status and msg wrap a data object that pairs a category, which
 * carries only c_name, with a data list of products.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/product_list response: a category and a page of its products.
 */
public class CategoryEntity implements Serializable {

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

        private CategoryBean category;
        /**
         * Uses the same key name, data, as the outer field, but one level deeper, where it holds
         * the list.
         */
        private List<DataBean1> data;

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        public List<DataBean1> getData() {
            return data;
        }

        public void setData(List<DataBean1> data) {
            this.data = data;
        }

        /**
         * Carries only the category name, c_name.
         */
        public static class CategoryBean implements Serializable {

            private String c_name;

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }
        }

        /**
         * Adds no members, so each list element has exactly the fields of
         * HotProductsEntity.DataBean.
         */
        public static class DataBean1 extends HotProductsEntity.DataBean {
        }
    }
}
