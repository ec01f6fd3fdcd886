/*
 * A plain Serializable row of five values for the favourites grid, set all at once through the
 * constructor and changeable afterwards through setters.
 */
package com.dranevia.entity.text;

import java.io.Serializable;

/**
 * A row of the favourites grid: picture resource, address, number, name and picture text.
 */
public class Bean1 implements Serializable {

    private int image;
    private String address;
    private String number;
    private String name;
    private String picture;

    /**
     * No argument is checked, so Strings may be null; with this constructor declared there is no
     * no-argument one, so every instance needs all five values up front.
     */
    public Bean1(int image, String address, String number, String name, String picture) {
        this.image = image;
        this.address = address;
        this.number = number;
        this.name = name;
        this.picture = picture;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
