/*
 * Holds a group's name, number and key, all as plain strings with getters and setters; number is
 * text, so leading zeros survive.
 */
package com.calvavex.model.entity;

public class QQGroup {
    String name;
    String number;
    String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
