/*
 * Holds one decoded reply whose Data describes a single item with a name, title, description,
 * image URL, link and bookkeeping fields such as creation and update dates. The outer class is a
 * success/error envelope with a user token and option value. DataEntity is a flat record of
 * strings and three integers. Nothing is parsed, validated or derived: each setter stores its
 * argument and the matching getter returns it, so call order does not matter.
 */
package com.calvavex.model.entity;

public class sharkData {
    private Object Option;
    /**
     * False by default, so an envelope built without setSuccess reads as a failure.
     */
    private boolean Success;
    private DataEntity Data;
    private Object UserToken;
    /**
     * ErrorCode is a primitive int, so an absent code and a code of 0 both read as 0 and cannot be
     * told apart here.
     */
    private int ErrorCode;
    private Object ErrorMsg;

    public Object getOption() {
        return Option;
    }

    public void setOption(Object Option) {
        this.Option = Option;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public Object getUserToken() {
        return UserToken;
    }

    public void setUserToken(Object UserToken) {
        this.UserToken = UserToken;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public static class DataEntity {

        /**
         * Both dates are kept as raw strings with no parsing, so comparing them with compareTo
         * orders them by characters, not by time, unless their format happens to sort that way.
         */
        private String CreateDate;
        private String UpdateDate;
        private String Name;
        private String Title;
        private String Description;
        private String ImageUrl;
        private String Link;
        /**
         * IsRemove and IsChecked are plain ints; any number is stored as given and this class
         * attaches no meaning to particular values.
         */
        private int IsRemove;
        private String UserBy;
        private String UserName;
        /**
         * APIList is one String, not a collection; splitting it into entries is left to whoever
         * reads it.
         */
        private String APIList;
        private int IsChecked;
        private int IID;
        private String UID;
        private String WeCharType;

        public String getWeCharType() {
            return WeCharType;
        }

        /**
         * The parameter is spelled weCharType but is stored in the WeCharType field that
         * getWeCharType reads.
         */
        public void setWeCharType(String weCharType) {
            this.WeCharType = weCharType;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public int getIsRemove() {
            return IsRemove;
        }

        public void setIsRemove(int IsRemove) {
            this.IsRemove = IsRemove;
        }

        public String getUserBy() {
            return UserBy;
        }

        public void setUserBy(String UserBy) {
            this.UserBy = UserBy;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAPIList() {
            return APIList;
        }

        public void setAPIList(String APIList) {
            this.APIList = APIList;
        }

        public int getIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(int IsChecked) {
            this.IsChecked = IsChecked;
        }

        public int getIID() {
            return IID;
        }

        public void setIID(int IID) {
            this.IID = IID;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
