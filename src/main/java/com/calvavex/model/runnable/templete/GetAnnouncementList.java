/*
 * Builds a GET for the announcements address with no form pairs, parsing the reply as
 * Announcements for the caller's runnableInteface, with the loading dialog on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Announcements;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

public class GetAnnouncementList {
		public GetAnnouncementList(){}
		
		public BaseRunnableTemple<Announcements> getTemplete(final Context context,final RunnableInteface<Announcements> runnableInteface) {
			BaseRunnableTemple<Announcements> temple=
					new BaseRunnableTemple<Announcements>(context, Announcements.class, CacheCenter.getAdress().getAnnouncements(),
							new ArrayList<>(), runnableInteface, BaseRunnableTemple.MOTHED.GET);
			temple.setEnable_dialog(true);
			return temple;
		}
}
