/*
 * Builds a silent GET request for the splash-screen data. When the response succeeds with at least
 * one item, the whole response is stored as JSON under the key "splash", and one image chosen by
 * screen density is downloaded into the cache directory. An unsuccessful or empty response stores
 * an empty string instead. The caller must run the returned request. display reads the httpUtils
 * field that the callback sets just before calling it.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.Splash;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.activity.MainActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取闪屏页的实体类TEmplete
 */

public class GetSplashImg {
	/**
	 * Assigned inside the success callback each time data arrives and read by display, so display
	 * works only after that assignment.
	 */
	HttpUtils httpUtils;
	BitmapUtils bitmapUtils;

	public BaseRunnableTemple<Splash> getTemplete(final Context con, MainActivity mainActivity, final float dpi, BitmapCacheUtil bit) {
		BaseRunnableTemple<Splash> temple = null;
		Class<Splash> c = Splash.class;
		String url = CacheCenter.getAdress().getsplashscreen();
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		temple = new BaseRunnableTemple<Splash>(con, c, url, list, new RunnableInteface<Splash>() {

			@Override
			public void error() {
			}

			@Override
			public void getData(final Splash sp) {
				DaoUtil daoUtil = new DaoUtil(con);
				 httpUtils = new HttpUtils();
				if (sp.isSuccess())
					try {
						//保存闪屏页的sp实体类到数据库
						if(sp.getData().getItems().size()>0){
							daoUtil.saveData("splash", JSON.toJSONString(sp));
							
							// Density picks the item. Above 2.2 uses index 0, and strictly between
							// 1.6 and 2.1 uses index 1. Anything else uses index 2, so 2.15 and
							// 1.5 both take index 2. An index past the end of the list throws
							// inside the try and is caught and ignored.
							if(dpi>2.2){
								Log.e("ds","aaa");
								display(con,sp.getData().getItems().get(0));
							}else if(dpi<2.1&&dpi>1.6){
								display(con, sp.getData().getItems().get(1));
							}else{
								display(con, sp.getData().getItems().get(2));
							}
						}else{
							daoUtil.saveData("splash", "");
						}
					} catch (Exception e) {
					}else{
						daoUtil.saveData("splash", "");
					}	
			}

		}, BaseRunnableTemple.MOTHED.GET);
		// 禁用圆圈提示
		temple.setEnable_dialog(false);
		// 禁用Toast提示
		temple.setEnable_LinkError(false);
		return temple;
	}

	/*
	 * 把图片下载到缓存目录,已存在则跳过
	 */
	private void display(Context context, String url) {
		// The target is the cache directory plus "/image" plus the URL's last segment with its
		// slash, so ".../a/b.png" gives cacheDir/image/b.png. If that file already exists, no
		// download starts.
		if (!new File(context.getCacheDir() + "/image" + getUrlName(url)).exists()) {
			httpUtils.download(url, context.getCacheDir() + "/image" + getUrlName(url), true, true, new RequestCallBack<File>() {
				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					
				}
				@Override
				public void onFailure(HttpException error, String msg) {
						
				}
			});
		}
	}

	private String getUrlName(String url) {
		return url.substring(url.lastIndexOf("/"));
	}
}
