/*
 * Models a product detail response: an envelope with a success flag, an error code and message, a
 * user token and an option, wrapping one DataEntity that holds the product's fields. DataEntity
 * stores identifiers, name, term and dates, rates, amounts, risk text, descriptions, template and
 * protocol ids, and flags, mostly as strings. No method computes anything: every getter returns
 * the stored value and every setter overwrites it, so parsing and validation belong to callers.
 */
package com.calvavex.model.entity.product.detels;

public class Productdetels {

    /**
     * Data is null until setData runs, so code reading getData().getName() must guard the first
     * call.
     */
    private DataEntity Data;
    private Object UserToken;
    private Object Option;
    /**
     * Success and ErrorCode are primitives and default to false and 0 when never assigned.
     */
    private boolean Success;
    private int ErrorCode;
    /**
     * Option, UserToken and ErrorMsg are typed Object and keep whatever was assigned, without
     * conversion.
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

    /**
     * Holds one product record whose fields mix int, double, String and Object types, so each
     * accessor's type must stay in step with the field it wraps.
     */
    public static class DataEntity {

        /**
         * Id and IID are both ints stored independently; nothing here ties one to the other.
         */
        private int Id;
        private String Serial;
        private String ModifyDate;
        private int Type_id;
        private String Name;
        /**
         * Term, StartTime, EndTime, ValueDate and PublishDate are plain strings, so callers must
         * parse them to compare dates or lengths.
         */
        private String Term;
        private String StartTime;
        private String EndTime;
        private String ValueDate;
        /**
         * InterestRate and BonusRate are strings, not numbers; for example "5.5" must be parsed
         * before it can be added to another rate.
         */
        private String InterestRate;
        private String RiskLevel;
        private String RiskDescription;
        private String AppDescription;
        private String Description;
        private String NumberOfShoppers;
        /**
         * Supplier, CashTime, AgreementNumber, EnterpriseCode and Channel are typed Object, so
         * their getters return them uncast and callers must check the runtime type.
         */
        private Object Supplier;
        /**
         * MinAmount and MaxAmount are strings; nothing here checks that the minimum is at most the
         * maximum.
         */
        private String MinAmount;
        private String MaxAmount;
        private String Status;
        /**
         * Sequnce and Tag are ints that default to 0 when never set, which cannot be told apart
         * from an explicit 0.
         */
        private int Sequnce;
        private String Remark;
        private String DisplayTotalAmount;
        private String PublishDate;
        private String Insurance;
        private String AcceptingBank;
        private Object CashTime;
        private String Activitys;
        private int Tag;
        private int FinancialAsset_id;
        private String Rookie;
        private int Type;
        /**
         * CurrentNetWorth is the only floating-point field, a double, so it defaults to 0.0 rather
         * than null.
         */
        private double CurrentNetWorth;
        private Object AgreementNumber;
        private String Category;
        private Object EnterpriseCode;
        private Object Channel;
        /**
         * TotalAmount, SoldAmount and UnpayAmount are separate strings; no relation among them is
         * computed or enforced here.
         */
        private String TotalAmount;
        private String SoldAmount;
        private String UnpayAmount;
        private String BonusRate;
        private String AppTemplateId;
        private String InsuranceTemplateId;
        private String Protocols;
        private String ProtocolName;
        /**
         * CanBuy is an int, not a boolean, so any value can be stored, not just 0 or 1.
         */
        private int CanBuy;
        private int IID;
        private Object UID;
        /**
         * Templateid differs from AppTemplateId and InsuranceTemplateId only in prefix and case;
         * each has its own getter and setter.
         */
        private String Templateid;

        public String getTemplateid() {
            return Templateid;
        }

        /**
         * The parameter name differs from the field only in the case of its first letter, and Java
         * names are case-sensitive, so Templateid = templateid assigns the field without this.
         */
        public void setTemplateid(String templateid) {
            Templateid = templateid;
        }

        public String getAppTemplateId() {
            return AppTemplateId;
        }

        /**
         * Same pattern as setTemplateid: the lower-case parameter is assigned to the capitalised
         * field.
         */
        public void setAppTemplateId(String appTemplateId) {
            AppTemplateId = appTemplateId;
        }

        public String getInsuranceTemplateId() {
            return InsuranceTemplateId;
        }

        public void setInsuranceTemplateId(String insuranceTemplateId) {
            InsuranceTemplateId = insuranceTemplateId;
        }

