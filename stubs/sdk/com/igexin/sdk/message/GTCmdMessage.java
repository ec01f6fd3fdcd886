/* Stand-in for the Getui push SDK: a command result message. */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private int action;

    public GTCmdMessage() {
    }

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + "}";
    }
}
