/*
 * Reports a card-binding result to the server as a POST to an address built from the card, with
 * the reply parsed into MsgObj. getInitList turns the JSON string from the binding step into form
 * fields.
 */
package com.calvavex.model.runnable.templete;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.MsgObj;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 回传绑卡结果
 */
public class PostBindReturn {
	public BaseRunnableTemple<MsgObj> getTemplete(Activity con, String card, String param, RunnableInteface<MsgObj> inteface) {
		BaseRunnableTemple<MsgObj> temple = null;
		Class<MsgObj> c = MsgObj.class;
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list=getInitList(con, param, list);
		String url = CacheCenter.getAdress().getBackBankCard(card);
		temple = new BaseRunnableTemple<MsgObj>(con, c, url, list, inteface, BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		return temple;
	}
	/**
	 * Appends to the given list and returns that same list. It adds status "0000", the user key,
	 * then eight named fields copied from the parsed param; a field missing from the JSON is sent
	 * with a null value.
	 */
	private List<BasicNameValuePair> getInitList(Context con,String param, List<BasicNameValuePair> list) {
		list.add(new BasicNameValuePair("status", "0000"));
		list.add(new BasicNameValuePair("userKey",new UserUtil(con).getUserKey()));
		JSONObject obj = JSON.parseObject(param);
		String[] filedarray={"ret_code","ret_msg","sign_type","sign","oid_partner","user_id","result_sign","no_agree"};		
		// The bound 8 matches the length of the field array, so adding a field means changing
		// both.
		for(int i=0;i<8;i++){
			list.add(new BasicNameValuePair(filedarray[i],obj.getString(filedarray[i])));
		}
		return list;
	}
}
