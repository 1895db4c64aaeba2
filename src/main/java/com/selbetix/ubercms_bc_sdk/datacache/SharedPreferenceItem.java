/*
 * Key and value pair of strings, for one shared-preference entry. It has no behaviour beyond its
 * getters, setters and toString.
 */
package com.selbetix.ubercms_bc_sdk.datacache;

public class SharedPreferenceItem {

    private String key;
    private String value;

    public SharedPreferenceItem() {
    }

    public SharedPreferenceItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Both parts appear in single quotes, for example key='k', value='v'.
     */
    @Override
    public String toString() {
        return "SharedPreferenceItem{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
