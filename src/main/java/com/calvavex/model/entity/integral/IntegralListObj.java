/*
 * Groups a credit object, a pager object, a status string and an error message, each with a plain
 * getter and setter and nothing derived.
 */
package com.calvavex.model.entity.integral;

public class IntegralListObj {
    /**
     * credit and pager are lower-case class names from this package, written here fully qualified.
     */
    com.calvavex.model.entity.integral.credit credit;
    String errorMsg;
    com.calvavex.model.entity.integral.pager pager;
    String status;

    public credit getCredit() {
        return credit;
    }

    public void setCredit(credit credit) {
        this.credit = credit;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public pager getPager() {
        return pager;
    }

    public void setPager(pager pager) {
        this.pager = pager;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
