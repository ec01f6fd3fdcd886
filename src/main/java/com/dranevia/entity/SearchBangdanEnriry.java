/*
 * Holds the ranking hits of a search: a status and message around a DataBean with one list of
 * RankListBean rows.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/search response for rankings.
 */
public class SearchBangdanEnriry implements Serializable {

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
         * Matching rankings. The list is null until set and held by reference, so callers must
         * check for null and empty.
         */
        private List<RankListBean> rank_list;

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<RankListBean> rank_list) {
            this.rank_list = rank_list;
        }

        /**
         * One hit with id, name and picture link, all strings. The picture field is pic_url here,
         * while RanksEntity uses image_path for a ranking image.
         */
        public static class RankListBean implements Serializable {

            private String id;
            private String c_name;
            /**
             * Picture location as given, not checked or resolved.
             */
            private String pic_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getC_name() {
                return c_name;
            }

            public void setC_name(String c_name) {
                this.c_name = c_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
