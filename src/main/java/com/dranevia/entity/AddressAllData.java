/*
 * Bean for one province entry, with an ID and a province_name.
 */
package com.dranevia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One province of mine/citys_area.
 */
public class AddressAllData implements Serializable {

    /**
     * Gson reads either the key ID or the key id into this field, and writes it back as ID.
     */
    @SerializedName(value = "ID", alternate = {"id"})
    private String ID;
    private String province_name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }
}
