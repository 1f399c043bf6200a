package com.calvavex.model.entity.table;

import com.lidroid.xutils.db.annotation.Table;

/**
 * The pre-sale reminder of a product: noticeId is the product serial, isSetNotice "true" or
 * "false".
 */
@Table(name = "Table_Product")
public class Table_Product {
	int id;
	String noticeId;
	String isSetNotice;
	String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public String getIsSetNotice() {
		return isSetNotice;
	}

	public void setIsSetNotice(String isSetNotice) {
		this.isSetNotice = isSetNotice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
