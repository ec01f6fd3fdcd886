/*
 * Holds one response whose data is a DataBean carrying an int total_page and a list of CommentBean
 * rows, each with five Strings. total_page is the only numeric field besides status; both are
 * primitive and read 0 when never set. Reaching a comment takes getData().getComment().get(i),
 * with a null check at each step.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * main/product_comment response.
 */
public class JapCommentsEntity implements Serializable {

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
         * A plain int, so it compares numerically with no parsing, unlike the String fields; 0
         * results both from an explicit 0 and from a field that was never set.
         */
        private int total_page;
        private List<CommentBean> comment;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean implements Serializable {

            private String nickname;
            private String avatar;
            private String content;
            private String ctime;
            /**
             * score and ctime are text, so sorting comments by them with compareTo is lexical and
             * "10" sorts before "9"; convert to numbers first for numeric order.
             */
            private String score;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
