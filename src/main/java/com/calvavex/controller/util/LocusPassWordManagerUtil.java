/*
 * Stores a password and related settings per phone number: a skip flag, an open flag and an error
 * count. Each is saved under a fixed prefix followed by the current user's phone number.
 * checkNeedThenShow combines the user state, the stored password and the skip flag into one
 * yes-or-no answer.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.util.Log;

import com.calvavex.model.Dao.DaoUtil;

public class LocusPassWordManagerUtil {

	private final String Locus_key="key:";
	private String key="key:";

	private final String LocusSkip="locusskip:";
	private String skip="locusskip:";
	
	private final String LocusOpen="locusopen:";
	private String open="locusopen:";
	
	private final String LocusErrorTime="locuserrortime";
	private String errortime="locuserrortime";
	
	DaoUtil daoUtil=null;
	
	Context con;
	
	public LocusPassWordManagerUtil(Context con) {
		this.con=con;
		 daoUtil=new DaoUtil(con);
		 String _user="";
		try {
			 // If the phone lookup throws or returns null, _user is "", and the keys become the
			 // bare prefixes, shared by every such case.
			 _user = new UserUtil(con).getRelaPhoneNumber();
		} catch (Exception e) {}
		 if (_user==null) {
			_user="";
		}
		Log.i("ds", "phone:"+_user);
		
		try {
			key=key+_user;
		} catch (Exception e) {}
		
		try {
			skip=skip+_user;
		} catch (Exception e) {}
		
		try {
			open=open+_user;
		} catch (Exception e) {}
		
		try {
			errortime=errortime+_user;
		} catch (Exception e) {}
		
	}
	
	public String getPassword() {
		String pass="";
		try {
			pass=daoUtil.getString(key, "");
		} catch (Exception e) {}
		return pass;
	} 
	
	public void resetPassWord(String password) {
		daoUtil.saveData(key, password);
	}
	
	/**
	 * True only when a user exists, no password is stored and skip is false. No user, a stored
	 * password, skip set, or any exception gives false.
	 */
	public boolean checkNeedThenShow() {
		try {
			boolean _need=true;
			
			if (new UserUtil(con).getUser()==null) {
				_need=false;
			}else{
				if (getPassword().equals("") && !getSkip()) {
					_need=true;
				}else{
					_need=false;
				}
			}
			
			return _need;
        } catch (Exception e) {}
		
		return false;
	}
	
	public boolean getSkip() {
		Log.i("ds", "ssskip:"+skip);
		return daoUtil.getBoolean(skip, false);
	}
	
	public LocusPassWordManagerUtil setSkip(boolean b) {
		daoUtil.saveData(skip, b);
		return this;
	}
	
	public boolean getOpen(){
		return daoUtil.getBoolean(open, false);
	}
	
	public LocusPassWordManagerUtil setOpen(boolean b) {
		daoUtil.saveData(open, b);
		return this;
	}
	
	public int getErrorTime() {
		// Defaults to 4 when no count has been stored.
		return daoUtil.getInt(errortime, 4);
	}
	
	public LocusPassWordManagerUtil setErrorTime(int error_time) {
		daoUtil.saveData(errortime, error_time);
		return this;
	}
	

	
}
