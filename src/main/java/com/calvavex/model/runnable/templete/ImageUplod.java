/*
 * Uploads a local image to the upyun bucket "hj-images" under /feedback/ in two steps. First the
 * UploaderManager computes the file's upload parameters, and these are posted as JSON to the app
 * server to obtain a bucket, signature and policy. Only inside that response callback does
 * UploadUtil start the actual upload. A missing external storage or a missing local file ends the
 * process with a toast before any request is made.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.opinion.UploadInfo;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.view.dialog.Pdialog;
import com.upyun.UploadIntface;
import com.upyun.UploadUtil;
import com.upyun.block.api.main.UploaderManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ImageUplod {
	Pdialog pdialog = null;
	/**
	 * Set by start to the callback it receives; the upload itself is handed the parameter
	 * directly.
	 */
	UploadIntface intface = null;


	/***
	 * 开始上传
	 * 
	 * @param dirRoot
	 *            图片本地路径
	 * @param picName
	 *            结果保存名称
	 * @throws Exception
	 * */
	public void start(final Context context, final String dirRoot, String picName, ThreadPoolExecutor pool, UploadIntface intface) throws Exception {
		if (!isSdCardExist()) {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_LONG).show();
		} else {
			this.intface = intface;
			final File picFile = new File(dirRoot);
			if (!picFile.isFile()) {
				Toast.makeText(context, "本地待上传的测试文件不存在!", Toast.LENGTH_LONG).show();
			} else {
				// 获取签名信息
				final List<BasicNameValuePair> arr = new ArrayList<BasicNameValuePair>();
				//*************************以下参数可根据实际需要进行相应设置*************************
				final UploaderManager uploaderManager = UploaderManager.getInstance("hj-images");  
		        uploaderManager.setConnectTimeout(15000);
		        uploaderManager.setResponseTimeout(15000);
				// Computes the parameter map for the remote path "/feedback/" plus picName. The
				// same map is posted to the server and later passed to UploadUtil along with the
				// returned signature.
				Map<String, Object> paramsMap = uploaderManager.fetchFileInfoDictionaryWith(picFile, "/feedback/"+picName);
				Log.i("ds", "mmap:"+paramsMap.toString());
				arr.add(new BasicNameValuePair("param", new JSONObject(paramsMap).toString()));
				BaseRunnableTemple<UploadInfo> templete = new BaseRunnableTemple<UploadInfo>(context, UploadInfo.class, CacheCenter.getAdress().getYPY(), arr, new RunnableInteface<UploadInfo>() {
					@Override
					public void getData(UploadInfo uploadInfo) {
						// 签名信息
						UploadUtil uploadUtil = null;
						try {
							uploadUtil = new UploadUtil(uploadInfo.getBucket(), uploadInfo.getSignature(), uploadInfo.getPolicy(), paramsMap, uploaderManager);
							uploadUtil.start(picName, dirRoot, intface);
						} catch (Exception e) {
							// Any exception while creating or starting the upload ends in this
							// toast.
							Toast.makeText(context, "失败", Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void error() {
						
					}
				}, BaseRunnableTemple.MOTHED.POST);
				templete.setEnable_dialog(true).execute();
			}
		}
	}



	/**
	 * True only for the MEDIA_MOUNTED state, so storage mounted read-only counts as absent.
	 */
	public boolean isSdCardExist() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
