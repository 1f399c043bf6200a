/*
 * Maps one row of the Model table through a getter and setter per column.
 */
package com.calvavex.model.Dao.table;

import com.lidroid.xutils.db.annotation.Table;

/**
 * One key-value row; value holds JSON text.
 */
@Table(name = "Model")
public class Model {
	/**
	 * The table's id column; xUtils DbUtils takes a field named id as the key when none is marked.
	 */
	int id;
	String key;
	String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
