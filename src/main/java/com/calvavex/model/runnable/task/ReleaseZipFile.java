/*
 * Unzips the archive at the input path into the output directory on a background thread via
 * ZipUtil, logging success or failure.
 */
package com.calvavex.model.runnable.task;

import android.os.AsyncTask;
import android.util.Log;

import com.calvavex.controller.util.ZipUtil;

public class ReleaseZipFile extends AsyncTask<String,String,String> {

    final String TAG="ReleaseZipFile";
    String dir = "";
    String out = "";

    public ReleaseZipFile(String inputDir, String outPutDir) {
        dir = inputDir;
        out = outPutDir;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            ZipUtil zipUtil = new ZipUtil();
            zipUtil.UnZipFolder(dir, out);
            Log.i("ds", TAG+"zip file relese success");
        } catch (Exception e) {
            Log.e("ds", TAG+"zip file relese field:"+e.toString());
            e.printStackTrace();
        }
        // "ok" is returned even after a failed unzip, so onPostExecute cannot tell the outcome;
        // only the log shows it.
        return "ok";
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
