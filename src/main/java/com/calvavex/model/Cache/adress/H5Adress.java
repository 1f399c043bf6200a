/*
 * Builds the URLs of web pages shown in the app by joining a host from BaseAdress with a path and
 * a query. Many methods pass their path through appendGetMethodInfo, which appends the common
 * parameters supplied by InfoLoadUtil. Other methods skip those parameters. When Base64Single.flag
 * is set, they run every query value through the shared Base64Single instance, including fixed
 * words such as the callback name and "Android". The checkuser-style methods read the user key
 * from UserUtil and use an empty key when no user loads.
 */
package com.calvavex.model.Cache.adress;

import android.content.Context;

import com.calvavex.controller.util.InfoLoadUtil;
import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.Dao.Base64Single;
import com.calvavex.model.entity.user;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * H5网页地址
 */
public class H5Adress extends BaseAdress {

	/**
	 * 获取H5的Host
	 */
	private String getH5Host() {
		return getH5host();
	}

	/**
	 * 把公共参数以GET形式拼接到url后面
	 */
	private String appendGetMethodInfo(Context con, String url) {
		// The list starts empty and is handed to ValuesCheck; only the pairs it adds are appended,
		// in list order.
		InfoLoadUtil util = new InfoLoadUtil(con);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		util.ValuesCheck(params);
		if (params != null) {

			for (int i = 0; i < params.size(); i++) {
				// Each pair looks for a question mark in the URL so far. The first pair opens the
				// query with ? unless the path already has one, and every later pair uses &.
				// Example: "/page/about" with pairs a=1 and b=2 becomes "/page/about?a=1&b=2".
				url += (url.indexOf("?") > -1) ? "&" : "?";
				url += params.get(i).getName() + "=" + params.get(i).getValue();
			}
		}
		return url;
	}

	/**
	 * 风险提示显示
	 *
	 * @return
	 */
	public String getRisk(Context con) {
		// The common parameters are added to the path before the host is prepended, so the ? check
		// only ever sees the path.
		return getH5Host() + appendGetMethodInfo(con, "/product/risk");
	}

	/**
	 * 购买必读
	 *
	 * @return
	 */
	public String getMustKnow(Context con, String serial) {
		return getH5Host()
				+ appendGetMethodInfo(con, "/purchasingnotice/" + serial);
	}

	/**
	 * 产品详情(点击右上角的)
	 *
	 * @return
	 */
	public String getMoreProduct(String proid, String templateid) {
		String s;
		// With the flag set, both ids are replaced by their Base64Single output; otherwise they go
		// in as given. Both branches use the API host, not the H5 host.
		if (Base64Single.flag) {

			String getproid = Base64Single.getInstance().getBase64(proid);
			String gettemplateid = Base64Single.getInstance().getBase64(templateid);
			//有加密
			s = getHost() + "/DrhManage/AndroidProductInfo.jsp?proid=" + getproid
					+ "&id=" + gettemplateid;

		} else {

			//无加密
			s = getHost() + "/DrhManage/AndroidProductInfo.jsp?proid=" + proid
					+ "&id=" + templateid;
		}

		return s;
	}

	/**
	 * 保障显示
	 *
	 * @return
	 */
	public String getSafety(Context con, String serial, String attribute) {
		return getH5Host() + appendGetMethodInfo(con, "/products/" + serial + "/insurance");
	}

	/**
	 * 注册用户协议显示
	 *
	 * @return
	 */

	public String getRegisterUrl(Context con) {
		// This one ignores the context and adds no common parameters.
		return getH5Host() + "/drhh5/protocol.jsp";
	}

	/**
	 * 购买协议
	 *
	 * @return
	 */
	public String getBuyUrl(Context con, String serial, String userkey) {
		// The path already carries ?userKey, so every common parameter is joined with &. Example:
		// serial 7, key k and one pair a=1 give "/order/agreement/7?userKey=k&a=1" after the host.
		return getH5Host()
				+ appendGetMethodInfo(con, "/order/agreement/" + serial + "?userKey=" + userkey);
	}

	/**
	 * 关于页面
	 *
	 * @return
	 */
	public String getabout(Context con) {
		return getH5Host() + appendGetMethodInfo(con, "/page/about");
	}

