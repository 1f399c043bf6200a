/*
 * Extends BaseMsg with one paymentInfo object, read and replaced through its getter and setter
 * with no checks.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.base.BaseMsg;

public class BankSign extends BaseMsg {
    paymentInfo paymentInfo;

    public void setPaymentInfo(com.calvavex.model.entity.paymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public com.calvavex.model.entity.paymentInfo getPaymentInfo() {
        return paymentInfo;
    }
}
