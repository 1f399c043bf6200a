/*
 * Starts a card-binding payment through MobileSecurePayer and shows its outcome. onCreate
 * serializes the payment info to JSON and hands it to the payer with a Handler. The result comes
 * back to that Handler as a message whose obj is a JSON string, and dealWithMsg2 reads its
 * ret_code.
 */
package com.calvavex.controller.lianlian;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.calvavex.controller.lianlian_utils.BaseHelper;
import com.calvavex.controller.lianlian_utils.MobileSecurePayer;
import com.calvavex.controller.lianlian_utils.ResultChecker;
import com.calvavex.model.entity.paymentInfo;
import com.calvavex.view.dialog.AAlertDialog;

import org.json.JSONObject;

/**
 * 连连支付绑卡
 */
public class BindCard {


	Activity ac = null;
	String cardid = "";
	private int pay_type_flag = 0;
	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so this object
	 * must be built on a thread that has one, normally the UI thread.
	 */
	private Handler mHandler = createHandler();
	private Button jump_btn;

    public void onCreate(Activity  ac,paymentInfo info,String cardid) {
    	this.cardid = cardid;
    	//2 表示绑卡支付
    	pay_type_flag = 2;
    	this.ac = ac;
        
        String req = "";
        try{
        	// If serialization fails, req stays empty and is still passed to the payer.
        	req = JSON.toJSONString(info);
        }catch(Exception e){
        	
        }
		
        MobileSecurePayer msp = new MobileSecurePayer();
        
		// The 1 here matches the only what value dealWithMsg2 acts on.
		msp.pay(req, mHandler, 1, ac,true,false);
    }
    
    
    /**
	 * 创建handler
	 * @return
	 */
	private Handler createHandler() {
    	return new Handler() {
			public void handleMessage(Message msg) {
				try {
					// Any exception while handling a result, such as obj not being a String, is
					// caught here.
					dealWithMsg2(msg);
				} catch (Exception e) {
				}
				super.handleMessage(msg);
			}
		};
	}
	
	/**
	 * 绑卡支付时
	 * @param msg
	 */
	protected void dealWithMsg2(Message msg) {
		String strRet = (String) msg.obj;
		
		switch (msg.what) {
		case 1:
        {
             // 获取交易状态码
             JSONObject objContent = BaseHelper.string2JSON(strRet);
             String retCode = objContent.optString("ret_code");
             String retMsg = objContent.optString("ret_msg");
             
             //返回code为  0000 的话 表示为  绑卡成功
             if (retCode.equals("0000")) {
                  // Code 0000 means the binding succeeded, and the raw result is only logged.
                  sBackGetInfo(strRet);
             } else {
             	 if ("0000".equals(retCode)) {
             		int retVal = pay_type_flag == 2?2:new ResultChecker(strRet).checkSign();
                	//校验回值内的sign方法
  					if(retVal == 2){
  						String resulPay = objContent.optString("result_pay");
  						if ("SUCCESS".equalsIgnoreCase(resulPay)) {
  							Dialog(ac,retMsg);
  						} else if ("PROCESSING".equalsIgnoreCase(resulPay)) {
  							Dialog(ac,retMsg);
  						} else if ("FAILURE".equalsIgnoreCase(resulPay)) {
  							Dialog(ac,retMsg);
  						} else if ("REFUND".equalsIgnoreCase(resulPay)) {
  							Dialog(ac,retMsg);
  						}else{
  							Dialog(ac,retMsg);
  						}
  						
  					}else{
  						Dialog(ac,"您的订单信息已被非法篡改。");
  					}
             	}else if("2008".equals(retCode)){
             		String resulPay = objContent.optString("result_pay");
  					if ("PROCESSING".equalsIgnoreCase(resulPay)) {
						Dialog(ac,objContent.optString("ret_msg"));
					}
             	 }else {
					//错误
					Dialog(ac,retMsg);
				}
             }
        }
        default:
            break;
		}
	}
	
	protected void Dialog(Activity activity, String message) {
		new AAlertDialog(activity).setTitle("提示").setMessage(message).setButton("确定", null).show();
		
	}
	// 提交银行卡信息后返回处理消息	
			protected void sBackGetInfo(String strRet) {
				Log.i("ds", "stret:"+strRet);
			}

}
