/*
 * Describes one investment record: its identifiers, name and category, status, money figures,
 * paying card, dates, notes and the attached agreements. Every value except the protocols list is
 * a string, so amounts and dates are stored as given and any arithmetic or date comparison needs
 * parsing first. The class only stores and returns values.
 */
package com.calvavex.model.entity;

import java.util.List;

public class investment {
    /**
     * id and serial are two separate strings; nothing here ties one to the other.
     */
    String id;
    String serial;
    String name;
    String category;
    String status;
    /**
     * amount and income are text; compared as strings they order by characters, not value, so "9"
     * sorts after "10".
     */
    String amount;
    String income;
    /**
     * The paying card is given by bank code and card number as they come, with no masking.
     */
    String bankCode;
    String cardNumber;
    /**
     * Four separate date strings follow; none is parsed or checked for order here.
     */
    String createDate;
    String valueDate;
    String expectedTime;
    String settlementDate;
    String comment;
    String tooltip;
    /**
     * The only non-string field; it stays null when nothing was set, so check getProtocols for
     * null before looping.
     */
    List<protocols> protocols;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public List<protocols> getProtocols() {
        return protocols;
    }

    public void setProtocols(List<protocols> protocols) {
        this.protocols = protocols;
    }
}
