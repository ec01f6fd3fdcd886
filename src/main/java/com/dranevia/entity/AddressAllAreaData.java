/*
 * Bean for one city entry, holding its id and city_name as plain Strings with no checks; it is
 * Serializable so it can be serialized with its holder.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * One city of mine/citys_area?pid=.
 */
public class AddressAllAreaData implements Serializable {

    private String id;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
