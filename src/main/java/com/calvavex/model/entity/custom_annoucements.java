/*
 * Carries a single show flag, false until setShow is called.
 */
package com.calvavex.model.entity;

public class custom_annoucements {
    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
    boolean show;
}
