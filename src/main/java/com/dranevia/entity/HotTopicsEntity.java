/*
 * Holds a flat list of topic rows, each a DataBean of three Strings: topic_id, title and
 * image_path. status is a primitive int and reads 0 when never set, while msg and data read null,
 * so callers test data before iterating.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * party/hot_topics_list response.
 */
public class HotTopicsEntity implements Serializable {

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
     * No equals or hashCode is defined, so rows compare by identity even when topic_id matches.
     */
    public static class DataBean implements Serializable {

        private String topic_id;
        private String title;
        private String image_path;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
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
    }
}
