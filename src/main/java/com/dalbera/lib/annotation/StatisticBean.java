package com.dalbera.lib.annotation;

/**
 * An argument that adds text to the statistics event value: value[0] when key is empty, else key
 * used as a format over the values.
 */
public class StatisticBean {

    public String key;
    public String[] value;

    public StatisticBean(String value) {
        this.key = "";
        this.value = new String[]{value};
    }

    public StatisticBean(String key, String... value) {
        this.key = key;
        this.value = value;
    }
}
