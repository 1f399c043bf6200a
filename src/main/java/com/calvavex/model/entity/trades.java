/*
 * Plain data holder for one trade record: the product, amount, order number, creation date, bank
 * card and status text, each stored exactly as its setter receives it, with no checks. Amount,
 * date and status are kept as strings, so any parsing or formatting is left to callers. The fields
 * are package-private, so classes in this package can read them without the getters.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.product.detels.product;

public class trades {
    product product;
    String amount;
    String orderNumber;
    String createDate;
    bankcards bankcard;
    String statusStr;

    public product getProduct() {
        return product;
    }

    public void setProduct(product product) {
        this.product = product;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public bankcards getBankcard() {
        return bankcard;
    }

    public void setBankcard(bankcards bankcard) {
        this.bankcard = bankcard;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
