/*
 * Holds a paged bank-card response: the outer success, error code, token, message and option
 * values wrap a DataEntity with paging counters and an ItemsEntity. ItemsEntity carries two
 * independent lists, one of BankCardEntity and one of BankInfoEntity. Every class is a plain
 * holder whose setters and getters each read or write a single field, with no checks or derived
 * values.
 */
package com.calvavex.model.entity;

import java.util.List;

public class BankCardCanSignObj {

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
     * 用户银行卡列表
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
     * Option, UserToken and ErrorMsg are Object-typed; their getters return whatever was set, so
     * callers test the runtime type before use.
     */
    public Object getOption() {
        return Option;
    }

    /**
     * Boolean fields default to false, so an object never given a success value reads as failed.
     */
    public boolean isSuccess() {
        return Success;
    }

    /**
     * Null when setData was never called; callers check this before reaching Items.
     */
    public DataEntity getData() {
        return Data;
    }

    public Object getUserToken() {
        return UserToken;
    }

    /**
     * An int that reads 0 when never set.
     */
    public int getErrorCode() {
        return ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Four int paging counters sit beside Items; ints default to 0, so an object never filled
     * reads as page 0 of 0.
     */
    public static class DataEntity {
        /**
         * Items
         */
        private ItemsEntity Items;
        /**
         * MaxPage
         */
        private int MaxPage;
        /**
         * PageNo
         */
        private int PageNo;
        /**
         * PageCount
         */
        private int PageCount;
        /**
         * MaxCount
         */
        private int MaxCount;

        public void setItems(ItemsEntity Items) {
            this.Items = Items;
        }

        public void setMaxPage(int MaxPage) {
            this.MaxPage = MaxPage;
        }

        /**
         * Nothing here checks PageNo against MaxPage or PageCount; for example, PageNo 5 with
         * MaxPage 3 is stored as given.
         */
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
         * Null when setItems was never called.
         */
        public ItemsEntity getItems() {
            return Items;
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
         * The two lists are held side by side; nothing here matches a card to a bank entry, though
         * both entry types carry BankName, BankCode and MaxPayInfo fields.
         */
        public static class ItemsEntity {
            private List<BankCardEntity> BankCard;
            private List<BankInfoEntity> BankInfo;

            /**
             * Stores the list reference given, so later changes to that list show through
             * getBankCard.
             */
            public void setBankCard(List<BankCardEntity> BankCard) {
                this.BankCard = BankCard;
            }

            public void setBankInfo(List<BankInfoEntity> BankInfo) {
                this.BankInfo = BankInfo;
            }

            /**
             * Null, not empty, when setBankCard was never called.
             */
            public List<BankCardEntity> getBankCard() {
                return BankCard;
            }

            /**
             * Null, not empty, when setBankInfo was never called.
             */
            public List<BankInfoEntity> getBankInfo() {
                return BankInfo;
            }

            /**
             * One card entry: ids, dates, owner and card details as fields, four of them (Mobile,
             * OpenBankId, UmpayAgreeNo, UID) typed Object rather than String.
             */
            public static class BankCardEntity {
                /**
                 * Id
                 */
                private int Id;
                /**
                 * CreateDate
                 */
                private String CreateDate;
                /**
                 * ModifyDate
                 */
                private String ModifyDate;
                /**
                 * User_id
                 */
                private String User_id;
                /**
                 * BankName
                 */
                private String BankName;
                /**
                 * CardNumber
                 */
                private String CardNumber;
                /**
                 * UserName
                 */
                private String UserName;
                /**
                 * CardType
                 */
                private String CardType;
                /**
                 * CertType
                 */
                private String CertType;
                /**
                 * CertId
                 */
                private String CertId;
                /**
                 * Status
                 */
                private String Status;
                /**
                 * Mobile
                 */
                private Object Mobile;
                /**
                 * OpenBankId
                 */
                private Object OpenBankId;
                /**
                 * BankCode
                 */
                private String BankCode;
                /**
                 * MaxPayInfo
                 */
                private String MaxPayInfo;
                /**
                 * LastTime
                 */
                private String LastTime;
                /**
                 * LlpayAgreeNo
                 */
                private String LlpayAgreeNo;
                /**
                 * UmpayAgreeNo
                 */
                private Object UmpayAgreeNo;
                /**
                 * BankInfo
                 */
                private String BankInfo;
                /**
                 * CityName
                 */
                private String CityName;
                /**
                 * IID
                 */
                private int IID;
                /**
                 * UID
                 */
                private Object UID;

                /**
                 * Id and IID are separate ints; setting one leaves the other unchanged, and both
                 * read 0 until set.
                 */
                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                public void setModifyDate(String ModifyDate) {
                    this.ModifyDate = ModifyDate;
                }

                /**
                 * User_id is a String, unlike the int Id and IID.
                 */
                public void setUser_id(String User_id) {
                    this.User_id = User_id;
                }

                public void setBankName(String BankName) {
                    this.BankName = BankName;
                }

                /**
                 * Stores the card number text exactly as given; no masking or formatting happens
                 * here.
                 */
                public void setCardNumber(String CardNumber) {
                    this.CardNumber = CardNumber;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public void setCardType(String CardType) {
                    this.CardType = CardType;
                }

                public void setCertType(String CertType) {
                    this.CertType = CertType;
                }

                public void setCertId(String CertId) {
                    this.CertId = CertId;
                }

                /**
                 * Status is free text; no set of allowed values is enforced here.
                 */
                public void setStatus(String Status) {
                    this.Status = Status;
                }

                /**
                 * Mobile is typed Object, so the setter accepts any value, including a number or a
                 * string.
                 */
                public void setMobile(Object Mobile) {
                    this.Mobile = Mobile;
                }

                public void setOpenBankId(Object OpenBankId) {
                    this.OpenBankId = OpenBankId;
                }

                public void setBankCode(String BankCode) {
                    this.BankCode = BankCode;
                }

                public void setMaxPayInfo(String MaxPayInfo) {
                    this.MaxPayInfo = MaxPayInfo;
                }

                public void setLastTime(String LastTime) {
                    this.LastTime = LastTime;
                }

                public void setLlpayAgreeNo(String LlpayAgreeNo) {
                    this.LlpayAgreeNo = LlpayAgreeNo;
                }

                public void setUmpayAgreeNo(Object UmpayAgreeNo) {
                    this.UmpayAgreeNo = UmpayAgreeNo;
                }

                public void setBankInfo(String BankInfo) {
                    this.BankInfo = BankInfo;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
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

                /**
                 * Dates are kept as Strings; nothing here parses them, so ordering or comparing
                 * needs the caller to parse first.
                 */
                public String getCreateDate() {
                    return CreateDate;
                }

                public String getModifyDate() {
                    return ModifyDate;
                }

                public String getUser_id() {
                    return User_id;
                }

                public String getBankName() {
                    return BankName;
                }

                public String getCardNumber() {
                    return CardNumber;
                }

                public String getUserName() {
                    return UserName;
                }

                public String getCardType() {
                    return CardType;
                }

                public String getCertType() {
                    return CertType;
                }

                public String getCertId() {
                    return CertId;
                }

                public String getStatus() {
                    return Status;
                }

                public Object getMobile() {
                    return Mobile;
                }

                public Object getOpenBankId() {
                    return OpenBankId;
                }

                public String getBankCode() {
                    return BankCode;
                }

                public String getMaxPayInfo() {
                    return MaxPayInfo;
                }

                /**
                 * LastTime is a String and is returned as stored.
                 */
                public String getLastTime() {
                    return LastTime;
                }

                public String getLlpayAgreeNo() {
                    return LlpayAgreeNo;
                }

                /**
                 * Returns Object; callers cast or convert it themselves.
                 */
                public Object getUmpayAgreeNo() {
                    return UmpayAgreeNo;
                }

                /**
                 * This BankInfo is a String field of the card, distinct from the BankInfoEntity
                 * list in ItemsEntity.
                 */
                public String getBankInfo() {
                    return BankInfo;
                }

                public String getCityName() {
                    return CityName;
                }

                public int getIID() {
                    return IID;
                }

                /**
                 * UID is typed Object here, while IID is an int.
                 */
                public Object getUID() {
                    return UID;
                }
            }

            /**
             * One bank entry: names, codes and a PayGate text value, plus four separate int
             * pay-gate ids.
             */
            public static class BankInfoEntity {
                /**
                 * Id
                 */
                private int Id;
                /**
                 * CreateDate
                 */
                private String CreateDate;
                /**
                 * ModifyDate
                 */
                private String ModifyDate;
                /**
                 * BankName
                 */
                private String BankName;
                /**
                 * BankCode
                 */
                private String BankCode;
                /**
                 * MaxPayInfo
                 */
                private String MaxPayInfo;
                /**
                 * Bindable
                 */
                private String Bindable;
                /**
                 * PayGate
                 */
                private String PayGate;
                /**
                 * PayBankCode
                 */
                private String PayBankCode;
                /**
                 * WebPaygate_id
                 */
                private int WebPaygate_id;
                /**
                 * H5Paygate_id
                 */
                private int H5Paygate_id;
                /**
                 * IOSPaygate_id
                 */
                private int IOSPaygate_id;
                /**
                 * AndroidPaygate_id
                 */
                private int AndroidPaygate_id;
                /**
                 * IID
                 */
                private int IID;
                /**
                 * UID
                 */
                private Object UID;

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                public void setModifyDate(String ModifyDate) {
                    this.ModifyDate = ModifyDate;
                }

                public void setBankName(String BankName) {
                    this.BankName = BankName;
                }

                public void setBankCode(String BankCode) {
                    this.BankCode = BankCode;
                }

                public void setMaxPayInfo(String MaxPayInfo) {
                    this.MaxPayInfo = MaxPayInfo;
                }

                /**
                 * Bindable is a String, not a boolean, so callers compare its text rather than
                 * test it as true or false.
                 */
                public void setBindable(String Bindable) {
                    this.Bindable = Bindable;
                }

                /**
                 * PayGate is text and is independent of the four int pay-gate id fields; setting
                 * it changes none of them.
                 */
                public void setPayGate(String PayGate) {
                    this.PayGate = PayGate;
                }

                public void setPayBankCode(String PayBankCode) {
                    this.PayBankCode = PayBankCode;
                }

                /**
                 * Each of the four pay-gate ids has its own field and reads 0 until its setter is
                 * called.
                 */
                public void setWebPaygate_id(int WebPaygate_id) {
                    this.WebPaygate_id = WebPaygate_id;
                }

                public void setH5Paygate_id(int H5Paygate_id) {
                    this.H5Paygate_id = H5Paygate_id;
                }

                public void setIOSPaygate_id(int IOSPaygate_id) {
                    this.IOSPaygate_id = IOSPaygate_id;
                }

                public void setAndroidPaygate_id(int AndroidPaygate_id) {
                    this.AndroidPaygate_id = AndroidPaygate_id;
                }

                public void setIID(int IID) {
                    this.IID = IID;
                }

                public void setUID(Object UID) {
                    this.UID = UID;
                }

                /**
                 * Id and IID are separate fields, as in BankCardEntity.
                 */
                public int getId() {
                    return Id;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public String getModifyDate() {
                    return ModifyDate;
                }

                public String getBankName() {
                    return BankName;
                }

                public String getBankCode() {
                    return BankCode;
                }

                /**
                 * Returned as stored text; nothing here parses it.
                 */
                public String getMaxPayInfo() {
                    return MaxPayInfo;
                }

                public String getBindable() {
                    return Bindable;
                }

                public String getPayGate() {
                    return PayGate;
                }

                /**
                 * PayBankCode and BankCode are separate fields; neither is derived from the other.
                 */
                public String getPayBankCode() {
                    return PayBankCode;
                }

                public int getWebPaygate_id() {
                    return WebPaygate_id;
                }

                public int getH5Paygate_id() {
                    return H5Paygate_id;
                }

                public int getIOSPaygate_id() {
                    return IOSPaygate_id;
                }

                public int getAndroidPaygate_id() {
                    return AndroidPaygate_id;
                }

                public int getIID() {
                    return IID;
                }

                /**
                 * Object-typed like BankCardEntity's UID, so callers check its runtime type.
                 */
                public Object getUID() {
                    return UID;
                }
            }
        }
    }
}
