/*
 * Holds status, msg and a plain List of String words, with no bean per word; duplicates and empty
 * strings are kept as stored, and the list is returned by reference, not copied.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * common/hot_search response: the hot search words.
 */
public class HotsearchEntity implements Serializable {

    private int status;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
