/*
 * Pairs a navigationInfo object with an int status that reads 0 when unset. Both fields are
 * package-private, so code in this package can bypass the accessors.
 */
package com.calvavex.model.entity.skin;

public class navigationzip {
    public navigationzip() {
    }

    navigationInfo navigationInfo;

    public com.calvavex.model.entity.skin.navigationInfo getNavigationInfo() {
        return navigationInfo;
    }

    public void setNavigationInfo(com.calvavex.model.entity.skin.navigationInfo navigationInfo) {
        this.navigationInfo = navigationInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    int status;
}
