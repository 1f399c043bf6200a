/*
 * Copies the app's SharedPreferences into the DaoUtil key/value table on a background thread, then
 * tells the listener it is done. The copy runs only when the app's versionCode is at least 10;
 * otherwise the listener is called at once, inside the constructor.
 */
package com.calvavex.model.Dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.calvavex.controller.util.CacheUtil;

import java.util.Map;

public class PreferencesLoad {
	Context con;
	private final  String KEY_table_created="KEY_table_created";
	PreferencesLoadListener preferencesLoadListener=null;
	public PreferencesLoad(Context con,PreferencesLoadListener preferencesLoadListener){
		this.preferencesLoadListener=preferencesLoadListener;
		this.con=con;
		// getAPKVersion returns 0 when the package lookup fails, which skips the copy.
		if(getAPKVersion(con)>=10){
			start();
		}else{
			preferencesLoadListener.onLoadSuccess();
		}

	}
	private void start() {
		Load load = new Load();
		load.execute();
	}
	private int getAPKVersion(Context con) {
		int versionCode = 0;
		try {
			PackageManager pm = con.getPackageManager();
			PackageInfo packInfo = pm.getPackageInfo(con.getPackageName(), 0);
			versionCode = packInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionCode;
	}


	class Load extends AsyncTask {
			// Moves all SharedPreferences entries into the database once
			private void load(){
				try {
					DaoUtil daoUtil=new DaoUtil(con);
					// A missing flag reads as false, so a first run or an unreadable flag starts
					// the copy.
					boolean setCreated=daoUtil.getBoolean(KEY_table_created,false);
					if(setCreated==false){
						SharedPreferences shards=new CacheUtil().getShards(con);
						Map<String, ?> maps=shards.getAll();
						for (Map.Entry<String, ?> entry :
								maps.entrySet()) {
							daoUtil.saveData(entry.getKey(), entry.getValue());
						}
						// The flag is written before the preferences are cleared; if the process
						// stops between the copy and the flag, the next run copies again and
						// saveData updates the keys already there.
						daoUtil.saveData(KEY_table_created,true);
						shards.edit().clear().apply();
					}
				} catch (Exception e) {
				}
			}
			@Override
			protected Object doInBackground(Object[] params) {

				load();
				return null;
			}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			if(preferencesLoadListener!=null)
				preferencesLoadListener.onLoadSuccess();
		}
	}
	public static interface PreferencesLoadListener{
		public void onLoadSuccess();
	}


}