	/**
	 * 理财协议(合同)
	 *
	 * @param financingId 系列号
	 * @param protocolId  合同id
	 * @param userkey     用户userkey
	 * @return
	 */
	public String getContract(Context con, String financingId, String protocolId, String userkey) {
		return getH5Host()
				+ appendGetMethodInfo(con, "/center/financing/" + financingId + "/" + protocolId + "?userKey=" + userkey);
	}

	/**
	 * 邀请有奖说明
	 *
	 * @param uid 用户id
	 * @return
	 */
	public String getInvitation(String uid) {
		// The uid goes in as given whatever Base64Single.flag is, and the host is the API host.
		return getHost() + "/drhh5/starFinPlanner.jsp?u=" + uid;
	}

	/**
	 * 常见问题
	 *
	 * @return
	 */
	public String getCommonproblem() {
		return getHost() + "/drhh5/faqquestions.jsp";
	}

	/**
	 * 积分兑换
	 *
	 * @return
	 */
	public String getRedeem(String u) {

		String s;
		// When the flag is set, the literal words redeem and Android are encoded as well as the
		// user key, so the server receives encoded forms of all three values.
		if (Base64Single.flag) {

			String userkey = Base64Single.getInstance().getBase64(u);
			String redeem = Base64Single.getInstance().getBase64("redeem");
			String mobileType = Base64Single.getInstance().getBase64("Android");

			//加密
			s = getH5Host() + "/drhh5/checkuser?u=" + userkey
					+ "&callback=" + redeem + "&mobileType=" + mobileType;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/checkuser?u=" + u + "&callback=" + "redeem"
					+ "&mobileType=" + "Android";
		}

		return s;
	}

	/**
	 * 总资产列表
	 *
	 * @param userkey
	 * @return
	 */
	public String getTotalAssets(String userkey) {

		String s;

		// Only the user key is sent, encoded when the flag is set; no common parameters are added.
		if (Base64Single.flag) {
			String u = Base64Single.getInstance().getBase64(userkey);

			//加密
			s = getH5Host() + "/drhh5/totalamount.jsp?" + "u=" + u;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/totalamount.jsp?" + "u=" + userkey;
		}
		return s;
	}

	/**
	 * 总收益
	 *
	 * @param userkery
	 * @return
	 */
	public String getGrossIncome(String userkery) {

		String s;
		if (Base64Single.flag) {

			String u = Base64Single.getInstance().getBase64(userkery);

			//加密
			s = getH5Host() + "/drhh5/totalinterest.jsp?" + "u=" + u;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/totalinterest.jsp?" + "u=" + userkery;
		}
		return s;
	}


	/**
	 * 兑吧使用的URL
	 *
	 * @return
	 */
	public String getDuiba(Context con, String userKey) {
		// The userKey query is already on the path, so the common parameters follow it with &.
		return getH5Host()
				+ appendGetMethodInfo(con, "/center/duiba/autologin?userKey=" + userKey);
	}

	/**
	 * 购买
	 *
	 * @return
	 */
	public String getBuyPage(Context con, String userKey) {
		return getH5Host()
				+ appendGetMethodInfo(con, "/fundInfo/buyPage?userKey=" + userKey);
	}

	/**
	 * 赎回
	 *
	 * @return
	 */
	public String getTakingCashPage(Context con, String userKey) {
		return getH5Host()
				+ appendGetMethodInfo(con, "/fundInfo/takingCashPage?userKey=" + userKey);
	}

	/**
	 * 购买赎回,说明
	 *
	 * @return
	 */
	public String getIntroductionPage(Context con, String userKey, String fundcode) {
		return getH5Host() + appendGetMethodInfo(con, "/fundInfo/introductionPage?fundcode=" + fundcode + "&userKey=" + userKey);
	}

	/**
	 * 统计的地址
	 */
	public String getFWQAdress()
	{
		// Returns a fixed address that uses neither host, so changing BaseAdress.host does not
		// affect it.
		return "http://www.stats.example";
	}

	/**
	 * 易宝支付
	 */

	public String getOrderForYeeBao(Context con, String ordernumber, String userkey)
	{
		// Order number and user key form the start of the query; the common parameters are
		// appended after them.
		return getH5Host() + appendGetMethodInfo(con, "/payment/order/paystatus?orderNumber="+ordernumber+"&userKey="+userkey);
	}

	public String getRedEnvelopesThat(Context con)
	{
		// A static page path, which still receives the common parameters.
		return getH5Host() +  appendGetMethodInfo(con,"/system/hongbao-ex.html");

	}

