/*
 * Holds a user-asset response: success flag, error code, Object-typed token, message and option,
 * and a DataEntity with the asset figures. Every figure in DataEntity is a String, so the values
 * stay as text and any arithmetic needs the caller to parse them first.
 */
package com.calvavex.model.entity;

public class Assets {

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
     * 用户资产信息
     */
    private DataEntity Data;
    /**
     * Option
     */
    private Object Option;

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

    /**
     * Option, UserToken and ErrorMsg are typed Object, so their getters hand back whatever was set
     * with no cast or conversion.
     */
    public Object getOption() {
        return Option;
    }

    /**
     * False until setSuccess(true) is called, since boolean fields default to false.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Returns null when setData was never called, so callers check it before reading figures.
     */
    public DataEntity getData() {
        return Data;
    }

    public Object getUserToken() {
        return UserToken;
    }

    /**
     * Reads 0 when setErrorCode was never called.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Thirteen String fields with one plain getter and setter each; nothing here derives one field
     * from another, so each total holds only what was set.
     */
    public static class DataEntity {
        /**
         * Null until set, because String fields default to null, unlike the int and boolean fields
         * of the outer class.
         */
        private String Amount;

        private String Cash;

        private String CashInterest;

        private String FinanceTotal;

        private String Interest;

        /**
         * Rate and RateValue are separate fields; setting one leaves the other unchanged.
         */
        private String Rate;

        private String RateValue;

        private String RedAmount;

        private String RedInterest;

        /**
         * Total, TotalAmount, TotalIncome and TotalRevenue are four independent fields.
         */
        private String Total;

        private String TotalAmount;

        private String TotalIncome;

        private String TotalRevenue;

        public void setRateValue(String RateValue) {
            this.RateValue = RateValue;
        }

        public void setRate(String Rate) {
            this.Rate = Rate;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setTotalIncome(String TotalIncome) {
            this.TotalIncome = TotalIncome;
        }

        public void setRedInterest(String RedInterest) {
            this.RedInterest = RedInterest;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public void setInterest(String Interest) {
            this.Interest = Interest;
        }

        public void setTotalRevenue(String TotalRevenue) {
            this.TotalRevenue = TotalRevenue;
        }

        public void setTotal(String Total) {
            this.Total = Total;
        }

        public void setCashInterest(String CashInterest) {
            this.CashInterest = CashInterest;
        }

        public void setRedAmount(String RedAmount) {
            this.RedAmount = RedAmount;
        }

        public void setFinanceTotal(String FinanceTotal) {
            this.FinanceTotal = FinanceTotal;
        }

        public String getRateValue() {
            return RateValue;
        }

        public String getRate() {
            return Rate;
        }

        /**
         * Returns null, not zero, for an amount that was never set.
         */
        public String getAmount() {
            return Amount;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getTotalIncome() {
            return TotalIncome;
        }

        public String getRedInterest() {
            return RedInterest;
        }

        public String getCash() {
            return Cash;
        }

        public String getInterest() {
            return Interest;
        }

        public String getTotalRevenue() {
            return TotalRevenue;
        }

        public String getTotal() {
            return Total;
        }

        public String getCashInterest() {
            return CashInterest;
        }

        public String getRedAmount() {
            return RedAmount;
        }

        public String getFinanceTotal() {
            return FinanceTotal;
        }
    }
}
