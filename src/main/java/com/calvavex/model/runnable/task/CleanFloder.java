/*
 * Deletes each listed file or directory path on a background thread through DirUtil.
 */
package com.calvavex.model.runnable.task;

import android.os.AsyncTask;

import com.calvavex.controller.util.DirUtil;

import java.io.File;
import java.util.List;

public class CleanFloder extends AsyncTask<Integer,Integer,Integer> {

    DirUtil dirUtil=new DirUtil();

    List<String> dirs;


    public CleanFloder(List<String> dirs) {
        this.dirs = dirs;
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        // A failure on one path is swallowed so the remaining paths are still deleted, and the
        // result is always 0.
        for(int i=0;i<dirs.size();i++)try {
            dirUtil.deleteFileOrDir(new File(dirs.get(i)));
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
    }
}
