/*
 * Extends BaseMsg with two lists, bankcards and payBankInfo; each accessor pair reads or replaces
 * the whole list reference, and nothing relates one list to the other.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.base.BaseMsg;

import java.util.List;

public class BankCardObj extends BaseMsg {
    List<bankcards> bankcards;

    public List<payBankInfo> getPayBankInfo() {
        return payBankInfo;
    }

    public void setPayBankInfo(List<payBankInfo> payBankInfo) {
        this.payBankInfo = payBankInfo;
    }

    List<payBankInfo> payBankInfo;
    public List<bankcards> getBankcards() {
        return bankcards;
    }

    public void setBankcards(List<bankcards> bankcards) {
        this.bankcards = bankcards;
    }
}
