package com.calvavex.controller.util;

import android.content.Context;

/**
 * tells whether the interval (3 mins by default) has passed since the last time saved for a type
 *
 */

import com.calvavex.model.Dao.DaoUtil;

public class TimeUtil {
	Context con=null;
	String type="";
	/**
	 * 180000 ms, that is three minutes.
	 */
	long time=1000*60*3l;
	public TimeUtil(Context con,String type){
		this.type=type;
		this.con=con;
	}
	/**
	 * The first call only records now and returns false. Later calls return true once at least
	 * `time` has passed since the last record, and record again. With the default, 179 s gives
	 * false and 180 s gives true.
	 */
	public boolean IsMoreThan(){
		boolean result=false;
		long tnow=System.currentTimeMillis();
		long l=get();
		if(l==0){
			save(tnow);
		}else{
			if((tnow-l)/time>0){
				save(tnow);
				result=true;
			}
		}
		
		return result;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	private void save(long l) {
		new DaoUtil(con).saveData(type, l);
	}
	private long get() {
		return new DaoUtil(con).getLong(type, 0);
	}
}
