/*
 * Holds one response envelope whose Data is a single paged block of item records. The outer class
 * carries the outcome fields, DataEntity carries the page counters and the list, and ItemsEntity
 * carries one record each. Reading goes from the outside in: check isSuccess or getErrorCode, then
 * getData, then getItems, and any step can return null if the source never set it. All three
 * classes are plain field holders with getters and setters; nothing is computed, validated or kept
 * consistent between fields.
 */
package com.calvavex.model.entity;

import java.util.List;

public class Home {

    /**
     * Object-typed like UserToken and ErrorMsg, so any value is accepted and readers must cast
     * before use.
     */
    private Object Option;
    private boolean Success;
    /**
     * A single object rather than a list, null until setData runs.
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

    /**
     * Keeps the passed reference, so changes made to that DataEntity afterwards show through
     * getData.
     */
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
     * Static nested, so it can be created on its own and attached with setData.
     */
    public static class DataEntity {

        /**
         * The four counters are stored as given with nothing tying them together, so PageNo may
         * exceed MaxPage and Items may hold more or fewer entries than PageCount or MaxCount
         * suggest.
         */
        private int MaxPage;
        private int PageNo;
        private int PageCount;
        private int MaxCount;
        /**
         * Null until set; the list reference is stored and returned as is, never copied.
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

        /**
         * Keeps the caller's list, so adding or removing items through either reference affects
         * both.
         */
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
         * One record of the page; static, so it needs no enclosing DataEntity instance.
         */
        public static class ItemsEntity {

            /**
             * Id, Type_id, FinancialAsset_id and IID are separate ints with no link enforced among
             * them, each 0 until set.
             */
            private int Id;
            /**
             * ModifyDate, ValueDate, StartTime, EndTime and PublishDate are kept as raw text; none
             * is parsed, so their format is whatever the source supplied.
             */
            private String ModifyDate;
            private int Type_id;
            private String Serial;
            private String Name;
            private int Term;
            /**
             * A String while BonusRate is a double, so callers must parse this one themselves
             * before any arithmetic.
             */
            private String InterestRate;
            private double BonusRate;
            private String ValueDate;
            /**
             * TotalAmount, SoldAmount and UnpayAmount are stored separately and no sum is checked;
             * for example, Sold 300 and Unpay 700 are kept as given even when Total is 900.
             */
            private double TotalAmount;
            private double SoldAmount;
            private double UnpayAmount;
            private String StartTime;
            private String EndTime;
            private String RiskLevel;
            private String RiskDescription;
            private String Description;
            private String AppDescription;
            /**
             * An int count that reads 0 when never set, which looks the same as a real count of
             * zero.
             */
            private int NumberOfShoppers;
            /**
             * Object-typed like AcceptingBank, CashTime, Activitys and the fields from
             * AgreementNumber down to UID, so each may hold any value and needs a cast before use.
             */
            private Object Supplier;
            /**
             * MinAmount and MaxAmount are text, not numbers; compared as Strings they order by
             * characters, so "50" sorts after "1000", and they need parsing before any numeric
             * comparison.
             */
            private String MinAmount;
            private String MaxAmount;
            /**
             * Free text; no set of allowed values is enforced here.
             */
            private String Status;
            /**
             * A plain int with no range check, so negatives and duplicates across records are
             * accepted.
             */
            private int Sequnce;
            private String Remark;
            /**
             * Stored apart from TotalAmount; nothing derives one from the other.
             */
            private double DisplayTotalAmount;
            private String PublishDate;
            private String Insurance;
            private Object AcceptingBank;
            private Object CashTime;
            private Object Activitys;
            /**
             * Tag, Rookie and Type are plain ints with no range check, each defaulting to 0 when
             * unset.
             */
            private int Tag;
            private int FinancialAsset_id;
            private int Rookie;
            private int Type;
            /**
             * A double like BonusRate; when never set it reads 0.0, the same as a real zero.
             */
            private double CurrentNetWorth;
            private Object AgreementNumber;
            private Object Category;
            private Object EnterpriseCode;
            private Object Channel;
            private int IID;
            /**
             * Typed Object here, while the same-named field in CenterData's entry is a String.
             */
            private Object UID;

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setModifyDate(String ModifyDate) {
                this.ModifyDate = ModifyDate;
            }

            public void setType_id(int Type_id) {
                this.Type_id = Type_id;
            }

