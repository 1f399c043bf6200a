/*
 * Builds a GET for one page of the user's asset report filtered by status. The page size is fixed
 * at 20 and the status is turned into a string for the address. The reply, parsed as TotalAssets,
 * goes to the caller's runnableInteface.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

public class GetAssetsReport {
	public GetAssetsReport(){}
	public BaseRunnableTemple<TotalAssets> getTemplete(final Context con,int p,int status,final RunnableInteface<TotalAssets> runnableInteface){
		return new BaseRunnableTemple<TotalAssets>(con, TotalAssets.class, CacheCenter.getAdress().getAssetsReport(p, 20, status+"", new UserUtil(con).getUserKey()), new ArrayList<>(), runnableInteface, BaseRunnableTemple.MOTHED.GET);
		
	}
}
