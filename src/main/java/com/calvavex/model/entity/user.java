/*
 * Holds one user record in which several setters store into a differently named field from the one
 * their getters read, so values written and values read can diverge. setEx1 fills idCard,
 * setFamilyName fills realName, setAppIds fills userKey, and setPhone fills both mobile and Phone.
 * The long overload of setCreateDate fills createDate rather than CreateDate. Other accessors
 * store and return their own field directly, and nothing is validated.
 */
package com.calvavex.model.entity;

public class user {
    private String AppIds;

    private String CreateDate;

    private int Enabled;
    /**
     * getEx1 reads Ex1, which no setter in this class writes, so it stays null; the value passed
     * to setEx1 comes back from getIdCard instead.
     */
    private String Ex1;
    /**
     * Likewise getFamilyName returns FamilyName, which is never written here; a value passed to
     * setFamilyName is read back with getRealName.
     */
    private String FamilyName;
    private int IID;

    private int IsRemove;

    /**
     * IsRemove and IsRm exist side by side, an int and a boolean, set and read independently;
     * changing one does not change the other.
     */
    private boolean IsRm;

    /**
     * Latitude and Longitude are stored as given with no range check, and default to 0.0 when
     * never set.
     */
    private double Latitude;

    private double Longitude;

    private int Point;

    public String getEx1() {
        return Ex1;
    }

    public void setEx1(String ex1) {
        idCard = ex1;
    }

    public String getFamilyName() {
        return FamilyName;
    }

    public void setFamilyName(String familyName) {
        realName = familyName;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    private String Phone;

    private String UID;

    private String UpdateDate;
    private int Sex;

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    /**
     * This long overload writes the lowercase createDate field, which has no getter; getCreateDate
     * returns the String CreateDate set by the other overload.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    long createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    int id;

    public String getExternal() {
        return external;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    String external;

    public String getIdCardOriginal() {
        return idCardOriginal;
    }

    public void setIdCardOriginal(String idCardOriginal) {
        this.idCardOriginal = idCardOriginal;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileOriginal() {
        return mobileOriginal;
    }

    public void setMobileOriginal(String mobileOriginal) {
        this.mobileOriginal = mobileOriginal;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealNameOriginal() {
        return realNameOriginal;
    }

    public void setRealNameOriginal(String realNameOriginal) {
        this.realNameOriginal = realNameOriginal;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    String idCard;
    String idCardOriginal;
    String mobile;
    String mobileOriginal;
    long modifyDate;
    String realName;
    String realNameOriginal;
    String userKey;

    /**
     * The value lands in userKey, which getUserKey reads; getAppIds reads AppIds, which stays
     * null.
     */
    public void setAppIds(String AppIds) {
        userKey = AppIds;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    public void setIID(int IID) {
        this.IID = IID;
    }

    public void setIsRemove(int IsRemove) {
        this.IsRemove = IsRemove;
    }

    public void setIsRm(boolean IsRm) {
        this.IsRm = IsRm;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setPhone(String Phone) {
        // Writing mobile as well as Phone makes the number readable from both getMobile and
        // getPhone; a later setMobile changes only mobile.
        mobile = Phone;
        this.Phone = Phone;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getAppIds() {
        return AppIds;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public int getEnabled() {
        return Enabled;
    }

    public int getIID() {
        return IID;
    }

    public int getIsRemove() {
        return IsRemove;
    }

    public boolean isIsRm() {
        return IsRm;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPhone() {
        return Phone;
    }

    public String getUID() {
        return UID;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }
}
