/*
 * Fetches one page of the activity center list with a GET and feeds it into an adapter. A reply
 * page of 1 or lower replaces the adapter's data, and later pages append to it. The reply's page
 * number is passed to pageController.setPage, and pageController.complete() runs from end().
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import com.calvavex.controller.view_controller.PageController;
import com.calvavex.controller.view_controller.adapter.ActivityCenterAdapter;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.ActivityCenter_item;
import com.calvavex.model.entity.ActivityCenter_s;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 活动中心
 */
public class GetActivityCenter {
	public GetActivityCenter(){}
	public BaseRunnableTemple<ActivityCenter_s> getTemplete(final Context con,final ActivityCenterAdapter adapter,int page,final PageController pageController){
		BaseRunnableTemple<ActivityCenter_s> temple=new BaseRunnableTemple<ActivityCenter_s>(con, ActivityCenter_s.class, CacheCenter.getAdress().getActivitysCenter(page), new ArrayList<BasicNameValuePair>(), new RunnableInteface<ActivityCenter_s>() {
			@Override
			protected void end() {
				super.end();
				if(pageController!=null)pageController.complete();
			}
			@Override
			public void getData(ActivityCenter_s pro) {
				List<ActivityCenter_item> lis=null;
				try{
					lis=pro.getPager().getList();
					// A reply with a pager but no list clears the adapter by setting an empty list
					// as page 0. It then returns without giving the page controller a page number.
					if(lis==null){set(0,new ArrayList<ActivityCenter_item>());return;}
				}catch(Exception e){error();return;}
				try{
					// The page number in the reply, not the requested page, decides replace versus
					// append; for example a reply marked page 3 appends its items.
					int page=pro.getPager().getPageNumber();
					set(page, lis);
					if(pageController!=null)pageController.setPage(page);
				}catch(Exception e){}
			}
			private void set(int page,List<ActivityCenter_item> lis){
				if(page<=1){
					if(adapter!=null)adapter.setData(lis);
				}else{
					if(adapter!=null)adapter.addData(lis);
				}
			}

			@Override
			public void error() {
				Toast.makeText(con, con.getResources().getString(R.string.link_error),Toast.LENGTH_SHORT).show();	
			}
			
		},BaseRunnableTemple.MOTHED.GET);
		return temple;
	}
}
