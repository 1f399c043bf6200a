/*
 * Holds a paged list of red-packet records as plain data. The outer object carries a success flag,
 * an error code and message, and untyped Option and UserToken slots, while the nested DataEntity
 * carries the paging counters and a list of ItemsEntity records. Every member is a bare field with
 * a getter and setter, so nothing is checked, converted or derived. Callers read getData(), then
 * getItems(), and must handle each null themselves.
 */
package com.calvavex.model.entity.redenvelop;

import java.util.List;

/**
 * 红包
 */

public class Readnvelop {

    /**
     * Null until setData is called, and getData hands back this same instance, so callers must
     * null-check it before reading the page or its items.
     */
    private DataEntity Data;

    /**
     * Option, UserToken and ErrorMsg are typed Object, so their runtime class is whatever the
     * setter received, and callers must cast or test it themselves.
     */
    private Object Option;
    /**
     * Java defaults apply until the setters run: false here and 0 for ErrorCode. An object that
     * was never filled in therefore reads as an unsuccessful result with code 0.
     */
    private boolean Success;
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
         * The four counters are stored exactly as given. Nothing ties MaxPage, PageNo, PageCount
         * or MaxCount to each other or to the size of Items, so a page with PageCount 10 may hold
         * any number of entries.
         */
        private int MaxPage;
        private int PageNo;
        private int PageCount;
        private int MaxCount;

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

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this DataEntity. Returns null if setItems was never called.
         */
        public List<ItemsEntity> getItems() {
            return Items;
        }

        /**
         * One record in the page. It has the same fields as RednvelopDetail.DataEntity except
         * UserName, but the two types are unrelated, so converting between them means copying each
         * field by hand.
         */
        public static class ItemsEntity {
            private String UserId;
            private String RedPacketId;
            private String Name;
            private String Type;
            private String BackGround;
            private String Instruction;
            /**
             * RedPacketStatus is an int and Status a separate String. Both are kept independently,
             * and neither is derived from the other.
             */
            private int RedPacketStatus;
            private String Status;
            private String Giver;
            /**
             * StartDate, EndDate and Value are kept as raw strings with no parsing. Date
             * comparison or amount arithmetic must parse them at the call site and handle
             * malformed text there.
             */
            private String StartDate;
            private String EndDate;
            private String Value;
            private String Peroid;
            private Object Tag;
            /**
             * IID defaults to 0 when unset, unlike the String identifiers UserId, RedPacketId and
             * UID, which default to null.
             */
            private int IID;
            private String UID;

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public void setRedPacketId(String RedPacketId) {
                this.RedPacketId = RedPacketId;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setBackGround(String BackGround) {
                this.BackGround = BackGround;
            }

            public void setInstruction(String Instruction) {
                this.Instruction = Instruction;
            }

            public void setRedPacketStatus(int RedPacketStatus) {
                this.RedPacketStatus = RedPacketStatus;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setGiver(String Giver) {
                this.Giver = Giver;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setPeroid(String Peroid) {
                this.Peroid = Peroid;
            }

            public void setTag(Object Tag) {
                this.Tag = Tag;
            }

            public void setIID(int IID) {
                this.IID = IID;
            }

            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getUserId() {
                return UserId;
            }

            public String getRedPacketId() {
                return RedPacketId;
            }

            public String getName() {
                return Name;
            }

            public String getType() {
                return Type;
            }

            public String getBackGround() {
                return BackGround;
            }

            public String getInstruction() {
                return Instruction;
            }

            public int getRedPacketStatus() {
                return RedPacketStatus;
            }

            public String getStatus() {
                return Status;
            }

            public String getGiver() {
                return Giver;
            }

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getValue() {
                return Value;
            }

            public String getPeroid() {
                return Peroid;
            }

            public Object getTag() {
                return Tag;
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
