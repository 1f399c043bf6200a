package com.calvavex.model.entity;

/**
 * One activity: the banner image and link come from banner; tag is "HOT", "END" or empty.
 */
public class ActivityCenter_item extends banner {
    String name;
    String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
