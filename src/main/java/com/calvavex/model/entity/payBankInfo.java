/*
 * Holds a bank entry's id, bank code and useable flag, all as strings.
 */
package com.calvavex.model.entity;

public class payBankInfo {
    String id;
    String bankCode;
    /**
     * Text, not a boolean, so any test on it is a string comparison.
     */
    String useable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getUseable() {
        return useable;
    }

    public void setUseable(String useable) {
        this.useable = useable;
    }
}
