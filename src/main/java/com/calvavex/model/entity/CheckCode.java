/*
 * Holds one response envelope whose Data is a single String, next to the outcome fields Success,
 * ErrorCode, ErrorMsg, UserToken and Option. All are plain fields with getters and setters;
 * Success starts false, ErrorCode 0 and each reference null until set.
 */
package com.calvavex.model.entity;

public class CheckCode {

    /**
     * Typed String here, whereas most sibling envelopes type this field as Object.
     */
    private String Option;
    private boolean Success;
    private String Data;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;

    public void setOption(String Option) {
        this.Option = Option;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setUserToken(Object UserToken) {
        this.UserToken = UserToken;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getOption() {
        return Option;
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getData() {
        return Data;
    }

    public Object getUserToken() {
        return UserToken;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }
}
