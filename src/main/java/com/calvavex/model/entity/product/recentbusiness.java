/*
 * Holds a mobile number and a name as strings; the number is not checked against
 * Validator.isMobile here.
 */
package com.calvavex.model.entity.product;

public class recentbusiness {
    String mobile;
    String name;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
