/*
 * Holds one wind-vane reply: status, message and a DataBean with three independent sections, each
 * a Serializable bean of id, title, intro and image path. Only the jp section also carries a list
 * of product rows, each holding id, name, image path and price as Strings. The cn and black
 * section classes have identical fields yet are separate types with no common supertype, so code
 * showing one cannot take the other without copying. Any section not set stays null, as does an
 * unset prods list.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/wind_vanes response.
 */
public class WindVanesEntity implements Serializable {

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

        /**
         * Each of the three sections may be null on its own; one being present says nothing about
         * the others.
         */
        private JpWindVaneBean jp_wind_vane;
        private CnWindVaneBean cn_wind_vane;
        private BlackWindVaneBean black_wind_vane;

        public JpWindVaneBean getJp_wind_vane() {
            return jp_wind_vane;
        }

        public void setJp_wind_vane(JpWindVaneBean jp_wind_vane) {
            this.jp_wind_vane = jp_wind_vane;
        }

        public CnWindVaneBean getCn_wind_vane() {
            return cn_wind_vane;
        }

        public void setCn_wind_vane(CnWindVaneBean cn_wind_vane) {
            this.cn_wind_vane = cn_wind_vane;
        }

        public BlackWindVaneBean getBlack_wind_vane() {
            return black_wind_vane;
        }

        public void setBlack_wind_vane(BlackWindVaneBean black_wind_vane) {
            this.black_wind_vane = black_wind_vane;
        }

        /**
         * The only section type with a prods list; its four String fields match those of the cn
         * and black beans by name.
         */
        public static class JpWindVaneBean implements Serializable {

            /**
             * wv_id is a String, so ids are matched with equals rather than ==.
             */
            private String wv_id;
            private String title;
            private String intro;
            private String image_path;
            /**
             * Null when never set; a null list and an empty one are different states, and code
             * iterating it has to handle both.
             */
            private List<ProdsBean> prods;

            public String getWv_id() {
                return wv_id;
            }

            public void setWv_id(String wv_id) {
                this.wv_id = wv_id;
            }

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

            public List<ProdsBean> getProds() {
                return prods;
            }

            public void setProds(List<ProdsBean> prods) {
                this.prods = prods;
            }

            /**
             * One product row, nested in the jp section only and used by no other class shown.
             */
            public static class ProdsBean implements Serializable {

                private String prod_id;
                private String prod_name;
                private String image_path;
                /**
                 * The price is a String, so totals or sorting need parsing first; compared as
                 * text, "9.00" sorts after "12.50".
                 */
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

        /**
         * Holds the same four String fields as BlackWindVaneBean but is a different class, so the
         * two are not interchangeable.
         */
        public static class CnWindVaneBean implements Serializable {

            private String wv_id;
            private String title;
            private String intro;
            private String image_path;

            public String getWv_id() {
                return wv_id;
            }

            public void setWv_id(String wv_id) {
                this.wv_id = wv_id;
            }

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
        }

        /**
         * Mirrors CnWindVaneBean field for field; adding a field to one section does not carry
         * over to the other.
         */
        public static class BlackWindVaneBean implements Serializable {

            private String wv_id;
            private String title;
            private String intro;
            private String image_path;

            public String getWv_id() {
                return wv_id;
            }

            public void setWv_id(String wv_id) {
                this.wv_id = wv_id;
            }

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
        }
    }
}
