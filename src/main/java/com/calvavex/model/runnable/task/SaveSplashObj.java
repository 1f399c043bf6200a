/*
 * Persists splash data on a background thread. A non-empty item list is stored as JSON under
 * "splash". An empty one clears the bitmap cache and stores an empty string.
 */
package com.calvavex.model.runnable.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.util.BitmapCacheUtil;
import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.Splash;

public class SaveSplashObj extends AsyncTask<String,String,String> {
    Context con;
    Splash sp;
    BitmapCacheUtil bit;
    int dpi;

    public SaveSplashObj(Context context, Splash sp, BitmapCacheUtil bit,int dpi) {
        this.sp = sp;
        con = context;
        this.bit=bit;
        this.dpi=dpi;
    }

    @Override
    protected String doInBackground(String... params) {
        // Exceptions, such as null data, are swallowed and leave the stored value unchanged.
        try {
            DaoUtil daoUtil=new DaoUtil(con);
            if(sp.getData().getItems().size()>0){
                daoUtil.saveData("splash", JSON.toJSONString(sp));
            }else{
                try {
                    // A failing cache clear does not stop the empty string from being stored.
                    bit.clearCache("");
                } catch (Exception e) {

                }
                daoUtil.saveData("splash", "");
            }
        } catch (Exception e) {
        }
        return null;
    }

}
