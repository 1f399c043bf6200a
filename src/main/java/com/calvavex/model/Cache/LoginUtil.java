/*
 * Saves and reads the last login number through DaoUtil under one fixed key. Each call builds a
 * fresh DaoUtil from the given Context and swallows any exception, so a failed read returns an
 * empty string.
 */
package com.calvavex.model.Cache;

import android.content.Context;

import com.calvavex.model.Dao.DaoUtil;

/***
 *  上次登录
 */
public class LoginUtil {

	final String lastLoginNumber = "lastLoginNumber";

	public void saveLastLoginNumber(Context context, String number)
	{
		try {

			DaoUtil util = new DaoUtil(context);
			util.saveData(lastLoginNumber, number );
		}
		catch (Exception e)
		{

		}

	}


	public String getLastLoginNumber(Context context)
	{
		String number = "";
		try {

			DaoUtil util = new DaoUtil(context);
			number = util.getString(lastLoginNumber, number);
		}
		catch (Exception e)
		{

		}
		return number;
	}

}
