/*
 * Holds a response whose data is a DataBean wrapping track_list, a list of TrackListBean entries
 * each with occur_time and tracking_desc. The bean neither sorts nor filters the list, so entries
 * appear in whatever order they were stored and display order is up to the caller.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * my_order/order_track_list response.
 */
public class LogisticsTrackEntity implements Serializable {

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

        private List<TrackListBean> track_list;

        public List<TrackListBean> getTrack_list() {
            return track_list;
        }

        public void setTrack_list(List<TrackListBean> track_list) {
            this.track_list = track_list;
        }

        public static class TrackListBean implements Serializable {

            /**
             * occur_time is a String, and compareTo on it works character by character, so it is
             * not chronological in general; "9:05" sorts after "10:05".
             */
            private String occur_time;
            private String tracking_desc;

            public String getOccur_time() {
                return occur_time;
            }

            public void setOccur_time(String occur_time) {
                this.occur_time = occur_time;
            }

            public String getTracking_desc() {
                return tracking_desc;
            }

            public void setTracking_desc(String tracking_desc) {
                this.tracking_desc = tracking_desc;
            }
        }
    }
}
