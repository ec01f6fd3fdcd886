/*
 * Holds a status, a description and a list of area records, and derives parallel lists of city
 * names and ids from that list. Each derived getter clears the held list, refills it from data in
 * order and returns it or an array copy, so the name and the id at one index come from the same
 * record.
 */
package com.dranevia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressAllAreaEntity implements Serializable {

    private String status;
    private String description;
    private List<AddressAllAreaData> data;
    /**
     * Held lists. The getters refill them and return them directly rather than copies.
     */
    private List<Integer> cityId = new ArrayList<>();
    private List<String> cityName = new ArrayList<>();
    private static final long serialVersionUID = 1L;

    public AddressAllAreaEntity() {
    }

    /**
     * Stores the given list by reference; the derived getters iterate it, so data must be non-null
     * before any of them is called.
     */
    public AddressAllAreaEntity(String status, String description, List<AddressAllAreaData> data) {
        this.status = status;
        this.description = description;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AddressAllAreaData> getData() {
        return data;
    }

    public void setData(List<AddressAllAreaData> data) {
        this.data = data;
    }

    /**
     * 获取集合城市名
     */
    public List<String> getCityNames(){

        // Refills the held cityName list and returns that same list.
        cityName.clear();
        for (AddressAllAreaData name : data){
            cityName.add(name.getCity_name());
        }
        return cityName;
    }
    /**
     * 获取数组城市名
     */
    public String[] getCityNamesArray(){

        cityName.clear();
        for (AddressAllAreaData name : data){
            cityName.add(name.getCity_name());
        }
        // The array is a fresh copy, so later refills of cityName do not change it.
        String[] nameArray = cityName.toArray(new String[cityName.size()]);
        return nameArray;
    }
    /**
     * 设置城市名
     */
    public void setCityNames(List<String> providerNames){

        // The given list is stored by reference, and later getter calls refill it.
        this.cityName = providerNames;
    }
    /**
     * 获取城市id
     */
    public List<Integer> getCityIds(){

        cityId.clear();
        for (AddressAllAreaData id : data){
            // Ids are added in the same order as names in getCityNames, so index i of both lists
            // describes one record.
            cityId.add(Integer.valueOf(id.getId()));
        }
        return cityId;
    }
    /**
     * 获取城市id
     */
    public String[] getCityIdsArray(){

        // Refills the held ids, then returns every held id as a decimal string.
        cityId.clear();
        for (AddressAllAreaData id : data){
            cityId.add(Integer.valueOf(id.getId()));
        }
        String[] idArray = new String[cityId.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = String.valueOf(cityId.get(i));
        }
        return idArray;
    }
    /**
     * 设置城市id
     */
    public void setCityIds(List<Integer> providerIds){

        // Stored by reference; the next getCityIds or getCityIdsArray call clears and refills the
        // caller's list.
        this.cityId = providerIds;
    }


    @Override
    public String toString() {
        // Includes the held derived lists, which show whatever the last getter or setter left in
        // them.
        return "AddressAllAreaEntity{" +
                "status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", cityId=" + cityId +
                ", cityName=" + cityName +
                '}';
    }


}
