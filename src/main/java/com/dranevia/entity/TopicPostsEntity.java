package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/topic_posts response: a featured topic with its posts.
 */
public class TopicPostsEntity implements Serializable {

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

        private TopicBean topic;
        private List<PostsBean> posts;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        // Typed by the caller: the featured grid takes these rows as PostsBean, the channel grid as
        // TopicBaseEntity.DataBean.PostsBean, which every PostsBean is.
        @SuppressWarnings("unchecked")
        public <T extends TopicBaseEntity.DataBean.PostsBean> List<T> getPosts() {
            return (List<T>) posts;
        }

        public void setPosts(List<PostsBean> posts) {
            this.posts = posts;
        }

        public static class TopicBean implements Serializable {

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

        /**
         * Same row as a channel post (channel/posts), so both home grids can show these posts.
         */
        public static class PostsBean extends TopicBaseEntity.DataBean.PostsBean {
        }
    }
}
