/*
 * Builds a GET for one page of the user's report over a span of days. It uses the
 * getYesterdayReport address with page p, a fixed size of 20, the days count and the user key. The
 * reply, parsed as TotalAssets, goes to inteface, and the loading dialog is on.
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.TotalAssets;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;

public class GetAssetsReportOfDay {
	public GetAssetsReportOfDay(){}

	public BaseRunnableTemple<TotalAssets> getTemple(final Context con,int p,int days,final RunnableInteface<TotalAssets> inteface) {
		BaseRunnableTemple<TotalAssets> temple=
				new BaseRunnableTemple<TotalAssets>(con, TotalAssets.class, CacheCenter.getAdress().getYesterdayReport(p, 20, days, new UserUtil(con).getUserKey()), new ArrayList<>(), inteface, BaseRunnableTemple.MOTHED.GET);
		temple.setEnable_dialog(true);
		return temple;
	}
}
