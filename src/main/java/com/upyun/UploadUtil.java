/*
 * Uploads one local file through an UploaderManager on a background AsyncTask and reports back
 * through an UploadIntface callback. The constructor stores the policy and signature that the
 * upload call sends, and start records the file path and callback and then launches the task. The
 * callback's dialog is shown before the work, updated from the progress listener and hidden by the
 * completion listener. The result reaches onUpload from that listener, or from onPostExecute when
 * the upload call itself throws.
 */
package com.upyun;

import android.os.AsyncTask;

import com.upyun.block.api.listener.CompleteListener;
import com.upyun.block.api.listener.ProgressListener;
import com.upyun.block.api.main.UploaderManager;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class UploadUtil {
	UploadIntface intface=null;
	String bucket="";//存储空间
	String signature="";//签名
	String policy="";//政策
	String savePath="/feedback/";//保存路径
	private String localFilePath="";//上传文件路径
	Map<String,Object> paramsMap=null;//参数
	UploaderManager uploaderManager=null;
	/**构造函数
	 * @param bucket 空间
	 * @param signature 授权码
	 * @param policy 政策
	 * @param paramsMap 参数
	 * @param uploaderManager
	 */
	public UploadUtil(String bucket,String signature,String policy,Map<String,Object> paramsMap,UploaderManager uploaderManager) {
		super();
		this.bucket = bucket;
		this.signature = signature;
		this.policy = policy;
		this.paramsMap=paramsMap;
		this.uploaderManager=uploaderManager;
	}

	/**开始上传
	 * 
	 * @param imgname 保存路径
	 * @param localFilePath 上传文件路径
	 * @param intface 回调
	 */
	public void start(String imgname,String localFilePath,UploadIntface intface) {
		// These fields are set before execute, because the task reads intface and localFilePath
		// from the outer object when it runs.
		this.intface=intface;
		savePath=savePath+imgname;
		this.localFilePath=localFilePath;
		new UploadTask().execute();
	}

	/**上传
	 * 
	 *
	 */
	public class UploadTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			if(intface!=null){
				intface.showDialog();
			}
			super.onPreExecute();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// The task has three outcomes: false once the upload call returns, with the listeners
			// doing the reporting; null when anything threw, including running out of memory.
			Boolean b=false;
			try {
				final File localFile = new File(localFilePath);
				ProgressListener progressListener=new ProgressListener(){

					@Override
					public void transferred(long transferedBytes, long totalBytes) {
						if(intface!=null){
							intface.updateDialog(transferedBytes, totalBytes);
						}
						System.out.println("trans:"+transferedBytes+"; total:"+totalBytes);
					}
				};
				CompleteListener completeListener=new CompleteListener() {
					@Override
					public void result(boolean isComplete, String result,String error) {
						// The dialog is hidden before onUpload is called, on success and on
						// failure alike.
						if(intface!=null){
							intface.hideDialog();
						}
						if(intface!=null){
							if(isComplete){
								try {
								JSONTokener jsonTokener = new JSONTokener(result);			
								JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
								String img="http://images.example"+jsonObject.getString("path");
								intface.onUpload(isComplete, img);
								} catch (Exception e) {
									intface.onUpload(false, "");
								}
							}else{
								intface.onUpload(isComplete, "");
							}
						}
						System.out.println("isComplete:"+isComplete+";result:"+result+";error:"+error);
					}		
				};
				uploaderManager.upload(policy, signature, localFile, progressListener, completeListener);
				// the result arrives through the listener, so the task itself reports false
				b=false;
			} catch (Exception e) {
				e.printStackTrace();
				b=null;
			} catch (OutOfMemoryError e) {			
				e.printStackTrace();
				b=null;
			}
			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// the upload threw, so no listener call comes: hide the dialog and report the failure
			if(result==null&&intface!=null){
				intface.hideDialog();
				intface.onUpload(false, "");
			}
			super.onPostExecute(result);
		}		
	}
}
