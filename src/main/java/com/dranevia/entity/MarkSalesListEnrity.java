/*
 * Holds one response whose data is a DataBean with three parts: a single CataInfoBean describing
 * the ranking itself, and two product lists, zranklist and allranklist. The two list element types
 * have the same six String fields but are separate classes, so code that renders both needs either
 * two code paths or a copy into a common type. Reaching a product takes
 * getData().getZranklist().get(i) or getData().getAllranklist().get(i). data, cata_info and either
 * list can each be null on its own. All nested types implement Serializable, so the whole response
 * can pass through Java serialization as one object.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * wind_vane/rank_detail response.
 */
public class MarkSalesListEnrity implements Serializable {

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
         * A single object rather than a list, sitting beside both ranking lists; nothing in the
         * bean links a list entry back to it, so rank_id is held only here.
         */
        private CataInfoBean cata_info;
        /**
         * Kept separate from allranklist, and nothing prevents the same prod_id from appearing in
         * both lists. Since no equals is defined, those two entries are unrelated objects.
         */
        private List<ZranklistBean> zranklist;
        private List<AllranklistBean> allranklist;

        public CataInfoBean getCata_info() {
            return cata_info;
        }

        public void setCata_info(CataInfoBean cata_info) {
            this.cata_info = cata_info;
        }

        public List<ZranklistBean> getZranklist() {
            return zranklist;
        }

        public void setZranklist(List<ZranklistBean> zranklist) {
            this.zranklist = zranklist;
        }

        public List<AllranklistBean> getAllranklist() {
            return allranklist;
        }

        public void setAllranklist(List<AllranklistBean> allranklist) {
            this.allranklist = allranklist;
        }

        public static class CataInfoBean implements Serializable {

            private String rank_id;
            private String c_name;
            private String intro;
            private String image_path;
            /**
             * Stored as given; no URL check or encoding happens here.
             */
            private String share_url;
            /**
             * subscribe and is_subscribe are two independent Strings. Testing either as a flag
             * means comparing text: a call like "x".equals(getIs_subscribe()) returns false when
             * the field is null, while getIs_subscribe().equals("x") throws NullPointerException.
             */
            private String subscribe;
            /**
             * Kept as raw text; the bean does no date parsing, so format checks fall to whoever
             * reads it.
             */
            private String update_date;
            private String is_subscribe;

            public String getRank_id() {
                return rank_id;
            }

            public void setRank_id(String rank_id) {
                this.rank_id = rank_id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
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

            public String getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(String subscribe) {
                this.subscribe = subscribe;
            }

            public String getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }

            public String getIs_subscribe() {
                return is_subscribe;
            }

            public void setIs_subscribe(String is_subscribe) {
                this.is_subscribe = is_subscribe;
            }
        }

        /**
         * Six String fields: prod_id, prod_name, image_path, prod_price, tg_price and sales_count.
         * The numeric ones must be parsed before sums or comparisons, because
         * "120".compareTo("99") is negative though 120 is larger.
         */
        public static class ZranklistBean implements Serializable {

            private String prod_id;
            private String prod_name;
            private String image_path;
            private String prod_price;
            private String tg_price;
            private String sales_count;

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
        }

        /**
         * Field for field identical to ZranklistBean, yet adding a field to one does not add it to
         * the other.
         */
        public static class AllranklistBean implements Serializable {

            private String prod_id;
            private String prod_name;
            private String image_path;
            private String prod_price;
            private String tg_price;
            private String sales_count;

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
        }
    }
}
