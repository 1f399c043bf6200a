package com.calvavex.controller.autoupdate_tool;

/**
 * ignored is "false" for an update that cannot be skipped; memo uses "&" for line breaks; url is
 * the package that AutoUpdate downloads.
 */
public class appInfo {
    String version;
    String ignored;
    String memo;
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIgnored() {
        return ignored;
    }

    public void setIgnored(String ignored) {
        this.ignored = ignored;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
