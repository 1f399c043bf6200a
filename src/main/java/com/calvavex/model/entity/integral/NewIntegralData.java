/*
 * Models a paged list response. A top-level envelope carries a success flag, an error code and
 * message, a user token and an option, and its Data holds page counters and a list of items. Each
 * item records a point event with its type, point value, user, create and update dates, a removal
 * flag and two ids. Reading goes through getData, then getItems, then each item's getters.
 */
package com.calvavex.model.entity.integral;

import java.util.List;

public class NewIntegralData {

    private Object Option;
    private boolean Success;

    /**
     * Data stays null until setData is called, so callers reading getData().getItems() must check
     * both levels.
     */
    private DataEntity Data;
    private Object UserToken;
    /**
     * Success and ErrorCode are primitives, so they read false and 0 when never set rather than
     * null.
     */
    private int ErrorCode;
    /**
     * Option and ErrorMsg are typed Object, so they keep whatever value was assigned, with no
     * conversion to text.
     */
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
        /**
         * MaxPage and PageNo are strings while PageCount and MaxCount are ints, so comparing
         * PageNo with MaxPage needs both parsed first; compared as text, "3" sorts after "10".
         */
        private String MaxPage;
        private String PageNo;
        private int PageCount;
        private int MaxCount;

        /**
         * getItems hands back the same list reference that was set, so changes made through it
         * affect this object.
         */
        private List<ItemsEntity> Items;

        public void setMaxPage(String MaxPage) {
            this.MaxPage = MaxPage;
        }

        public void setPageNo(String PageNo) {
            this.PageNo = PageNo;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setMaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
        }

        public void setItems(List<ItemsEntity> Items) {
            this.Items = Items;
        }

        public String getMaxPage() {
            return MaxPage;
        }

        public String getPageNo() {
            return PageNo;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getMaxCount() {
            return MaxCount;
        }

        public List<ItemsEntity> getItems() {
            return Items;
        }

        public static class ItemsEntity {
            private String CreateDate;
            private String UpdateDate;
            /**
             * IsRemove is an int and Point a string; neither is checked or converted here.
             */
            private int IsRemove;
            private String PointEvent;
            private String PointType;
            private String Point;
            private String UserId;
            /**
             * IID is an int and UID a string, kept as two separate identifiers with no link
             * enforced between them.
             */
            private int IID;
            private String UID;

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setUpdateDate(String UpdateDate) {
                this.UpdateDate = UpdateDate;
            }

            public void setIsRemove(int IsRemove) {
                this.IsRemove = IsRemove;
            }

            public void setPointEvent(String PointEvent) {
                this.PointEvent = PointEvent;
            }

            public void setPointType(String PointType) {
                this.PointType = PointType;
            }

            public void setPoint(String Point) {
                this.Point = Point;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setIID(int IID) {
                this.IID = IID;
            }

            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public int getIsRemove() {
                return IsRemove;
            }

            public String getPointEvent() {
                return PointEvent;
            }

            public String getPointType() {
                return PointType;
            }

            public String getPoint() {
                return Point;
            }

            public String getUserId() {
                return UserId;
            }

            public int getIID() {
                return IID;
            }

            public String getUID() {
                return UID;
            }
        }
    }
}