        public String getProtocols() {
            return Protocols;
        }

        public void setProtocols(String protocols) {
            Protocols = protocols;
        }

        public String getProtocolName() {
            return ProtocolName;
        }

        public void setProtocolName(String protocolName) {
            ProtocolName = protocolName;
        }

        public int getCanBuy() {
            return CanBuy;
        }

        /**
         * CanBuy is overwritten as given; no range check is applied.
         */
        public void setCanBuy(int canBuy) {
            CanBuy = canBuy;
        }

        /**
         * From here on the setters use this. because each parameter has exactly the field's name
         * and would otherwise shadow it.
         */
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

        public void setTerm(String Term) {
            this.Term = Term;
        }

        /**
         * Stores the rate text as given, for example "5.5"; no format check is made.
         */
        public void setInterestRate(String InterestRate) {
            this.InterestRate = InterestRate;
        }

        public void setBonusRate(String BonusRate) {
            this.BonusRate = BonusRate;
        }

        public void setValueDate(String ValueDate) {
            this.ValueDate = ValueDate;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public void setSoldAmount(String SoldAmount) {
            this.SoldAmount = SoldAmount;
        }

        public void setUnpayAmount(String UnpayAmount) {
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

        public void setNumberOfShoppers(String NumberOfShoppers) {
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

        public void setDisplayTotalAmount(String DisplayTotalAmount) {
            this.DisplayTotalAmount = DisplayTotalAmount;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public void setInsurance(String Insurance) {
            this.Insurance = Insurance;
        }

        public void setAcceptingBank(String AcceptingBank) {
            this.AcceptingBank = AcceptingBank;
        }

        public void setCashTime(Object CashTime) {
            this.CashTime = CashTime;
        }

        public void setActivitys(String Activitys) {
            this.Activitys = Activitys;
        }

        public void setTag(int Tag) {
            this.Tag = Tag;
        }

        public void setFinancialAsset_id(int FinancialAsset_id) {
            this.FinancialAsset_id = FinancialAsset_id;
        }

        public void setRookie(String Rookie) {
            this.Rookie = Rookie;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Takes a double, so a value such as 1.0234 is stored directly, unlike the string-typed
         * rates above.
         */
        public void setCurrentNetWorth(double CurrentNetWorth) {
            this.CurrentNetWorth = CurrentNetWorth;
        }

        public void setAgreementNumber(Object AgreementNumber) {
            this.AgreementNumber = AgreementNumber;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public void setEnterpriseCode(Object EnterpriseCode) {
            this.EnterpriseCode = EnterpriseCode;
        }

        public void setChannel(Object Channel) {
            this.Channel = Channel;
        }

        /**
         * setIID and setUID write two unrelated fields; setting one leaves the other at its old
         * value.
         */
        public void setIID(int IID) {
            this.IID = IID;
        }

        public void setUID(Object UID) {
            this.UID = UID;
        }

        /**
         * From here on the getters return fields unchanged; primitive getters never return null,
         * but object getters may.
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

        public String getTerm() {
            return Term;
        }

        public String getInterestRate() {
            return InterestRate;
        }

        public String getBonusRate() {
            return BonusRate;
        }

        public String getValueDate() {
            return ValueDate;
        }

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getSoldAmount() {
            return SoldAmount;
        }

        public String getUnpayAmount() {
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

        public String getNumberOfShoppers() {
            return NumberOfShoppers;
        }

        /**
         * Returns the raw Object; cast it only after checking its type.
         */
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

        public String getDisplayTotalAmount() {
            return DisplayTotalAmount;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public String getInsurance() {
            return Insurance;
        }

        public String getAcceptingBank() {
            return AcceptingBank;
        }

        public Object getCashTime() {
            return CashTime;
        }

        public String getActivitys() {
            return Activitys;
        }

        public int getTag() {
            return Tag;
        }

        public int getFinancialAsset_id() {
            return FinancialAsset_id;
        }

        public String getRookie() {
            return Rookie;
        }

        public int getType() {
            return Type;
        }

        /**
         * Returns 0.0 if setCurrentNetWorth was never called.
         */
        public double getCurrentNetWorth() {
            return CurrentNetWorth;
        }

        public Object getAgreementNumber() {
            return AgreementNumber;
        }

        public String getCategory() {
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

        /**
         * UID is returned as an Object, unlike the int returned by getIID.
         */
        public Object getUID() {
            return UID;
        }
    }
}
