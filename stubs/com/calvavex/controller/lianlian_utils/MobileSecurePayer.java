// Stand-in for the LianLian pay SDK's secure payer (bind card and pay). No payment service can be
// had here, so every request answers unpaid: the result posted to the caller's handler carries a
// failure ret_code (never "0000") and a ret_msg.
package com.calvavex.controller.lianlian_utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONObject;

public class MobileSecurePayer {
    public boolean pay(String req, Handler handler, int what, Activity activity, boolean first, boolean second) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "1001");
            result.put("ret_msg", "支付服务不可用，绑卡未完成");
            result.put("result_pay", "FAILURE");
        } catch (Exception e) {
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
        return true;
    }
}
