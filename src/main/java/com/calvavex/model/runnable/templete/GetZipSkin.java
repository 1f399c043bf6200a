/*
 * Fetches skin-package metadata with a silent GET request. When the returned navigation info
 * differs from the copy last stored under "navigationInfo", it deletes the old skin zip and the
 * unpacked skin folder on external storage. If the current time lies within the info's start and
 * end times, it downloads the new zip, records the info, and unpacks it into the skin folder. Then
 * SkinUtil checks the local files and MainActivity is refreshed. getTemplete only builds the
 * request; the caller must run it.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.DirUtil;
import com.calvavex.controller.util.SkinUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.skin.navigationInfo;
import com.calvavex.model.entity.skin.navigationzip;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.task.ReleaseZipFile;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.activity.MainActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获得皮肤
 */

public class GetZipSkin {
	private final String download_zip_name = "skin.zip";
	/**
	 * Prefix added to the log messages written under the "ds" tag.
	 */
	private String TAG = "GetZipSkin:";

	/**
	 * @param con
	 *            上下文
	 */
	public BaseRunnableTemple<navigationzip> getTemplete(final Context con) {
		BaseRunnableTemple<navigationzip> temple = null;
		Class<navigationzip> c = navigationzip.class;
		String url = CacheCenter.getAdress().getSkinZip();
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		temple = new BaseRunnableTemple<navigationzip>(con, c, url, list, new RunnableInteface<navigationzip>() {
			@Override
			public void getData(navigationzip navigationzip) {
				onGetData(con, navigationzip);
			}

			@Override
			public void error() {

			}
		}, BaseRunnableTemple.MOTHED.GET);
		// 禁用圆圈提示
		temple.setEnable_dialog(false);
		// 禁用Toast提示
		temple.setEnable_LinkError(false);
		return temple;
	}

	/**
	 * 得到数据后处理
	 * 
	 * @param con
	 * @param navigationzip
	 */
	private void onGetData(Context con, navigationzip navigationzip) {
		// 如果是更改过的新的，就重置
		navigationInfo info = navigationzip.getNavigationInfo();
		DaoUtil daoUtil = new DaoUtil(con);
		String last_url = info.getLink();
		long now = System.currentTimeMillis();
		// Both times are compared with System.currentTimeMillis, so they must be epoch
		// milliseconds. A non-numeric value throws NumberFormatException here, before any
		// comparison.
		long start = Long.parseLong(info.getStartTime());
		long end = Long.parseLong(info.getEndTime());
		String navnow = JSON.toJSONString(info);
		String navlast = daoUtil.getString("navigationInfo", "");
		// A change is found by comparing whole JSON strings. When nothing is stored, the default
		// "" cannot match the serialized info, so the first response goes through the delete step.
		if (!navlast.equals(navnow)) {
			Log.i("ds", TAG + "delete :" + "start delete");
			new DirUtil().deleteFileOrDir(new File("/sdcard/hejiajinrong/download/skin.zip"));
			new DirUtil().deleteFileOrDir(new File("/sdcard/hejiajinrong/skin/"));
			Log.i("ds", TAG + "delete :" + "/sdcard/hejiajinrong/skin/");
			Log.i("ds", TAG + "delete :" + "/sdcard/hejiajinrong/download/skin.zip");
			// 如果是在时间内就下载并且显示替换
			if (now >= start && now <= end) {
				downLoadSkinZip(con, last_url, navnow);
			}
		}
	}

	/**
	 * navnow is stored as handled only once the download has arrived, so a failed one is tried again.
	 */
	private void downLoadSkinZip(final Context con, String url, final String navnow) {
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.download(url, "/sdcard/hejiajinrong/download/skin.zip", true, false, new RequestCallBack<File>() {
			@Override
			public void onSuccess(ResponseInfo<File> fileResponseInfo) {
				new DaoUtil(con).saveData("navigationInfo", navnow);
				// 解压文件
				Log.i("ds", TAG + "zip file start relese");
				ReleaseZipFile releaseZipFile = new ReleaseZipFile("/sdcard/hejiajinrong/download/skin.zip", "/sdcard/hejiajinrong/skin/") {
					@Override
					protected void onPostExecute(String s) {
						super.onPostExecute(s);
						// Runs once unpacking reports back. Any exception from looking up or
						// refreshing MainActivity is caught and ignored.
						new SkinUtil().checkLocalZip(con);
						try {
							((SharkApplocation) con.getApplicationContext()).getActivity(MainActivity.class).updateView();
						} catch (Exception e) {
						}
					}
				};
				releaseZipFile.execute();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Appending "" turns a null message into the text "null".
				Toast.makeText(con, error.getMessage() + "", Toast.LENGTH_LONG).show();
			}
		});
	}
}
