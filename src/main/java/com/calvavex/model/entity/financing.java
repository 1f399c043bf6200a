/*
 * Holds one financing entry: name, amount, income and a status text, all strings. Amounts are not
 * parsed here, so any sum or formatting needs the caller to convert them first.
 */
package com.calvavex.model.entity;

public class financing {
    String name;
    String amount;
    String income;
    String statusStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
