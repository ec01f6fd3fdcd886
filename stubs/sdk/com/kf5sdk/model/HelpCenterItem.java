/* Stand-in for the KF5 help-centre SDK: one category or post in a list (key = id, value = title). */
package com.kf5sdk.model;

public class HelpCenterItem {

    private String key;
    private String value;

    public HelpCenterItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
