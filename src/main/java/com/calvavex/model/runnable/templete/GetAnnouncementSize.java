/*
 * Shows the count of unread announcements on a TextView. getTemplete hides the view first, then a
 * GET for the announcements hands the reply to a CountUnReadAnnouncement task. The task's result
 * either shows the number in the view or keeps it hidden. A failed request does nothing, so the
 * view stays hidden.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.Announcements;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.model.runnable.task.CountUnReadAnnouncement;

import java.util.ArrayList;

public class GetAnnouncementSize {
	
	public GetAnnouncementSize(){}
	
	public BaseRunnableTemple<Announcements> getTemplete(final Context context,final TextView textView) {
		// Hiding the view before the request means no old count stays visible while the request
		// runs or after it fails.
		textView.setVisibility(View.GONE);
		BaseRunnableTemple<Announcements> temple=
				new BaseRunnableTemple<Announcements>(context, Announcements.class, CacheCenter.getAdress().getAnnouncements(),
						new ArrayList<>(), new RunnableInteface<Announcements>() {
					@Override
					public void getData(Announcements announcements) {
						new CountUnReadAnnouncement(context,announcements){
							@Override
							protected void onPostExecute(Integer result) {
								super.onPostExecute(result);
								try{
									// A null count throws when unboxed for this comparison and is
									// swallowed, leaving the view as it was.
									if(result!=0){
										textView.setVisibility(View.VISIBLE);
										textView.setText(result+"");
									}else{
										textView.setVisibility(View.GONE);
									}
								}catch(Exception e){}
							};
						}.execute();
					}

					@Override
					public void error() {
					}
				}, BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
