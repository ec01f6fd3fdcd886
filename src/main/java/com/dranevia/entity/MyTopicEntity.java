/*
 * Wraps a list of followed-topic rows in a status, msg and data.result envelope, each row a
 * ResultBean of four strings. Getters hand back the stored references directly, so changing the
 * list returned by getResult changes this bean's state. Setters accept any value, null included,
 * without checks.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * mine/collection_list?type=6 response: followed topics.
 */
public class MyTopicEntity implements Serializable {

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
         * Stays null until set, so callers must check for null as well as for an empty list before
         * iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {

            /**
             * Both ids are strings rather than numbers, so compare them with equals, not ==.
             */
            private String id;
            private String related_id;
            private String title;
            private String image_path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRelated_id() {
                return related_id;
            }

            public void setRelated_id(String related_id) {
                this.related_id = related_id;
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
