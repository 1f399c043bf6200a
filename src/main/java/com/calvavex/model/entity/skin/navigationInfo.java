package com.calvavex.model.entity.skin;

/**
 * The skin package: link is the zip URL, startTime and endTime are epoch milliseconds.
 */
public class navigationInfo {
    String link;
    String startTime;
    String endTime;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
