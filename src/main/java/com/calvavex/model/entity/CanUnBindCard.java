/*
 * Extends MsgObj with an unbindable flag kept as text, a list of financing entries and its own
 * status field.
 */
package com.calvavex.model.entity;

import java.util.List;

public class CanUnBindCard extends MsgObj {
    String  unbindable, status;

    List<financing> financingList;

    public List<financing> getFinancingList() {
        return financingList;
    }

    public void setFinancingList(List<financing> financingList) {
        this.financingList = financingList;
    }

    public void setUnbindable(String unbindable) {
        this.unbindable = unbindable;
    }

    public String getUnbindable() {
        return unbindable;
    }

    /**
     * Overrides the MsgObj accessors so that status reads and writes this class's field.
     */
    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

}
