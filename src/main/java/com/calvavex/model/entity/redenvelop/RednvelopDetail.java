/*
 * Holds a single red-packet record in the same envelope that Readnvelop uses: a success flag, an
 * integer error code, and untyped ErrorMsg, Option and UserToken. Where Readnvelop has a paged
 * list, this has one DataEntity. All members are plain fields behind getters and setters, so no
 * value is validated or converted, and unset fields keep Java defaults (null, 0, false).
 */
package com.calvavex.model.entity.redenvelop;

public class RednvelopDetail {

    /**
     * Null until setData runs, and getData returns this same instance, so reading any detail field
     * first needs a null check on getData().
     */
    private DataEntity Data;
    private Object UserToken;
    private int ErrorCode;
    private Object ErrorMsg;
    private Object Option;
    private boolean Success;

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

    /**
     * A static nested record, separate from Readnvelop.DataEntity.ItemsEntity even though their
     * shared fields match. A list item cannot be passed where this type is expected without
     * copying it field by field.
     */
    public static class DataEntity {

        private String UserId;
        private String RedPacketId;
        private String Name;
        private String Type;
        private String BackGround;
        private String Instruction;
        /**
         * The int RedPacketStatus and the String Status are stored independently, and nothing
         * keeps them consistent.
         */
        private int RedPacketStatus;
        private String Status;
        private String Giver;
        /**
         * Dates and Value stay as unparsed strings here, so any formatting or arithmetic is left
         * to the caller.
         */
        private String StartDate;
        private String EndDate;
        private String Value;
        private String Peroid;
        private Object Tag;
        /**
         * IID reads 0 when unset, so this class alone cannot tell a 0 apart from a missing value.
         */
        private int IID;
        private String UID;
        /**
         * UserName is the one field the list item type lacks. It is typed Object, so its runtime
         * type is whatever the setter was given, and it reads null when never set.
         */
        private Object UserName;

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

        public void setUserName(Object UserName) {
            this.UserName = UserName;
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

        public Object getUserName() {
            return UserName;
        }
    }
}
