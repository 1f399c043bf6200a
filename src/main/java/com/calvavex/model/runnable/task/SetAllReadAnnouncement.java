/*
 * Marks every listed announcement as read on a background thread by storing "true" under REDFLAG
 * plus its IID, the key CountUnReadAnnouncement checks.
 */
package com.calvavex.model.runnable.task;

import android.os.AsyncTask;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.info.announcement;

import java.util.List;

public class SetAllReadAnnouncement extends AsyncTask{

    List<announcement> lis=null;
    DaoUtil daoUtil=null;
    public SetAllReadAnnouncement(DaoUtil daoUtil,List<announcement> lis){
        this.lis=lis;
        this.daoUtil=daoUtil;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        for (int i=0;i<lis.size();i++)requstFlag(i);
        return "";
    }

    private void requstFlag(final int position) {

        // A failure on one announcement is swallowed so the others are still marked.
        try {
            announcement ms=lis.get(position);
            daoUtil.saveData("REDFLAG" + ms.getIID(), "true");
        } catch (Exception e) {

        }
    }
}
