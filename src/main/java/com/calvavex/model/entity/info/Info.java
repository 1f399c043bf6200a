/*
 * Wraps a single announcement: one field with its getter and setter.
 */
package com.calvavex.model.entity.info;

public class Info {
    announcement announcement;

    public announcement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(announcement announcement) {
        this.announcement = announcement;
    }
}
