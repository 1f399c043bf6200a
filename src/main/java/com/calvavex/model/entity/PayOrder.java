/*
 * Extends BaseMsg with two URL strings, each stored and returned unchanged and null until set.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.base.BaseMsg;

public class PayOrder extends BaseMsg {
    /**
     * Package-private, so classes in this package can assign them without the setters.
     */
    String payRequestUrl;
    String comfirmPayUrl;

    public String getComfirmPayUrl() {
        return comfirmPayUrl;
    }

    public void setComfirmPayUrl(String comfirmPayUrl) {
        this.comfirmPayUrl = comfirmPayUrl;
    }

    public String getPayRequestUrl() {
        return payRequestUrl;
    }

    public void setPayRequestUrl(String payRequestUrl) {
        this.payRequestUrl = payRequestUrl;
    }
}
