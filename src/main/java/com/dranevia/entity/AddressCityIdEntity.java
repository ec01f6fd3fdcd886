package com.dranevia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * County or district list response. The name and id getters build their lists from data, one per
 * element, in data order.
 */
public class AddressCityIdEntity {
    private String status;
    private String description;
    private List<AddressAllCityIDData> data;
    private List<Integer> cityId = new ArrayList<>();
    /**
     * Filled from the same getId() as cityId, so both lists receive the same values.
     */
    private List<Integer> countryId = new ArrayList<>();
    private List<String> cityName = new ArrayList<>();
    private static final long serialVersionUID = 1L;

    public AddressCityIdEntity() {
    }

    public AddressCityIdEntity(String status, String description, List<AddressAllCityIDData> data) {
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

    public List<AddressAllCityIDData> getData() {
        return data;
    }

    public void setData(List<AddressAllCityIDData> data) {
        this.data = data;
    }

    /**
     * 获取集合城市名
     */
    public List<String> getCityNames(){

        // Rebuilds the held cityName list from the area names and returns that same list.
        cityName = new ArrayList<>();
        for (AddressAllCityIDData name : data){
            cityName.add(name.getArea_name());
        }
        return cityName;
    }
    /**
     * 获取数组城市名
     */
    public String[] getCityNamesArray(){

        // Rebuilds names as getCityNames does, then copies every held entry into the array.
        cityName = new ArrayList<>();
        for (AddressAllCityIDData name : data){
            cityName.add(name.getArea_name());
        }
        String[] nameArray = cityName.toArray(new String[cityName.size()]);
        return nameArray;
    }
    /**
     * 设置城市名
     */
    public void setCityNames(List<String> providerNames){

        // Stored by reference, and getters replace it with a list rebuilt from data.
        this.cityName = providerNames;
    }
    /**
     * 获取县区id
     */
    public List<Integer> getCityIds(){

        cityId = new ArrayList<>();
        for (AddressAllCityIDData id : data){
            cityId.add(Integer.valueOf(id.getId()));
        }
        return cityId;
    }
    /**
     * 获取县区id
     */
    public String[] getCityIdsArray(){

        // Rebuilds ids, then returns every held id as a decimal string.
        cityId = new ArrayList<>();
        for (AddressAllCityIDData id : data){
            cityId.add(Integer.valueOf(id.getId()));
        }
        String[] idArray = new String[cityId.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = String.valueOf(cityId.get(i));
        }
        return idArray;
    }
    /**
     * 设置县区id
     */
    public void setCityIds(List<Integer> cityId){

        // Stored by reference, and later getters replace it with a list rebuilt from data.
        this.cityId = cityId;
    }

    public void setCountryId(List<Integer> countryId) {
        this.countryId = countryId;
    }

    public List<Integer> getCountryId() {
        // Uses the same getId() as getCityIds and rebuilds the held countryId list.
        countryId = new ArrayList<>();
        for (AddressAllCityIDData id : data){
            countryId.add(Integer.valueOf(id.getId()));
        }
        return countryId;
    }
    public String[] getCountryIdArray() {
        // Rebuilds ids, then converts every held entry to a string, for example 7 becomes "7".
        countryId = new ArrayList<>();
        for (AddressAllCityIDData id : data){
            countryId.add(Integer.valueOf(id.getId()));
        }
        String[] idArray = new String[countryId.size()];
        for (int i = 0; i < idArray.length; i++) {
            idArray[i] = String.valueOf(countryId.get(i));
        }
        return idArray;
    }

    @Override
    public String toString() {
        return "AddressCityIdEntity{" +
                "status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", cityId=" + cityId +
                ", countryId=" + countryId +
                ", cityName=" + cityName +
                '}';
    }
}
