/*
 * Holds one response envelope whose payload is a list of display entries, each carried by the
 * nested DataEntity. The outer fields give the call's outcome: success flag, error code and
 * message, token and option. Data gives the entries, and nothing links the two, so a caller should
 * check isSuccess or getErrorCode before walking getData. Every member is a plain field with a
 * getter and setter, with no checks and no derived values.
 */
package com.calvavex.model.entity;

import java.util.List;

public class CenterData {

    /**
     * Typed Object, so any value fits and a reader must cast or test it before use; the same holds
     * for UserToken and ErrorMsg below.
     */
    private Object Option;
    /**
     * Defaults to false, and ErrorCode to 0, until set, so an envelope that was never filled reads
     * as a failure with code 0.
     */
    private boolean Success;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;
    /**
     * Null until setData runs; a null list and an empty list are kept apart, so callers that
     * iterate must check for null first.
     */
    private List<DataEntity> Data;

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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData, and changes made through getData show in the caller's list.
     */
    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public Object getOption() {
        return Option;
    }

    public boolean isSuccess() {
        return Success;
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

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * One entry of the list; it is static, so it can be built without an outer CenterData instance
     * and attached through the list.
     */
    public static class DataEntity {

        private String JumpUrl;
        private String Name;
        private String ImageUrl;
        private String Description;
        /**
         * Kept exactly as given; the class does no sorting, so any ordering by this value is left
         * to the caller.
         */
        private int DisplayOrder;
        /**
         * UpdateDate and CreateDate stay as text in whatever format the source gives; nothing here
         * parses or checks them.
         */
        private String UpdateDate;
        private String CreateDate;
        /**
         * IsRemove and IsEnabled are ints, not booleans, so any int is accepted and both read 0
         * until set.
         */
        private int IsRemove;
        private int IsEnabled;
        private String AbleName;
        private String UserBy;
        private int MessageType;
        private String MessageName;
        private String BannerType;
        /**
         * Typed Object while the other text fields here are String, so callers cast before using
         * it.
         */
        private Object UserName;
        /**
         * IID is an int and UID a String; the class keeps both without relating one to the other.
         */
        private int IID;
        private String UID;

        public void setJumpUrl(String JumpUrl) {
            this.JumpUrl = JumpUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setDisplayOrder(int DisplayOrder) {
            this.DisplayOrder = DisplayOrder;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setIsRemove(int IsRemove) {
            this.IsRemove = IsRemove;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public void setAbleName(String AbleName) {
            this.AbleName = AbleName;
        }

        public void setUserBy(String UserBy) {
            this.UserBy = UserBy;
        }

        public void setMessageType(int MessageType) {
            this.MessageType = MessageType;
        }

        public void setMessageName(String MessageName) {
            this.MessageName = MessageName;
        }

        public void setBannerType(String BannerType) {
            this.BannerType = BannerType;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public void setIID(int IID) {
            this.IID = IID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public String getName() {
            return Name;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public String getDescription() {
            return Description;
        }

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public int getIsRemove() {
            return IsRemove;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public String getAbleName() {
            return AbleName;
        }

        public String getUserBy() {
            return UserBy;
        }

        public int getMessageType() {
            return MessageType;
        }

        public String getMessageName() {
            return MessageName;
        }

        public String getBannerType() {
            return BannerType;
        }

        public Object getUserName() {
            return UserName;
        }

        public int getIID() {
            return IID;
        }

        public String getUID() {
            return UID;
        }
    }
}
