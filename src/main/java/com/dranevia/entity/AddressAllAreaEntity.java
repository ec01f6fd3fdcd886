package com.dranevia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Area list response. The name and id getters build their lists from data, one entry per element,
 * in data order.
 */
public class AddressAllAreaEntity implements Serializable {

    private String status;
    private String description;
    private List<AddressAllAreaData> data;
    /**
     * Held lists. The getters append to them and return them directly rather than copies.
     */
    private List<Integer> cityId = new ArrayList<>();
    private List<String> cityName = new ArrayList<>();
    private static final long serialVersionUID = 1L;

    public AddressAllAreaEntity() {
    }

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

        // Appends data's names to the held cityName list once and returns that same list. Any earlier
        // content or setter-supplied list is kept at the front.
        List<String> names = new ArrayList<>();
        for (AddressAllAreaData name : data){
            names.add(name.getCity_name());
        }
        appendOnce(cityName, names);
        return cityName;
    }
    /**
     * 获取数组城市名
     */
    public String[] getCityNamesArray(){

        List<String> names = new ArrayList<>();
        for (AddressAllAreaData name : data){
            names.add(name.getCity_name());
        }
        appendOnce(cityName, names);
        String[] nameArray = cityName.toArray(new String[cityName.size()]);
        return nameArray;
    }
    /**
     * 设置城市名
     */
    public void setCityNames(List<String> providerNames){

        // The given list is stored by reference, and later getter calls append to it.
        this.cityName = providerNames;
    }
    /**
     * 获取城市id
     */
    public List<Integer> getCityIds(){

        List<Integer> ids = new ArrayList<>();
        for (AddressAllAreaData id : data){
            ids.add(Integer.valueOf(id.getId()));
        }
        appendOnce(cityId, ids);
        return cityId;
    }

    private static <T> void appendOnce(List<T> held, List<T> entries) {
        int n = entries.size();
        if (held.size() >= n && held.subList(held.size() - n, held.size()).equals(entries)) {
            return;
        }
        held.addAll(entries);
    }
    /**
     * 获取城市id
     */
    public String[] getCityIdsArray(){

        // Appends ids to the held list once, then returns every held id as a decimal string.
        List<Integer> ids = new ArrayList<>();
        for (AddressAllAreaData id : data){
            ids.add(Integer.valueOf(id.getId()));
        }
        appendOnce(cityId, ids);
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

        this.cityId = providerIds;
    }


    @Override
    public String toString() {
        return "AddressAllAreaEntity{" +
                "status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", cityId=" + cityId +
                ", cityName=" + cityName +
                '}';
    }


}
