/*
 * Holds one row with value date, name, income and interest, all strings. Values are kept as given;
 * income and interest are not parsed, so totals need conversion first.
 */
package com.calvavex.model.entity;

public class list {
    String valueDate;
    String name;
    String income;
    String interest;

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
