package com.dranevia.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Province list response. The name and id getters fill their held lists from data in data order.
 */
public class AddressAllEntity implements Serializable {

    private String status;
    private String description;
    private List<AddressAllData> data;
    private List<String> providerNames = new ArrayList<>();
    private List<Integer> providerIds = new ArrayList<>();
    private static final long serialVersionUID = 1L;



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

    public List<AddressAllData> getData() {
        return data;
    }

    public void setData(List<AddressAllData> data) {
        this.data = data;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * 获取集合省名
     */
    public List<String> getProviderNames(){

        // Refills the held providerNames list and returns that same list rather than a copy.
        providerNames.clear();
        for (AddressAllData name : data){
            providerNames.add(name.getProvince_name());
        }
        return providerNames;
    }
    /**
     * 获取数组省名
     */
    public String[] getProviderNamesArray(){

        // Adds the names as getProviderNames does, then copies the whole held list into the
        // array.
        providerNames.clear();
        for (AddressAllData name : data){
            providerNames.add(name.getProvince_name());
        }
        String[] nameArray = providerNames.toArray(new String[providerNames.size()]);
        return nameArray;
    }
    /**
     * 设置省名
     */
    public void setProviderNames(List<String> providerNames){

        // Stored by reference. Later getter calls refill the caller's list.
        this.providerNames = providerNames;
    }
    /**
     * 获取省id
     */
    public List<Integer> getProviderIds(){

        // ids are read with getID() here, unlike getId() in the other address entities.
        providerIds.clear();
        for (AddressAllData id : data){
            providerIds.add(Integer.valueOf(id.getID()));
        }
        return providerIds;
    }
    /**
     * 获取省id
     */
    public String[] getProviderIdsArray(){

        // Refills ids, then returns every held id as a decimal string, for example 11 becomes
        // "11".
        providerIds.clear();
        for (AddressAllData id : data){
            providerIds.add(Integer.valueOf(id.getID()));
        }
        String[] idArray = new String[providerIds.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = String.valueOf(providerIds.get(i));
        }
        return idArray;
    }
    /**
     * 设置省id
     */
    public void setProviderIds(List<Integer> providerIds){

        // Stored by reference, and getters refill it.
        this.providerIds = providerIds;
    }

    @Override
    public String toString() {
        return "AddressAllEntity{" +
                "status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", providerNames=" + providerNames +
                ", providerIds=" + providerIds +
                '}';
    }
}
