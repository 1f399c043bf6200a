package com.calvavex.model.entity;

public class banner {

    private String ImageUrl;
    private String JumpUrl;
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
    String androidBanner;

    public String getAndroidBanner() {
        return androidBanner;
    }

    public void setAndroidBanner(String androidBanner) {
        this.androidBanner = androidBanner;
    }
    String url;
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        // This also writes androidBanner, so the value comes back from getAndroidBanner too.
        this.ImageUrl = ImageUrl;
        this.androidBanner = ImageUrl;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public void setJumpUrl(String JumpUrl) {
        // This also writes url, so getUrl gives it too.
        this.JumpUrl = JumpUrl;
        this.url = JumpUrl;
    }

}