	/**
	 * 常见问题
	 *
	 * @return
	 */
	public String getCommonProblems(Context con) {

		user user = null ;

		try {
			// The user key comes from the stored user rather than a parameter, and a failure to
			// load it is swallowed here; no user gives an empty key.
			user = new UserUtil(con).getUser();
		}
		catch (Exception e)
		{
		}

		// A null user becomes an empty key, and the checkuser URL is still built.
		String userKey = user == null ? "" : user.getUserKey();

		String s;
		// This is the same checkuser page as getRedeem; only the callback word (deposit) differs.
		if (Base64Single.flag) {

			String u = Base64Single.getInstance().getBase64(userKey);
			String callback = Base64Single.getInstance().getBase64("deposit");
			String mobileType = Base64Single.getInstance().getBase64("Android");

			s = getH5Host() + "/drhh5/checkuser?u=" + u
					+ "&callback="+ callback + "&mobileType=" + mobileType;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/checkuser?u=" + userKey
					+ "&callback=" + "deposit"
					+ "&mobileType=" + "Android";
		}
		return s;
	}

	/**
	 * 提现
	 *
	 * @return
	 */
	public String getwithdrawcash(Context con) {

		user user = null ;

		try {
			user = new UserUtil(con).getUser();
		}
		catch (Exception e)
		{
		}

		// This follows the same lookup as getCommonProblems; only the callback word (withdraw)
		// differs.
		String userKey = user == null ? "" : user.getUserKey();

		String s;
		if (Base64Single.flag) {

			String u = Base64Single.getInstance().getBase64(userKey);
			String callback = Base64Single.getInstance().getBase64("withdraw");
			String mobileType = Base64Single.getInstance().getBase64("Android");

			s = getH5Host() + "/drhh5/checkuser?u=" + u
					+ "&callback="+ callback + "&mobileType=" + mobileType;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/checkuser?u=" + userKey
					+ "&callback=" + "withdraw"
					+ "&mobileType=" + "Android";
		}
		return s;
	}

	/**
	 * 设置交易密码,修改交易密码
	 *
	 * @return
	 */
	public String getjiaoyiPwd(Context con) {

		user user = null ;

		try {
			user = new UserUtil(con).getUser();
		}
		catch (Exception e)
		{

		}

		String uid = user == null ? "" : user.getUserKey();

		String s;
		// The two branches reach different pages. The flagged branch goes to checkuser with a
		// changePwd callback and an extra sec value, the encoded word base64. The plain branch
		// calls queryissetpaypwd with only the key.
		if (Base64Single.flag) {

			String base64 = Base64Single.getInstance().getBase64("base64");
			String u = Base64Single.getInstance().getBase64(uid);
			String callback = Base64Single.getInstance().getBase64("changePwd");
			String mobileType = Base64Single.getInstance().getBase64("Android");
			s = getH5Host() + "/drhh5/checkuser?u=" + u + "&callback=" + callback + "&mobileType=" + mobileType + "&sec=" + base64;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/queryissetpaypwd?u=" + uid;
		}
		return s;
	}


	/**
	 * 购买
	 *
	 * @return
	 */
	public String getpurchase(Context con, String id) {

		user user = null ;

		try {
			user = new UserUtil(con).getUser();
		}
		catch (Exception e)
		{

		}

		// Despite its name, uid holds the user key, or an empty string when no user loaded.
		String uid = user == null ? "" : user.getUserKey();

		String s;
		// The product id is encoded only when the flag is set. The sec value appears only in the
		// flagged branch, and neither branch adds the common parameters.
		if (Base64Single.flag) {

			String base64 = Base64Single.getInstance().getBase64("base64");

			String u = Base64Single.getInstance().getBase64(uid);
			String callback = Base64Single.getInstance().getBase64("buy");
			String productId = Base64Single.getInstance().getBase64(id);
			String mobileType = Base64Single.getInstance().getBase64("Android");
			s = getH5Host() + "/drhh5/checkuser?u=" + u + "&callback=" + callback + "&productId=" + productId + "&mobileType=" + mobileType + "&sec=" + base64;

		} else {

			//无加密
			s = getH5Host() + "/drhh5/checkuser?u=" + uid + "&callback=" + "buy" + "&productId=" + id + "&mobileType=" + "Android";
		}
		return s;
	}
}
