/*
 * Holds one announcement's numeric IID, name, title, body, link, publish time and update time; the
 * expanded flag of its row comes from the parent.
 */
package com.calvavex.model.entity.info;

import com.calvavex.model.entity.custom_annoucements;

/**
 * An announcement or notice; the expanded state of its row comes from custom_annoucements.
 */
public class announcement extends custom_annoucements {
    /**
     * The only int field; every other value, the two times included, is kept as text.
     */
    int IID;
    /**
     * Field names keep their capital first letter, so reflection over the declared fields, as
     * ObjectUtil.getFiledNames does, reports MessageName, not messageName.
     */
    String MessageName;
    String Title;
    String Content;
    String Url;
    /**
     * Stored exactly as received; no parsing or time zone is applied here.
     */
    String PublishTime;
    String UpdateDate;

    public int getIID() {
        return IID;
    }

    public void setIID(int IID) {
        this.IID = IID;
    }

    public String getMessageName() {
        return MessageName;
    }

    public void setMessageName(String MessageName) {
        this.MessageName = MessageName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }
}
