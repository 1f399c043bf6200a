/*
 * Holds one message's id, title, body, creation date, read flag and link, all as strings, while
 * the row's expanded state stays in the parent.
 */
package com.calvavex.model.entity;

/**
 * A message; show is the expanded state of its row, kept from custom_annoucements.
 */
public class Message_item extends custom_annoucements {
    String id;
    String title;
    String content;
    String createDate;
    /**
     * Kept as text exactly as given; nothing here turns it into a boolean, so callers compare the
     * string.
     */
    String readFlag;
    String url;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Gives the parent's isShow flag under a second name; there is no setShow here, so setting
     * goes through the parent.
     */
    public boolean getShow() {
        return isShow();
    }
}
