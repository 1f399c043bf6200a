/*
 * Stores the signed-in user as JSON in DaoUtil under "userinfo" and mirrors it in a static field
 * shared by all instances. getUser prefers that in-memory copy and otherwise parses the stored
 * JSON. saveUser and removeUser update both copies. A user read from storage is not put into the
 * cache, so reads keep going to storage until saveUser runs.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.AccountObj;
import com.calvavex.model.entity.user;

/**
 * please use this class to operate user!
 * cache and clear memory cache
 *
 */
public class UserUtil {
	Context con=null;
	DaoUtil daoUtil=null;
	final String userinfo="userinfo";
	private static user cachedUser=null;
	public UserUtil(Context con){
		this.con=con;
		daoUtil=new DaoUtil(con);
	}
	public user getUser() throws Exception{
		user us=null;
		if(cachedUser==null){
			// Returns null when nothing is stored or the JSON fails to parse.
			String raw_user=daoUtil.getString(userinfo, "");
			Log.i("ds","read user from dao");
			if(raw_user.equals("")){
				us=null;
			}else{
				try{
					us=JSON.parseObject(raw_user,user.class);
				}catch(Exception e){
	
				}
			}
		}else{
			Log.i("ds","read user from memory");
			us=cachedUser;
		}
		return us;
	}
	/**
	 * Gives the empty string when there is no user or reading fails.
	 */
	public String getUserKey(){
		String userkey="";
		try{
			userkey=getUser().getUserKey();
		}catch(Exception e){

		}
		return userkey;
	}
	public void saveUser(user _u){
		try{
			String json=JSON.toJSONString(_u);
			daoUtil.saveData(userinfo, json);
			// The cache is set only after the write call returns; if serialization throws, both
			// copies stay as they were.
			cachedUser=_u;
		}catch(Exception e){
			
		}
	}
	public void removeUser(){
		daoUtil.deleteData(userinfo);
		cachedUser=null;
	}
	/**
	 * get original number by MOBILEORIGIN 
	 * @throws NullPointerException
	 */
	public String getRelaPhoneNumber() throws NullPointerException {
		// Prefers the original mobile field and falls back to the display mobile. A value that is
		// null, empty or contains "*" is rejected, so a masked "138****0000" in both fields yields
		// null.
		String PhoneNumber=null;
		try {
			PhoneNumber=getUser().getMobileOriginal();
			if((PhoneNumber==null)||(PhoneNumber.indexOf("*")!=-1)||(PhoneNumber.equals(""))){
				PhoneNumber=getUser().getMobile();
				if((PhoneNumber==null)||(PhoneNumber.indexOf("*")!=-1)||(PhoneNumber.equals("")))
					PhoneNumber=null;
			}
		} catch (Exception e) {
			PhoneNumber=null;
		}
		return PhoneNumber;
	}
	public void saveUserInfo(AccountObj obj) {
		try{
			// Only a non-null user is saved; a null obj throws inside the try and is ignored.
			if(obj.getUser()!=null){
				saveUser(obj.getUser());
			}
		}catch(Exception e){
			
		}
	}
}
