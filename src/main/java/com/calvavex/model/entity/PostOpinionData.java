/*
 * Holds a response envelope whose Data is an int rather than text or a list, next to Success,
 * ErrorCode, ErrorMsg, UserToken and Option. Fields only store and return values; Success starts
 * false and the ints start at 0.
 */
package com.calvavex.model.entity;

public class PostOpinionData {

    private Object Option;
    private boolean Success;
    /**
     * Defaults to 0, so a Data that was never set reads the same as a real zero; check isSuccess
     * first.
     */
    private int Data;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;

    public void setOption(Object Option) {
        this.Option = Option;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setData(int Data) {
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

    public int getData() {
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
