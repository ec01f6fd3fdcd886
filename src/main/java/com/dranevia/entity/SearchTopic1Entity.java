/*
 * Holds the topic hits of a search: a status and message around a DataBean with one list of
 * TopicListBean rows.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/search response for topics.
 */
public class SearchTopic1Entity implements Serializable {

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
         * Matching topics. The list is null until set and held by reference.
         */
        private List<TopicListBean> topic_list;

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        /**
         * One topic hit with id, title and image path, all strings with no checks. The class
         * shares the status, msg and data layout of the other search responses but not their row
         * types.
         */
        public static class TopicListBean implements Serializable {

            /**
             * Topic id as text, so comparisons must use equals rather than numeric checks.
             */
            private String id;
            private String title;
            private String image_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
}
