/*
 * Bean for one district entry, holding its id and area_name as plain Strings without validation;
 * it is Serializable so it can be serialized with its holder.
 */
package com.dranevia.entity;

import java.io.Serializable;

/**
 * One district of mine/citys_area?city_id=.
 */
public class AddressAllCityIDData implements Serializable {

    private String id;
    private String area_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
