/*
 * Builds the POST that creates a payment order and handles the reply itself. The form carries the
 * serial, amount, identity, name, card, an "Android" source tag and the user key, plus an optional
 * bank-card id and one pair per bonus record. On a parsed PayOrder, each non-empty confirm or
 * pay-request URL is passed to payIntFace and then a success toast shows. end() forwards to
 * payIntFace.end().
 */
package com.calvavex.model.runnable.templete;

import android.content.Context;
import android.widget.Toast;

import com.calvavex.controller.PayIntFace;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Cache.CacheCenter;
import com.calvavex.model.entity.PayOrder;
import com.calvavex.model.runnable.base.BaseRunnableTemple;
import com.calvavex.model.runnable.base.RunnableInteface;
import com.calvavex.shark.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//创建订单
public class CreateOrder_v2 {
	public CreateOrder_v2(){}
	public BaseRunnableTemple<PayOrder> getTemple(final Context con,String serial,String amount,String idCard,String relName,String cardNumber,String bankCardId,List<String> bonusRecordId,final PayIntFace payIntFace){
		ArrayList<BasicNameValuePair> arr=new ArrayList<BasicNameValuePair>();
		arr.add(new BasicNameValuePair("serial",serial));
		arr.add(new BasicNameValuePair("amount",amount));
		// The bank-card id is sent only when it is neither null nor empty, so a blank id leaves
		// the field out instead of sending an empty value.
		if(bankCardId!=null&&!bankCardId.equals(""))arr.add(new BasicNameValuePair("bankCardId",bankCardId));
		arr.add(new BasicNameValuePair("idCard",idCard));
		arr.add(new BasicNameValuePair("realName",relName));
		arr.add(new BasicNameValuePair("cardNumber",cardNumber));
		arr.add(new BasicNameValuePair("from","Android"));
		// The same "bonusRecordId" key repeats once for each non-null entry; for example ["a",
		// null, "b"] adds two pairs. A null list throws inside the try, so no bonus pairs are
		// added.
		try{
			for(int i=0;i<bonusRecordId.size();i++)
				if(bonusRecordId.get(i)!=null)arr.add(new BasicNameValuePair("bonusRecordId",bonusRecordId.get(i)));
			}catch(Exception e){}
		arr.add(new BasicNameValuePair("userKey",new UserUtil(con).getUserKey()));
		
		BaseRunnableTemple<PayOrder> temple=new BaseRunnableTemple<PayOrder>(con, PayOrder.class, CacheCenter.getAdress().getCreateOrderv2(), arr, new RunnableInteface<PayOrder>() {
			
			@Override
			public void getData(PayOrder m) {
				// A null PayOrder or a throwing getter lands in the catch and shows the link-error
				// toast through error(), skipping the success toast.
				try{
					if(m.getComfirmPayUrl()!=null&&!m.getComfirmPayUrl().equals("")&&payIntFace!=null)
						payIntFace.comfirmPayUrl(m.getComfirmPayUrl());
					if(m.getPayRequestUrl()!=null&&!m.getPayRequestUrl().equals("")&&payIntFace!=null)
						payIntFace.payRequestUrl(m.getPayRequestUrl());
					Toast.makeText(con, "订单生成成功",Toast.LENGTH_SHORT).show();
				}catch(Exception e){error();}
			}
			@Override
			protected void end() {
				super.end();
				// payIntFace is null-checked here too, so a caller may pass null and get only the
				// toasts.
				if(payIntFace!=null)payIntFace.end();
			}
			@Override
			public void error() {
				Toast.makeText(con, con.getResources().getString(R.string.link_error),Toast.LENGTH_SHORT).show();
			}
		},BaseRunnableTemple.MOTHED.POST);
		temple.setEnable_dialog(true);
		
		return temple;
		
	}
}
