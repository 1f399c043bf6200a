/*
 * Carries the title, text and link of something to share; all three are plain strings, and nothing
 * here checks that url is a valid address.
 */
package com.calvavex.model.entity;

public class Share {
    String title;
    String text;
    String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
