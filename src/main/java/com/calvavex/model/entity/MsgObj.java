/*
 * Extends BaseMsg with six slots: payment info, investment, order, user, a message string and an
 * authentication string. The user field is written by both setUser and setData, so whichever runs
 * last wins.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.base.BaseMsg;

public class MsgObj extends BaseMsg{
    /**
     * These fields carry no access modifier, so other classes in this package can read and write
     * them directly, bypassing the accessors.
     */
    paymentInfo paymentInfo;
    investment investment;
    String msg;
    /**
     * Typed String, not boolean; whatever text is stored comes back unchanged.
     */
    String isAuthen;
    user user;
    order order;

    public com.calvavex.model.entity.paymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(com.calvavex.model.entity.paymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public com.calvavex.model.entity.investment getInvestment() {
        return investment;
    }

    public void setInvestment(com.calvavex.model.entity.investment investment) {
        this.investment = investment;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public com.calvavex.model.entity.order getOrder() {
        return order;
    }

    public void setOrder(com.calvavex.model.entity.order order) {
        this.order = order;
    }

    public String getIsAuthen() {
        return isAuthen;
    }

    public void setIsAuthen(String isAuthen) {
        this.isAuthen = isAuthen;
    }

    public user getUser() {
        return user;
    }

    public void setUser(com.calvavex.model.entity.user user) {
        this.user = user;
    }

    /**
     * Writes the user field, the same as setUser; there is no separate data field.
     */
    public void setData(com.calvavex.model.entity.user data) {
        this.user = data;
    }
}
