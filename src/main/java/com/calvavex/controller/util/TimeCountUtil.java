/*
 * Runs named countdown timers kept in a static map from id to timer. Each timer can carry a
 * one-time reminder that fires under five minutes, driven by a Table_Product row. CreateTimeCount
 * replaces any timer with the same id, registers and starts the new one, and attaches the reminder
 * when the stored row says "true". setNotice writes that row and attaches or removes the reminder
 * on the running timer. When it fires, the reminder posts a notification, deletes the row and
 * shows a dialog on the top activity. CreateTimeCount must run first because it opens the shared
 * DbUtils used by the other methods.
 */
package com.calvavex.controller.util;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.calvavex.controller.util.entity.Time;
import com.calvavex.model.Dao.DbUtilsManager;
import com.calvavex.model.entity.table.Table_Product;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.view.dialog.AAlertDialog;
import com.calvavex.view.notification.CustomNotification;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * used anywhere
 *
 */
public class TimeCountUtil {
	/** running timers by id*/
	static HashMap<String,TimeCount> manager=new HashMap<String,TimeCount>();
	
	static DbUtils dbUtils=null;
	public static TimeCount CreateTimeCount(final Context con,final String id,long total,long intervel,OnTimeCountListener listener){
		
		if(dbUtils==null)dbUtils=DbUtilsManager.getDbUtils(con);
		
		// Cancelling first stops the old timer and detaches its listeners, so it stops reporting
		// before the new timer takes the id.
		if(manager.get(id)!=null){
			try {
				Cancel(id);
			} catch (Exception e2) {}
		}
		final TimeCount timeCount=new TimeCount(id,total,intervel);
		
		timeCount.setOnTimeCountListener(listener);
		manager.put(id, timeCount);
		
		/**就绪之后*/
		try{
			// Runs after the put because updatenotice looks up the timer in manager. Any failure,
			// such as no stored row, is ignored and leaves the timer without a reminder.
			updatenotice(con,id);
		}catch(Exception e){
			
		}
		/** will start imediatelly*/
		timeCount.start();
		return timeCount;
	}
	private static void updatenotice(final Context con, final String id) throws Exception {
		Selector selector = Selector.from(Table_Product.class).where("noticeId","=", id);
		Table_Product tp=dbUtils.findFirst(selector);
		if(tp.getIsSetNotice().equals("true")){
			manager.get(id).setOnLessListener(new OnLessListener() {
				
				@Override
				public void onLess() {
					TimeCountUtil.onLessListener(con.getApplicationContext(), id);
				}
			});
		}
	}
	/**
	 * Saves a new row when none exists for the id and otherwise updates the existing one, storing
	 * the flag as the string "true" or "false". A timer for the id must already be in manager;
	 * otherwise the listener step throws after the database write has been made.
	 */
	public static void setNotice(final Context con,final String id,boolean setnotice,String product) throws Exception {
		
		Table_Product tp=new Table_Product();
		tp.setIsSetNotice(""+setnotice);
		tp.setNoticeId(id);
		tp.setName(product);
		Selector selector = Selector.from(Table_Product.class).where("noticeId","=", id);
		if(dbUtils.count(selector)==0)
		{
			dbUtils.save(tp);
		}else{
			Table_Product tp2=dbUtils.findFirst(selector);
			tp2.setName(product);
			tp2.setNoticeId(id);
			tp2.setIsSetNotice(""+setnotice);
			dbUtils.update(tp2, WhereBuilder.b("noticeId", "=", id));
		}
		if(setnotice){
			manager.get(id).setOnLessListener(new OnLessListener() {
				
				@Override
				public void onLess() {
					TimeCountUtil.onLessListener(con.getApplicationContext(), id);
				}
			});
		}else{
			manager.get(id).setOnLessListener(null);
		}
	}
	/**
	 * The notification id is the current time cast to int. Deleting the row stops a later
	 * CreateTimeCount from reattaching the reminder. The cast requires the application context to
	 * be a SharkApplocation. Any failure silently skips the remaining steps.
	 */
	private static void onLessListener(Context con,String id) {
		try{
			Selector selector = Selector.from(Table_Product.class).where("noticeId","=", id);
			Table_Product tp2=dbUtils.findFirst(selector);
			CustomNotification c=new CustomNotification();
			c.customNotify(con,(int)System.currentTimeMillis(),tp2.getName(), "还有5分钟就开抢了！");
			dbUtils.delete(Table_Product.class, WhereBuilder.b("noticeId", "=", id));
			manager.get(id).setOnLessListener(null);
			Activity a = ((SharkApplocation)con).getTopActivity();
			AAlertDialog a_dialog = new AAlertDialog(a);
			a_dialog.setTitle(tp2.getName()).setMessage("还有5分钟就开抢了！").setButton("确定", null).show();
		}catch(Exception e){}
	}
	/**
	 * Returns false when no row exists or on any error.
	 */
	public static boolean getisNotice(String id){
		try{
			Selector selector = Selector.from(Table_Product.class).where("noticeId","=", id);
			Table_Product tp2=dbUtils.findFirst(selector);
			if(tp2.getIsSetNotice().equals("true"))
				return true;
		}catch(Exception e){}
		return false;
	}
	/**
	 * Throws NullPointerException when no timer is registered under name; CreateTimeCount catches
	 * it.
	 */
	private static void Cancel(String name) throws Exception{
		/**just cancel*/
		manager.get(name).onLessListener=null;
		manager.get(name).onTimeCountListener=null;
		manager.get(name).cancel();
		manager.put(name, null);
		manager.remove(name);
	}
	public static TimeCount getTimeCount(String name)throws NullPointerException{
		return manager.get(name);
	}
	public static void CancelAll() throws Exception{
		// Loops over a copy of the keys so entries can be removed during the loop. Unlike Cancel,
		// this leaves the listeners attached, but a cancelled timer no longer ticks.
		for (String str : new ArrayList<String>(manager.keySet())) {  
			System.out.println("key= " + str + " and value= " + manager.get(str));  
			try {
				manager.get(str).cancel();
				manager.remove(str);
			} catch (Exception e) {
				
			}
		}
	}
	public static  interface OnTimeCountListener {
		public void onFinish() throws Exception;
		public void onTick(long millisUntilFinished) throws Exception;
	}
	public static interface OnLessListener {
		public void onLess();
	}
	/**
	 * Forwards ticks and the finish to the caller's listener and swallows its exceptions. On
	 * finish it removes itself from manager, so the id is free again.
	 */
	public static class TimeCount extends CountDownTimer {
		OnTimeCountListener onTimeCountListener = null;
		OnLessListener onLessListener=null;
		String name="";
		public TimeCount(String name,long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.name=name;
			this.mills=millisInFuture;
		}
		private long mills=0l;
		@Override
		public void onFinish() {// 计时完毕时触发
			try {
				// Removal by name happens before the caller's onFinish, so inside that callback
				// getTimeCount no longer finds this timer.
				manager.remove(name);
			} catch (Exception e1) {
			}
			if(onTimeCountListener!=null){
				try {
					onTimeCountListener.onFinish();
				} catch (Exception e) {
				}
			}
		}

		@Override
		public void onTick(long millisUntilFinished){// 计时过程显示
			if(onTimeCountListener!=null){
				try {
					onTimeCountListener.onTick(millisUntilFinished);
				} catch (Exception e) {}
			}
			if(onLessListener!=null){
				try{
					Time t=TimeTool.getTime(millisUntilFinished);
					// The remaining time is split with TimeTool.getTime: 299000 ms is 0 h 4 m 59 s
					// and fires, while 300000 ms is 0 h 5 m and does not. The listener is cleared
					// after firing, so it runs at most once per attachment.
					if((t.getM()<5)&&(t.getH()==0)){
						onLessListener.onLess();
						onLessListener=null;
					}
				}catch(Exception e){
				}
			}
		}
		public void setOnTimeCountListener(OnTimeCountListener onTimeCountListener) {
			this.onTimeCountListener = onTimeCountListener;
		}
		public void setOnLessListener(OnLessListener onLessListener) {
			this.onLessListener=onLessListener;
		}

	}
}
