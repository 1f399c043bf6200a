/*
 * Holds an account response: success flag, user data, option text, error code and a sex value. The
 * user data lives in two fields, Data and user, which setData writes together.
 */
package com.calvavex.model.entity;

public class AccountObj {

    /**
     * Success
     */
    private boolean Success;
    /**
     * 用户信息
     */
    private user Data;
    /**
     * 操作
     */
    private String Option;
    /**
     * 错误代码
     */
    private int ErrorCode;

    /**
     * Reads 0 until setSex is called.
     */
    int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public user getUser() {
        return user;
    }

    /**
     * Changes only user, so getData keeps returning whatever setData last stored.
     */
    public void setUser(user user) {
        this.user = user;
    }

    user user;
    // The "Data" value is stored in Data and in the user field
    public void setData(user Data) {
        this.Data = Data;
        user = Data;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setOption(String Option) {
        this.Option = Option;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public user getData() {
        return Data;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getOption() {
        return Option;
    }
    public boolean isSuccess() {
        return Success;
    }
}
