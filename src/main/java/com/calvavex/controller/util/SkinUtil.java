/*
 * Holds the app's current Skin in a static field and can swap it for one whose fields are PNG
 * paths in a skin folder on external storage. The swap happens only while the current time lies
 * within the start and end times of the navigationInfo JSON stored in DaoUtil. Display shows an
 * image file when it exists at a given path, and otherwise falls back to a default drawable
 * through BitmapCacheUtil. checkZipSkin hands its work to GetZipSkin and does not use its pool
 * argument.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.skin.Skin;
import com.calvavex.model.entity.skin.navigationInfo;
import com.calvavex.model.runnable.templete.GetZipSkin;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * use this util and the skins in drawablefile will not be used
 * use this util will reduce the change on skin
 */

public class SkinUtil {
	/**
	 *current skin
	 **/
	private static Skin skin=new Skin();
	private String TAG="SkinUtil:";
	
	public static final String _navigationInfo="navigationInfo";
	/**
	 * One instance is shared by all callers; checkLocalZip replaces it, so a reference taken
	 * earlier keeps the old skin.
	 */
	public static Skin getSkin(){
		return skin;
	}
	/**
	 * Stored JSON that is missing or unparsable, or non-numeric times, send control to the catch;
	 * there the failure is logged and the skin is left unchanged. The getLink call throws on a
	 * null ni, which also ends in that catch.
	 */
	public void checkLocalZip(Context con){
		DaoUtil du=new DaoUtil(con);
		try{
			navigationInfo ni=JSON.parseObject(du.getString(_navigationInfo,""), navigationInfo.class);
			ni.getLink();
			long now=System.currentTimeMillis();
			long startTime=Long.parseLong(ni.getStartTime());
			long endTime=Long.parseLong(ni.getEndTime());
			// The window is compared in epoch milliseconds and includes both ends.
			if((now>=startTime)&&(now<=endTime)){
				/**check file*/
				Skin sk=checkFileExits(0);
				if(sk!=null){
					skin=sk;
				}else{
					Log.e("ds", TAG+"navigationInfo  null");
				}
			}else{
				Log.e("ds", TAG+"navigationInfo cleared");
			}
		}catch(Exception e1){
			e1.printStackTrace();
			Log.e("ds", TAG+e1.toString());
		}
	}
	/**
	 * Called with 0 here, so the hdpi folder is used; 320 selects xhdpi and 480 selects xxhdpi.
	 * Every Skin field name maps to a path "<folder><dpi>/<name>.png", and the map goes through
	 * JSON so fastjson fills the matching Skin fields. Whether the files exist is not checked
	 * here.
	 */
	private Skin checkFileExits(int mdpi) {
		Log.i("ds", "checkFile:start");
		String dpi="hdpi/";
		switch(mdpi){
		case 320:dpi="xhdpi/";break;
		case 480:dpi="xxhdpi/";break;
		default:dpi="hdpi/";break;
		}
		HashMap<String,String> result_map=new HashMap<String,String>();
		Skin so=new Skin();
		String[] fieldNames=new ObjectUtil().getFiledNames(so);
		for(int a=0;a<fieldNames.length;a++){
			String value="/sdcard/hejiajinrong/skin/"+dpi+fieldNames[a]+".png";
			Log.i("ds", "checkFile:"+value);
			result_map.put(fieldNames[a], value);
		}
		try{
			String jsonString=JSON.toJSONString(result_map);
			so=JSON.parseObject(jsonString,Skin.class);
		}catch(Exception e){
		}
		return so;
	}
	public void checkZipSkin(final Context con,ThreadPoolExecutor pool){
		new GetZipSkin().getTemplete(con).execute();
	}
	File file=null;
	/**
	 * 检查是否存在某文件夹或文件夹下的文件
	 */
	public boolean fileIsExists(String strFile) throws OutOfMemoryError,Exception{			
		// Also stores the File in the file field; a failure while creating it, such as a null
		// path, yields false.
		boolean exists = false;
		try{
			file=new File(strFile);
			if(!file.exists()) {
				exists = false;
			}
			else
				exists = true;
		}catch(Exception e){}
		return exists;
	}
	/**
	 * Any exception or OutOfMemoryError during loading is logged, and the view is left as it was.
	 */
	public void Display(Context con,BitmapCacheUtil biu,ImageView im,String path,int defdrawableid){
		Log.i("ds", "display:"+path);
		try{
			if(fileIsExists(path)){
				biu.displayImageFile(im,path , defdrawableid, defdrawableid);
			}else{
				biu.display(im, defdrawableid);
			}
		}catch(Exception e){
			Log.e("ds", "MainOnClick:"+e.toString());
		} catch (OutOfMemoryError e) {
			Log.e("ds", "MainOnClick:"+e.toString());
		}

	}
}
