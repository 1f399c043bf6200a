/*
 * Adds the URLs for POST calls on top of every GET builder inherited from Method_Get_Adress, so
 * one instance serves both. Most methods return getHost() plus a fixed path with no query.
 * postOpinion and getLogin instead follow the Base64Single.flag scheme, encoding their query
 * values with getBase64 when the flag is true.
 */
package com.calvavex.model.Cache.adress;

import android.net.Uri;

import com.calvavex.model.Dao.Base64Single;

public class Method_Post_Adress extends Method_Get_Adress {

	/**************** 银行卡签约 **********************/
	public String posttbanksign() {
		return getHost() + "/center/banksign.json";
	}

	/**************** 删除银行卡 **********************/
	public String postDeleteBankCard() {
		return getHost() + "/center/bankcardUnbind.json";
	}

	/**************** 意见反馈 **********************/
	public String postOpinion(String mImgPath, String mEdittext, String mPhone) {
		// With the flag set, every value is encoded, including the fixed sec value, and sec is
		// added. Without the flag, sec is left out and only the text content goes through
		// Uri.encode, which percent-escapes spaces and reserved characters; the phone and image
		// path are appended raw.
		String mHost = "";
		String sec;
		String m;
		String phone;
		String content;
		String imgUrls;
		if (Base64Single.flag) {
			sec = Base64Single.getInstance().getBase64("base64");
			m = Base64Single.getInstance().getBase64("insertFeedback");
			phone = Base64Single.getInstance().getBase64(mPhone);
			content = Base64Single.getInstance().getBase64(mEdittext);
			imgUrls = Base64Single.getInstance().getBase64(mImgPath);

			mHost = getHost() + "/DrhManage/feedback?m=" + m + "&phone=" + phone + "&content=" + content
					+ "&imgUrls=" + imgUrls + "&sec=" + sec;
		} else {
			mHost = getHost() + "/DrhManage/feedback?" + "m=insertFeedback&" + "phone=" + mPhone + "&content="
					+ Uri.encode(mEdittext) + "&imgUrls=" + mImgPath;
		}
		return mHost;
	}



	/**************** 创建订单 **********************/
	public String getCreateOrder() {
		// The two order-creation builders return different paths: this one uses
		// /order/mobile/creation.json, while getCreateOrderv2 uses
		// /payment/v3/mobile/creation.json.
		return getHost() + "/order/mobile/creation.json";
	}

	/**************** 注册、登录 **********************/
	public String getLogin() {
		// Shares the /Live/login path and option scheme with getRegister() and the other login
		// calls in Method_Get_Adress; only option=login goes in the query.
		String mHost = "";
		String login;
		if (Base64Single.flag) {
			login = Base64Single.getInstance().getBase64("login");
			mHost = getHost() + "/Live/login?option=" + login;
		} else {
			mHost = getHost() + "/Live/login?" + "option=login";
		}
		return mHost;
	}

	/**************** 修改用户信息 **********************/
	public String getEditPass() {
		return getHost() + "/user.json";
	}




	/**************** 创建订单后返回页面 **********************/
	public String getBackBankCard(String key) {

		// The key becomes part of the path, so the key abc gives
		// "/llpay/h5AuthSignReturn/abc.json".
		return getHost() + "/llpay/h5AuthSignReturn/" + key + ".json";
	}

	/**************** 创建订单 **********************/
	public String getCreateOrderv2() {
		return getHost() + "/payment/v3/mobile/creation.json";
	}

	/**************** 易宝支付发送验证码 **********************/
	public String getYiBaoSendCode() {
		return getHost() + "/payment/v2/sendvalidatecode";
	}

	/**************** 易宝支付确认支付 **********************/
	public String getYiBaoConfirm() {
		return getHost() + "/payment/v2/mobile/confirm.json";
	}

	/**************** 验证请求关联的基金 **********************/
	public String getFundRelate() {
		return getHost() + "/fund/relate.json";
	}

	/**************** 基金购买 **********************/
	public String getFundBuy() {
		return getHost() + "/fund/buy.json";
	}

	/**************** 基金赎回 **********************/
	public String getFundRedemption() {
		return getHost() + "/fund/redemption.json";
	}

	/**************** 获取可以被解绑的银行卡列表 **********************/
	public String getBankCardCanUnBind() {
		return getHost() + "/center/queryBankcardUnbindable.json";
	}

	/**************** 获取签名 **********************/
	public String getYPY() {
		return getHost() + "/system/getsign.json";
	}

	/**************** 赎回活期产品申请接口 **********************/
	public String getQGF() {
		return getHost() + "/center/v2/investments/redemption.json";
	}

}
