package com.dranevia.entity;

import java.io.Serializable;

/**
 * Status-only response of the cart, order and login calls.
 */
public class BaseCartEntity implements Serializable {

    private int status;
    private String msg;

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
}
