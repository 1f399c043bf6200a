/*
 * Holds the appInfo record whose URL AutoUpdate downloads from.
 */
package com.calvavex.controller.autoupdate_tool;

public class App {

    appInfo appInfo;

    public appInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(appInfo appInfo) {
        this.appInfo = appInfo;
    }
}
