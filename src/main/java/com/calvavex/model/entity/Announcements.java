/*
 * Holds an announcement-list response: success flag, error code, Object-typed token, message and
 * option values, and the list itself in Data.
 */
package com.calvavex.model.entity;

import com.calvavex.model.entity.info.announcement;

import java.util.List;

public class Announcements {

    /**
     * Success
     */
    private boolean Success;
    /**
     * UserToken
     */
    private Object UserToken;
    /**
     * ErrorCode
     */
    private int ErrorCode;
    /**
     * ErrorMsg
     */
    private Object ErrorMsg;
    /**
     * 首页公告数据
     */
    private List<announcement> Data;
    /**
     * Option
     */
    private Object Option;


    public static class DataEntity {

    }

    public void setOption(Object Option) {
        this.Option = Option;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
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

    public void setData(List<announcement> Data) {
        this.Data = Data;
    }

    public Object getOption() {
        return Option;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Returns the token exactly as set, with no conversion.
     */
    public Object getUserToken() {
        return UserToken;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    /**
     * Typed Object, so callers check the runtime type before treating it as text.
     */
    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public List<announcement> getData() {
        return Data;
    }

    /**
     * Alias for getData; both read the same Data field.
     */
    public List<announcement> getAnnouncements() {
        return Data;
    }

    /**
     * Writes Data, so getData sees the same list.
     */
    public void setAnnouncements(List<announcement> announcements) {
        this.Data = announcements;
    }
}
