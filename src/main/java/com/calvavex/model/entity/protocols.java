/*
 * Holds an id and a title for one agreement in an investment record's protocols list.
 */
package com.calvavex.model.entity;

public class protocols {
    String id;
    String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
