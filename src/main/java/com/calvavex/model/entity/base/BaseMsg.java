/*
 * Holds a response envelope with an option, a success flag, data text, a user token, an error code
 * and message, and a separate status string. Each accessor reads or writes one field. Products3
 * extends it to add product lists to the same envelope.
 */
package com.calvavex.model.entity.base;

public class BaseMsg {
    private String Option;
    private boolean Success;
    private String Data;
    private Object UserToken;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * status and errorMsg have package access, unlike the private fields above. Code outside this
     * package, such as Products3, reaches status only through getStatus and setStatus.
     */
    String status;
    String errorMsg;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public void setErrorMsg(String ErrorMsg) {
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

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
