/*
 * Maps a JSON reply into nested beans with Gson: a top-level status, message and DataBean, where
 * DataBean carries text fields, an image path and three item lists. Each class has a static
 * objectFromData that parses a JSON string into that class alone, so a caller can parse the whole
 * reply or just one fragment. Gson fills the private fields by name, so each field name must match
 * its JSON key exactly.
 */
package com.dranevia.entity;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class MonthlyFocusListEnrity {

    /**
     * Unlike the nested beans' fields, status is an int, so a missing key leaves 0 and a
     * non-numeric value makes parsing fail.
     */
    private int status;
    private String msg;
    private DataBean data;

    /**
     * Builds a new Gson per call; a null string yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static MonthlyFocusListEnrity objectFromData(String str) {

        return new Gson().fromJson(str, MonthlyFocusListEnrity.class);
    }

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
     * Fields absent from the JSON stay null, so callers need null checks before using the lists.
     */
    @NBSInstrumented
    public static class DataBean {

        private String wv_tag;
        private String subscribe;
        private String is_subscribe;
        private String share_url;
        private String intro;
        private String image_path;
        private List<NowProdsBean> now_prods;
        /**
         * Declared with an unknown element type, so Gson fills it with its generic types, such as
         * maps for objects and strings or doubles for scalars.
         */
        private List<?> prev_prods;
        private List<RMvsBean> r_mvs;

        /**
         * Parses only the inner data object, e.g. the value of the data key, not a full reply.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getWv_tag() {
            return wv_tag;
        }

        public void setWv_tag(String wv_tag) {
            this.wv_tag = wv_tag;
        }

        public String getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(String subscribe) {
            this.subscribe = subscribe;
        }

        public String getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(String is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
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

        public List<NowProdsBean> getNow_prods() {
            return now_prods;
        }

        public void setNow_prods(List<NowProdsBean> now_prods) {
            this.now_prods = now_prods;
        }

        public List<?> getPrev_prods() {
            return prev_prods;
        }

        public void setPrev_prods(List<?> prev_prods) {
            this.prev_prods = prev_prods;
        }

        public List<RMvsBean> getR_mvs() {
            return r_mvs;
        }

        public void setR_mvs(List<RMvsBean> r_mvs) {
            this.r_mvs = r_mvs;
        }
        /**
         * One item in now_prods; every field, prices and counts included, is kept as a String.
         */
        @NBSInstrumented
        public static class NowProdsBean {
            private String tg_price;
            private String sales_count;
            private String c_name;
            private String rank;

            /**
             * Parses a single product object, so the string must hold one element of now_prods,
             * not the array.
             */
            public static NowProdsBean objectFromData(String str) {

                return new Gson().fromJson(str, NowProdsBean.class);
            }

            public String getTg_price() {
                return tg_price;
            }

            public void setTg_price(String tg_price) {
                this.tg_price = tg_price;
            }

            public String getSales_count() {
                return sales_count;
            }

            public void setSales_count(String sales_count) {
                this.sales_count = sales_count;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            /**
             * These fields sit after the methods, but Gson binds them by name just like the ones
             * above.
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
        /**
         * One item in r_mvs, pairing a wv_id with an image path.
         */
        @NBSInstrumented
        public static class RMvsBean {

            private String wv_id;
            private String image_path;

            /**
             * Same parse rules as the other objectFromData methods, applied to one r_mvs element.
             */
            public static RMvsBean objectFromData(String str) {

                return new Gson().fromJson(str, RMvsBean.class);
            }

            public String getWv_id() {
                return wv_id;
            }

            public void setWv_id(String wv_id) {
                this.wv_id = wv_id;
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
