/*
 * Holds one server reply as a status code, a message string and a DataBean whose result list
 * carries the entries, each a ResultBean of four strings. Each class declares no constructor, so
 * it gets Java's public no-argument one, is filled only through its setters, and keeps Java's own
 * zero or null wherever a setter was never called.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * message/update_day_lately and message/message_type response.
 */
public class MessageEntity implements Serializable {

    /**
     * Primitive, so it reads 0 when never set, which cannot be told apart from a status of 0 that
     * was set on purpose.
     */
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

    /**
     * Static, so it can be created without an enclosing MessageEntity. It must stay Serializable
     * because serializing the outer bean also writes this field.
     */
    public static class DataBean implements Serializable {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {

            private String type;
            private String title;
            private String content;
            /**
             * Kept as raw text; nothing here parses it as a date, so callers must do that
             * themselves.
             */
            private String add_time;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
