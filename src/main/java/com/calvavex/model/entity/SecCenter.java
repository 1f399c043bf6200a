/*
 * Holds a response envelope whose Data is one String, next to Success, ErrorCode, ErrorMsg,
 * UserToken and Option. Its shape matches OrderData field for field, and as there, nothing is
 * checked or derived.
 */
package com.calvavex.model.entity;

public class SecCenter {

    private Object Option;
    private boolean Success;
    /**
     * Null until setData runs; the text is stored and returned as is.
     */
    private String Data;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;

    public void setOption(Object Option) {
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

    public Object getOption() {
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
