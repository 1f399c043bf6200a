/*
 * Holds a response envelope for a paged list of card records. The outer class has Data, ErrorCode
 * and Success, DataEntity holds the page counters and the list, and ItemsEntity holds one record.
 * Unlike the sibling envelopes it has no Option, UserToken or ErrorMsg. Each class only stores and
 * returns values with no computing or checking, so readers go from outer to inner and check for
 * null at each level.
 */
package com.calvavex.model.entity;

import java.util.List;

public class MybankcardData {

    /**
     * Null until setData runs; Success starts false and ErrorCode 0, so an envelope that was never
     * filled reads as a failure.
     */
    private DataEntity Data;
    private int ErrorCode;
    private boolean Success;

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public DataEntity getData() {
        return Data;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Static nested, so it is built on its own and attached through setData.
     */
    public static class DataEntity {

        /**
         * The counters are stored as given, with no link enforced among them or to the size of
         * Items.
         */
        private int MaxCount;
        private int MaxPage;
        private int PageCount;
        private int PageNo;
        /**
         * Null until set; stored and returned as the same reference, never copied.
         */
        private List<ItemsEntity> Items;

        public void setMaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
        }

        public void setMaxPage(int MaxPage) {
            this.MaxPage = MaxPage;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        /**
         * Keeps the caller's list, so edits through either reference are seen by both.
         */
        public void setItems(List<ItemsEntity> Items) {
            this.Items = Items;
        }

        public int getMaxCount() {
            return MaxCount;
        }

        public int getMaxPage() {
            return MaxPage;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageNo() {
            return PageNo;
        }

        public List<ItemsEntity> getItems() {
            return Items;
        }

        /**
         * One card record; every field is a String except the ints IID and Id.
         */
        public static class ItemsEntity {

            private String BankCode;
            private String BankName;
            /**
             * Kept as the full text given; nothing here formats or shortens it.
             */
            private String CardNumber;
            private String CardType;
            private String CertId;
            private String CertType;
            /**
             * CreateDate, LastTime and ModifyDate are raw text; nothing parses them.
             */
            private String CreateDate;
            /**
             * IID and Id are separate ints, both 0 until set.
             */
            private int IID;
            private int Id;
            private String LastTime;
            private String LlpayAgreeNo;
            private String ModifyDate;
            /**
             * Free text; no allowed values are enforced.
             */
            private String Status;
            private String UserName;
            /**
             * A String, unlike the int id fields above, so comparing it with a numeric id needs a
             * conversion.
             */
            private String User_id;

            public void setBankCode(String BankCode) {
                this.BankCode = BankCode;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public void setCardNumber(String CardNumber) {
                this.CardNumber = CardNumber;
            }

            public void setCardType(String CardType) {
                this.CardType = CardType;
            }

            public void setCertId(String CertId) {
                this.CertId = CertId;
            }

            public void setCertType(String CertType) {
                this.CertType = CertType;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setIID(int IID) {
                this.IID = IID;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setLastTime(String LastTime) {
                this.LastTime = LastTime;
            }

            public void setLlpayAgreeNo(String LlpayAgreeNo) {
                this.LlpayAgreeNo = LlpayAgreeNo;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setUser_id(String User_id) {
                this.User_id = User_id;
            }

            public String getBankCode() {
                return BankCode;
            }

            public String getBankName() {
                return BankName;
            }

            public String getCardNumber() {
                return CardNumber;
            }

            public String getCardType() {
                return CardType;
            }

            public String getCertId() {
                return CertId;
            }

            public String getCertType() {
                return CertType;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public int getIID() {
                return IID;
            }

            public int getId() {
                return Id;
            }

            public String getLastTime() {
                return LastTime;
            }

            public String getLlpayAgreeNo() {
                return LlpayAgreeNo;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public String getStatus() {
                return Status;
            }

            public String getUserName() {
                return UserName;
            }

            /**
             * Returns the stored String directly, or null if it was never set.
             */
            public String getUser_id() {
                return User_id;
            }
        }
    }
}
