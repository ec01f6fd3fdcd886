/*
 * Holds a push message's type, title, content and related id as a plain Serializable bean with no
 * logic.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * Payload of a push message.
 */
public class PushEntity implements Serializable {

    /**
     * Message kind as an int, 0 until set. Nothing here maps its values to meanings.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Id of the item the message refers to, kept as a string.
     */
    private String related_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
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

    public String getRelated_id() {
        return related_id;
    }

    public void setRelated_id(String related_id) {
        this.related_id = related_id;
    }
}
