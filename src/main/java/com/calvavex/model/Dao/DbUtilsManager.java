package com.calvavex.model.Dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * The one DbUtils of the app; DaoUtil locks on it, so every caller gets the same instance.
 */
public class DbUtilsManager {
	private static final String DB_NAME = "shark.db";
	private static DbUtils dbUtils = null;

	public static synchronized DbUtils getDbUtils(Context context) {
		if (dbUtils == null) {
			dbUtils = DbUtils.create(context.getApplicationContext(), DB_NAME);
		}
		return dbUtils;
	}
}
