/*
 * Holds one special_detail reply as nested beans. The outer status and msg wrap a data object with
 * the page's title, intro, image, share link and type, plus a list of tabs, each carrying its
 * products. Every level implements Serializable, so the whole tree can be written by Java
 * serialization, which fails on any field whose value is not serializable. Getters and setters do
 * no checks and no copying, so a getter returns the very list that was set.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * special/special_detail response.
 */
public class AbSessionEntity implements Serializable {

    /**
     * An int, so it reads 0 until set.
     */
    private int status;
    private String msg;
    /**
     * Null until set, so callers reading getData() must handle null.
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

    public static class DataBean implements Serializable {

        /**
         * All text fields are plain Strings, with no parsing or validation here.
         */
        private String title;
        private String intro;
        private String image_path;
        private String share_url;
        private String special_type;
        /**
         * Tabs in the order given; each ItemsBean pairs a tab name with its product list.
         */
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getSpecial_type() {
            return special_type;
        }

        public void setSpecial_type(String special_type) {
            this.special_type = special_type;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One tab of the page; prods may be null or empty regardless of tab_name.
         */
        public static class ItemsBean implements Serializable {

            private String tab_name;
            /**
             * Returned as held, with no null-to-empty conversion.
             */
            private List<ProdsBean> prods;

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }

            public List<ProdsBean> getProds() {
                return prods;
            }

            public void setProds(List<ProdsBean> prods) {
                this.prods = prods;
            }

            /**
             * One product entry. The prices and gb_num are kept as strings, so any arithmetic
             * needs the caller to parse them and handle empty or non-numeric text.
             */
            public static class ProdsBean implements Serializable {

                /**
                 * prod_id is a String, so ids must be compared with equals, not ==.
                 */
                private String prod_id;
                private String prod_name;
                private String short_name;
                private String prod_image;
                private String prod_price;
                private String tg_price;
                private String gb_num;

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

                public String getShort_name() {
                    return short_name;
                }

                public void setShort_name(String short_name) {
                    this.short_name = short_name;
                }

                public String getProd_image() {
                    return prod_image;
                }

                public void setProd_image(String prod_image) {
                    this.prod_image = prod_image;
                }

                public String getProd_price() {
                    return prod_price;
                }

                public void setProd_price(String prod_price) {
                    this.prod_price = prod_price;
                }

                public String getTg_price() {
                    return tg_price;
                }

                public void setTg_price(String tg_price) {
                    this.tg_price = tg_price;
                }

                public String getGb_num() {
                    return gb_num;
                }

                public void setGb_num(String gb_num) {
                    this.gb_num = gb_num;
                }
            }
        }
    }
}
