/*
 * Holds two strings, first and next, with getters and setters; nothing here limits or joins them.
 */
package com.calvavex.model.entity;

public class ListDialogItem {
    String first;
    String next;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
