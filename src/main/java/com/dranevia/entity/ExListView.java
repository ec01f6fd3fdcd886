/*
 * Models a catalogue tree of fixed depth three: the top DataBean list holds SubsBean children,
 * which hold SubsBean1 leaves, and each level carries an id and c_name. Reaching a leaf name takes
 * getData().get(i).getSubs().get(j).getSubs().get(k).getC_name(), and any getSubs() on the way may
 * return null when that level was never set. All nested types implement Serializable so the whole
 * tree can travel through Java serialization as one object, provided the List instances stored are
 * themselves serializable.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/catalogs response: the three-level catalogue tree.
 */
public class ExListView implements Serializable {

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
     * Top level of the tree; no field links a child back to its parent, so a SubsBean on its own
     * does not tell which DataBean holds it.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String c_name;
        private List<SubsBean> subs;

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

        public List<SubsBean> getSubs() {
            return subs;
        }

        public void setSubs(List<SubsBean> subs) {
            this.subs = subs;
        }

        public static class SubsBean implements Serializable {

            private String id;
            private String c_name;
            private List<SubsBean1> subs;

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

            public List<SubsBean1> getSubs() {
                return subs;
            }

            public void setSubs(List<SubsBean1> subs) {
                this.subs = subs;
            }

            /**
             * Leaf level: it has no subs field, so nothing below this level can be stored, and a
             * deeper tree would need another nested type.
             */
            public static class SubsBean1 implements Serializable {

                private String id;
                private String c_name;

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
            }
        }
    }
}
