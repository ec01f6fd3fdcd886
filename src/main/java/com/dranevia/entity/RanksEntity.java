/*
 * Holds a list of rankings, each with its id, name, image and products. The product rows reuse
 * SalesVolumeEntity.DataBean.ProdsBean, so both responses share one product shape.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * wind_vane/ranks response.
 */
public class RanksEntity implements Serializable {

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
     * One ranking. All of its fields except prods are strings.
     */
    public static class DataBean implements Serializable {

        private String rank_id;
        private String c_name;
        private String image_path;
        /**
         * Product rows of the ranking, typed by SalesVolumeEntity's bean so that code written for
         * that list also takes this one. The list is null until set.
         */
        private List<SalesVolumeEntity.DataBean.ProdsBean> prods;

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

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public List<SalesVolumeEntity.DataBean.ProdsBean> getProds() {
            return prods;
        }

        public void setProds(List<SalesVolumeEntity.DataBean.ProdsBean> prods) {
            this.prods = prods;
        }
    }
}
