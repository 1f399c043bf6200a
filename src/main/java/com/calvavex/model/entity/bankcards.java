/*
 * Describes one bank card by id, bank name, bank code, card number and maximum pay info, all
 * stored as strings.
 */
package com.calvavex.model.entity;

public class bankcards {
    String id;
    String bankName;
    String bankCode;
    /**
     * Kept as given; nothing here masks or checks the number, so any hiding of digits has to
     * happen where it is shown.
     */
    String cardNumber;
    /**
     * Free text, not a number; any amounts in it stay digits inside a string.
     */
    String maxPayInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public String getMaxPayInfo() {
        return maxPayInfo;
    }

    public void setMaxPayInfo(String maxPayInfo) {
        this.maxPayInfo = maxPayInfo;
    }
}
