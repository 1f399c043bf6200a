/*
 * Holds one decoded reply listing records that each carry an amount, an order number, a status and
 * payment fields. The outer class is an envelope with a success flag, error code and message, a
 * user token and an option value. Its Data field holds a DataEntity with four paging integers and
 * a list of ItemsEntity records. Values flow in through setters and out through getters with no
 * checks or conversions, so nothing depends on call order. Unset fields keep Java defaults (false,
 * 0, 0.0 or null).
 */
package com.calvavex.model.entity;

import java.util.List;

public class TotalAssets {

    private Object Option;
    /**
     * Defaults to false, so a reply whose success flag was never set reads as unsuccessful.
     */
    private boolean Success;
    /**
     * Null until setData runs, and in that case getData().getItems() throws a
     * NullPointerException.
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

        /**
         * The four paging counters are stored independently; nothing here checks that PageNo lies
         * within MaxPage or that Items holds PageCount or MaxCount entries.
         */
        private int MaxPage;
        private int PageNo;
        private int PageCount;
        private int MaxCount;

        /**
         * Shared by reference: setItems keeps the caller's list and getItems returns that same
         * object.
         */
        private List<ItemsEntity> Items;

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

        public void setItems(List<ItemsEntity> Items) {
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

        public List<ItemsEntity> getItems() {
            return Items;
        }

        /**
         * Each record in Items; because it extends list, an instance can be used wherever a list
         * is expected.
         */
        public static class ItemsEntity extends list {
            private int Id;
            private String ModifyDate;
            /**
             * CreateDate is typed Object while ModifyDate is a String, so reading CreateDate as
             * text needs a type check or cast first.
             */
            private Object CreateDate;
            private int Product_id;
            private String User_id;
            /**
             * Amount is a binary double, so decimal sums can drift: adding 0.1 and 0.2 gives
             * 0.30000000000000004, which matters if totals are compared or displayed without
             * rounding.
             */
            private double Amount;
            private String OrderNumber;
            private String Status;
            /**
             * PayNumber, Tag, PayGateCode, PayGateStatus, RefundDate, Track and UID are all typed
             * Object, so they accept any value, including null, and each reader must cast to the
             * type it expects.
             */
            private Object PayNumber;
            private int Bankcard_id;
            private String Source;
            /**
             * IsPaid and OrderLock are plain ints rather than booleans; this class gives no
             * meaning to particular values and stores any number passed in.
             */
            private int IsPaid;
            private Object Tag;
            private Object PayGateCode;
            private int OrderLock;
            private Object PayGateStatus;
            private Object RefundDate;
            private Object Track;
            private String ProductName;
            private int IID;
            private Object UID;

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public void setCreateDate(Object CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setProduct_id(int Product_id) {
                this.Product_id = Product_id;
            }

            public void setUser_id(String User_id) {
                this.User_id = User_id;
            }

            /**
             * Stores the value as given; negative amounts and NaN are accepted.
             */
            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setOrderNumber(String OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setPayNumber(Object PayNumber) {
                this.PayNumber = PayNumber;
            }

            public void setBankcard_id(int Bankcard_id) {
                this.Bankcard_id = Bankcard_id;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public void setIsPaid(int IsPaid) {
                this.IsPaid = IsPaid;
            }

            public void setTag(Object Tag) {
                this.Tag = Tag;
            }

            public void setPayGateCode(Object PayGateCode) {
                this.PayGateCode = PayGateCode;
            }

            public void setOrderLock(int OrderLock) {
                this.OrderLock = OrderLock;
            }

            public void setPayGateStatus(Object PayGateStatus) {
                this.PayGateStatus = PayGateStatus;
            }

            public void setRefundDate(Object RefundDate) {
                this.RefundDate = RefundDate;
            }

            public void setTrack(Object Track) {
                this.Track = Track;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setIID(int IID) {
                this.IID = IID;
            }

            public void setUID(Object UID) {
                this.UID = UID;
            }

            public int getId() {
                return Id;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public Object getCreateDate() {
                return CreateDate;
            }

            public int getProduct_id() {
                return Product_id;
            }

            public String getUser_id() {
                return User_id;
            }

            public double getAmount() {
                return Amount;
            }

            public String getOrderNumber() {
                return OrderNumber;
            }

            public String getStatus() {
                return Status;
            }

            public Object getPayNumber() {
                return PayNumber;
            }

            public int getBankcard_id() {
                return Bankcard_id;
            }

            public String getSource() {
                return Source;
            }

            public int getIsPaid() {
                return IsPaid;
            }

            public Object getTag() {
                return Tag;
            }

            public Object getPayGateCode() {
                return PayGateCode;
            }

            public int getOrderLock() {
                return OrderLock;
            }

            public Object getPayGateStatus() {
                return PayGateStatus;
            }

            public Object getRefundDate() {
                return RefundDate;
            }

            public Object getTrack() {
                return Track;
            }

            public String getProductName() {
                return ProductName;
            }

            public int getIID() {
                return IID;
            }

            /**
             * Returns Object, so a caller expecting text must check the runtime type; null means
             * the value was never set or was set to null.
             */
            public Object getUID() {
                return UID;
            }
        }
    }
}
