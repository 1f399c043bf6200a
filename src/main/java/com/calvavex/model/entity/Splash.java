/*
 * Holds one decoded reply for start-up screen settings: an outer envelope with a success flag, an
 * error code and message, a user token and an option value, plus a nested DataEntity carrying
 * paging counters and a list of strings in Items. Values are only stored and returned, so no order
 * of calls is needed. Every field keeps its Java default (false, 0 or null) until its setter runs.
 */
package com.calvavex.model.entity;

import java.util.List;

/**
 * Description: 启动界面配置数据模型
 */
public class Splash {

    private Object Option;
    private boolean Success;
    /**
     * Stays null until setData runs, so callers must check it before reading the paging fields or
     * Items.
     */
    private DataEntity Data;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;

    public void setOption(Object Option) {
        this.Option = Option;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public void setData(DataEntity Data) {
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

    public DataEntity getData() {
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

    public static class DataEntity {

        private int MaxPage;
        private int PageNo;
        private int PageCount;
        private int MaxCount;
        /**
         * getItems returns the very list passed to setItems, not a copy, so changes made through
         * either reference are seen by both.
         */
        private List<String> Items;

        public void setMaxPage(int MaxPage) {
            this.MaxPage = MaxPage;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setMaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
        }

        public void setItems(List<String> Items) {
            this.Items = Items;
        }

        public int getMaxPage() {
            return MaxPage;
        }

        public int getPageNo() {
            return PageNo;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getMaxCount() {
            return MaxCount;
        }

        public List<String> getItems() {
            return Items;
        }
    }
}