            public void setSerial(String Serial) {
                this.Serial = Serial;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setTerm(int Term) {
                this.Term = Term;
            }

            public void setInterestRate(String InterestRate) {
                this.InterestRate = InterestRate;
            }

            public void setBonusRate(double BonusRate) {
                this.BonusRate = BonusRate;
            }

            public void setValueDate(String ValueDate) {
                this.ValueDate = ValueDate;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public void setSoldAmount(double SoldAmount) {
                this.SoldAmount = SoldAmount;
            }

            public void setUnpayAmount(double UnpayAmount) {
                this.UnpayAmount = UnpayAmount;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public void setRiskLevel(String RiskLevel) {
                this.RiskLevel = RiskLevel;
            }

            public void setRiskDescription(String RiskDescription) {
                this.RiskDescription = RiskDescription;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setAppDescription(String AppDescription) {
                this.AppDescription = AppDescription;
            }

            public void setNumberOfShoppers(int NumberOfShoppers) {
                this.NumberOfShoppers = NumberOfShoppers;
            }

            public void setSupplier(Object Supplier) {
                this.Supplier = Supplier;
            }

            public void setMinAmount(String MinAmount) {
                this.MinAmount = MinAmount;
            }

            public void setMaxAmount(String MaxAmount) {
                this.MaxAmount = MaxAmount;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setSequnce(int Sequnce) {
                this.Sequnce = Sequnce;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setDisplayTotalAmount(double DisplayTotalAmount) {
                this.DisplayTotalAmount = DisplayTotalAmount;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public void setInsurance(String Insurance) {
                this.Insurance = Insurance;
            }

            public void setAcceptingBank(Object AcceptingBank) {
                this.AcceptingBank = AcceptingBank;
            }

            public void setCashTime(Object CashTime) {
                this.CashTime = CashTime;
            }

            public void setActivitys(Object Activitys) {
                this.Activitys = Activitys;
            }

            public void setTag(int Tag) {
                this.Tag = Tag;
            }

            public void setFinancialAsset_id(int FinancialAsset_id) {
                this.FinancialAsset_id = FinancialAsset_id;
            }

            public void setRookie(int Rookie) {
                this.Rookie = Rookie;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setCurrentNetWorth(double CurrentNetWorth) {
                this.CurrentNetWorth = CurrentNetWorth;
            }

            public void setAgreementNumber(Object AgreementNumber) {
                this.AgreementNumber = AgreementNumber;
            }

            public void setCategory(Object Category) {
                this.Category = Category;
            }

            public void setEnterpriseCode(Object EnterpriseCode) {
                this.EnterpriseCode = EnterpriseCode;
            }

            public void setChannel(Object Channel) {
                this.Channel = Channel;
            }

            public void setIID(int IID) {
                this.IID = IID;
            }

            public void setUID(Object UID) {
                this.UID = UID;
            }

            /**
             * Getters return the fields directly; for the Object-typed ones the caller gets back
             * exactly what was stored, with no conversion.
             */
            public int getId() {
                return Id;
            }

            public String getModifyDate() {
                return ModifyDate;
            }

            public int getType_id() {
                return Type_id;
            }

            public String getSerial() {
                return Serial;
            }

            public String getName() {
                return Name;
            }

            public int getTerm() {
                return Term;
            }

            public String getInterestRate() {
                return InterestRate;
            }

            public double getBonusRate() {
                return BonusRate;
            }

            public String getValueDate() {
                return ValueDate;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public double getSoldAmount() {
                return SoldAmount;
            }

            public double getUnpayAmount() {
                return UnpayAmount;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getRiskLevel() {
                return RiskLevel;
            }

            public String getRiskDescription() {
                return RiskDescription;
            }

            public String getDescription() {
                return Description;
            }

            public String getAppDescription() {
                return AppDescription;
            }

            public int getNumberOfShoppers() {
                return NumberOfShoppers;
            }

            public Object getSupplier() {
                return Supplier;
            }

            public String getMinAmount() {
                return MinAmount;
            }

            public String getMaxAmount() {
                return MaxAmount;
            }

            public String getStatus() {
                return Status;
            }

            public int getSequnce() {
                return Sequnce;
            }

            public String getRemark() {
                return Remark;
            }

            public double getDisplayTotalAmount() {
                return DisplayTotalAmount;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public String getInsurance() {
                return Insurance;
            }

            public Object getAcceptingBank() {
                return AcceptingBank;
            }

            public Object getCashTime() {
                return CashTime;
            }

            public Object getActivitys() {
                return Activitys;
            }

            public int getTag() {
                return Tag;
            }

            public int getFinancialAsset_id() {
                return FinancialAsset_id;
            }

            public int getRookie() {
                return Rookie;
            }

            public int getType() {
                return Type;
            }

            public double getCurrentNetWorth() {
                return CurrentNetWorth;
            }

            public Object getAgreementNumber() {
                return AgreementNumber;
            }

            public Object getCategory() {
                return Category;
            }

            public Object getEnterpriseCode() {
                return EnterpriseCode;
            }

            public Object getChannel() {
                return Channel;
            }

            public int getIID() {
                return IID;
            }

            public Object getUID() {
                return UID;
            }
        }
    }
}
