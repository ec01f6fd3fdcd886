/*
 * Holds a list of items, each with one int type, and unlike the other beans it has no status or
 * msg.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home list rows read from a bundled asset.
 */
public class HometypeEntity implements Serializable {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {

        /**
         * A primitive int, so an item that never had it set reads 0 and cannot be told apart from
         * an explicit 0.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
