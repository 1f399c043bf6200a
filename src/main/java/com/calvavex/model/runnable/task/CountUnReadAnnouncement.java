/*
 * Counts unread announcements on a background thread. An announcement counts as read only when the
 * local announcement table holds "true" under REDFLAG plus its IID, the key that
 * SetAllReadAnnouncement writes.
 */
package com.calvavex.model.runnable.task;

import android.content.Context;
import android.os.AsyncTask;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.model.entity.Announcements;
import com.calvavex.model.entity.info.announcement;
import com.calvavex.model.entity.table.Table_local_announcement;

import java.util.List;

public class CountUnReadAnnouncement extends AsyncTask<Integer, Integer, Integer> {
    Context context = null;
    Announcements announcements = null;

    public CountUnReadAnnouncement(Context context, Announcements announcements) {
        super();
        this.context = context;
        this.announcements = announcements;
    }


    @Override
    protected Integer doInBackground(Integer[] params) {
        int count = 0;
        // Any exception, such as a null list or a failing lookup, ends the loop and returns the
        // count reached so far.
        try {

            DaoUtil daoUtil=new DaoUtil(context, Table_local_announcement.class);
            List<announcement> list=announcements.getAnnouncements();
            for (int i = 0; i < list.size(); i++)
                if(!daoUtil.getString("REDFLAG"+list.get(i).getIID(),"").equals("true"))count++;
        } catch (Exception e) {
        }
        return count;
    }

}
