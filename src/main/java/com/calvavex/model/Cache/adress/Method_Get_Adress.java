/*
 * Builds the request URLs for the app's GET calls, and for several login calls whose data travels
 * separately. Each method returns getHost() plus a fixed path and query. Many methods branch on
 * the shared static Base64Single.flag: when it is true the query values, including fixed ones such
 * as "drh" or "Android", go through Base64Single.getInstance().getBase64 while the parameter names
 * stay plain; when it is false the same values are appended unchanged. No method sends a request
 * or keeps state, so calls may come in any order. The flag is read on every call, so the branch
 * taken can change from one call to the next.
 */
package com.calvavex.model.Cache.adress;

import android.util.Log;

import com.calvavex.controller.util.TimeUtils;
import com.calvavex.model.Dao.Base64Single;

/**
 * Gets getHost() from H5Adress. Method_Post_Adress extends this class in turn, so POST callers
 * reach every builder here as well.
 */
public class Method_Get_Adress extends H5Adress {

	/************************** 首页 ********************/
	public String getProducts(int pageSize, int pageNumber, int type) {
		// Type goes into the path and paging into the query: getProducts(10, 2, 1) gives host +
		// "/api/v2/products/more/1.json?pageSize=10&pageNumber=2".
		return getHost() + "/api/v2/products/more/" + type + ".json?pageSize="
				+ pageSize + "&pageNumber=" + pageNumber;

	}

	public String get3Products() {
		return getHost() + "/api/v2/products.json";
	}

	/************************** 登录注册类 ********************/

	/********************** 注册检测手机号 *************/
	public String getRegister(long phone) {
		// The long is turned into text with phone+"", so 13800000000 becomes "13800000000"; a long
		// cannot keep a leading zero. mHost starts empty, but both branches overwrite it.
		String option;
		String appid;
		String username;
		String regtype;
		String logintype;
		String mHost = "";
		// With the flag set, each value is encoded on its own and then joined to the plain
		// parameter names. appId, regtype and logintype are fixed strings encoded the same way as
		// the number.
		if (Base64Single.flag ) {
			option = Base64Single.getInstance().getBase64("checkUser");
			appid=Base64Single.getInstance().getBase64("drh");
			username=Base64Single.getInstance().getBase64(phone+"");
			regtype=Base64Single.getInstance().getBase64("phone");
			logintype = Base64Single.getInstance().getBase64("drhuser");
			mHost=getHost() + "/Live/login?option=" + option + "&appId="+appid+"&"+"username="
					+ username + "&regtype="+regtype+"&logintype=" + logintype;

		} else {
			 mHost = getHost() + "/Live/login?option=checkUser&appId=drh&"
					+ "username=" + phone + "&regtype=phone&" + "logintype=drhuser";

        }
		return mHost;
	}

	/********************** 忘记密码检测手机号 *************/
	public String getForget(long phone) {
		// Follows the same scheme as getRegister(long), but with option forget and the number sent
		// as phone instead of username, and with no regtype or logintype.
		String option;
		String appid;
		String mobile;
		String mHost = "";
		if (Base64Single.flag ) {
			option = Base64Single.getInstance().getBase64("forget");
			appid=Base64Single.getInstance().getBase64("drh");
			mobile=Base64Single.getInstance().getBase64(phone+"");
			mHost=getHost() + "/Live/login?option=" + option + "&"+"appId="
					+ appid + "&phone=" + mobile;
		} else {
			mHost = getHost() + "/Live/login?option=" + "forget&appId=drh&" + "phone="
					+ phone;
		}
		return mHost;
	}

	/************************** 登录注册类 ********************/

	/********************** 修改密码 *************/
	// The user key and both passwords go in the POST body (SetNewPass), not in the URL.
	public String setNewPass() {
		String option;
		String appid;
		String mHost = "";
		// Only option and appId go in the query, so the URL is the same for every user.
		if (Base64Single.flag ) {
			option = Base64Single.getInstance().getBase64("updPwd");
			appid=Base64Single.getInstance().getBase64("drh");
			mHost=getHost() + "/Live/login?option=" + option + "&appId="+appid;
		} else {
			mHost = getHost() + "/Live/login?option=" + "updPwd&appId=drh";
		}
		return mHost;
	}

	public String getProduct(String serial) {
		String m;
		String serial2;
		String  mHost="";
		// The serial is appended as given in the plain branch; in the encoded branch its getBase64
		// result is appended instead.
		if (Base64Single.flag ) {
			m = Base64Single.getInstance().getBase64("getItemBySerial");
			serial2=Base64Single.getInstance().getBase64(serial);
			mHost = getHost() + "/DrhManage/product?m=" + m + "&" + "serial="
					+ serial2;
		} else {
			mHost = getHost() + "/DrhManage/product?m="
					+ "getItemBySerial&" + "serial=" + serial;
		}
		return mHost;
	}

	public String getsec() {
		// Unlike its neighbours, this method never tests Base64Single.flag: all three values
		// always go through getBase64. The tt value joins the getUniquePsuedoID() and gettime()
		// results with a comma before encoding, so both reach the server as one parameter.
		return getHost() + "/DrhManage/home?m="+Base64Single.getInstance().getBase64("getsec")+"&" +"sec="
				+ Base64Single.getInstance().getBase64(Base64Single.mode)+ "&" + "tt="
				+ Base64Single.getInstance().getBase64(Base64Single.getUniquePsuedoID()+","+Base64Single.gettime());
	}

	/********************** 获取验证码 *************/
	public String getCheckCode(long phone) {
		// For the same phone, it gives the same URL as getRegister(long) in both branches; only
		// the variable layout differs, with appid declared inside the flag branch.
		String option;
		String username;
		String regtype;
		String logintype;
		String mHost="";
		if (Base64Single.flag) {
			option = Base64Single.getInstance().getBase64("checkUser");
			String appid=Base64Single.getInstance().getBase64("drh");
			username=Base64Single.getInstance().getBase64(phone+"");
			regtype=Base64Single.getInstance().getBase64("phone");
			logintype=Base64Single.getInstance().getBase64("drhuser");
			mHost=getHost()+"/Live/login?option="+option+"&appId="+appid+"&"+"username="+username+"&regtype="+regtype+"&logintype="+logintype;
		}else {
			 mHost = getHost() + "/Live/login?option=" + "checkUser&appId=drh&"
					+ "username=" + phone + "&regtype=phone&" + "logintype=drhuser";
		}
		return mHost;
	}

	/********************** 设置新的密码 *************/
	// The code and the new password go in the POST body (GetEditPass), not in the URL.
	public String getNewPwd(String username) {
		String option;
		String username1;
		String regtype;
		String appid;
		String mHost="";
		// The encoded branch sends option, username, regtype and appId. The plain branch also adds
		// logintype=drhuser and orders the parameters differently.
		if (Base64Single.flag) {
			option=Base64Single.getInstance().getBase64("getbackpwd");
			// username+"" turns a null username into the text "null" before it is encoded.
			username1=Base64Single.getInstance().getBase64(username+"");
			regtype=Base64Single.getInstance().getBase64("phone");
			appid=Base64Single.getInstance().getBase64("drh");
			mHost=getHost()+"/Live/login?option="+option+ "&" +"username=" + username1 + "&regtype="
					+ regtype + "&appId="+ appid;
		}else{
			 mHost = getHost() + "/Live/login?option=" + "getbackpwd&logintype=drhuser&appId="
					+ "drh&" + "username=" + username + "&regtype=phone";

		}
		return mHost;
	}

	/********************** 注册 *************/
	public String getRegister() {
		// Logs the current flag at error level on every call. Only the option goes in the query.
		Log.e("base","" + Base64Single.flag);
		String mHost = "";
		if (Base64Single.flag) {
			Log.e("tga", "下单");
			String register = Base64Single.getInstance().getBase64("register");
			mHost = getHost() + "/Live/login?option=" + register;
		} else {
			mHost = getHost() + "/Live/login?option=" + "register";
		}
		return mHost;
	}

	/********************** 查询账户信息 *************/
	public String getAccount(String userkey) {
		String mHost = "";
		String find;
		String appId;
		String u;
		// The two branches differ only in whether find, drh and the user key pass through
		// getBase64.
		if (Base64Single.flag) {
			find = Base64Single.getInstance().getBase64("find");
			appId = Base64Single.getInstance().getBase64("drh");
			u = Base64Single.getInstance().getBase64(userkey);
			mHost = getHost() + "/Live/login?option=" + find + "&" + "appId="
					+ appId + "&" + "u=" + u;
		} else {
			mHost = getHost() + "/Live/login?option=" + "find&appId=drh&"
					+ "u=" + userkey;
		}
		return mHost;
	}
	/******************** 账户总资产 **************/
	public String getAssets(String u) {
		String mHost = "";
		String find;
		String u1;
		if (Base64Single.flag ) {
			// The user key is sent as u alongside the fixed method name getFinancingPoolByUserId.
			find = Base64Single.getInstance().getBase64("getFinancingPoolByUserId");
			u1 = Base64Single.getInstance().getBase64(u);
			mHost = getHost() + "/DrhManage/financing?m=" + find + "&u=" + u1;
		} else {
			mHost = getHost() + "/DrhManage/financing?m="
					+ "getFinancingPoolByUserId" + "&u=" + u;
		}
		return mHost;
	}
	/******************** 更多 **************/
	public String getOrders(String userkey, String otype) {
		String mHost = "";
		String userkey1;
		String otype1;
		String type;
		// otype is sent as page_no. In both branches the TimeUtils.getDatatime() text is joined
		// directly onto the u value and is never encoded.
		if (Base64Single.flag) {
			userkey1=Base64Single.getInstance().getBase64(userkey);
			otype1=Base64Single.getInstance().getBase64(otype);
			type = Base64Single.getInstance().getBase64("Android");
			mHost=getHost()+"/drhh5/queryaccount?"+"u="+userkey1+TimeUtils.getDatatime()+"&page_no="+otype1+"&mobileType="+type;
		}else {
			mHost = getHost() + "/drhh5/queryaccount?" + "u=" + userkey + TimeUtils.getDatatime()+ "&page_no=" + otype
					+ "&mobileType=Android";
		}
		return mHost;
	}
	/******************** 我的账户 **************/
	public String getBankCard(String userkey) {
		String mHost = "";
		String baseuserkey;
		// Only the user key varies; the flag decides whether it is encoded.
		if (Base64Single.flag) {
			baseuserkey=Base64Single.getInstance().getBase64(userkey);
			mHost = getHost() + "/drhh5/querybankcard?" + "u=" + baseuserkey;
		}else {
			mHost = getHost() + "/drhh5/querybankcard?" + "u=" + userkey;
		}
		return mHost;
	}

	/******************** 可签约卡 **************/
	public String getCanSignBankCard(String userkey) {
		// Ignores Base64Single.flag and asks for page 1 with up to 100 entries in one request; the
		// user key is appended raw.
		return getHost() + "/DrhManage/bankinfo?m=" + "getBankinfoAll&page=1&pageCount=100&u=" + userkey;
	}

	/******************** 更多-版本 **************/
	public String getUpdate(String currentVersion) {
		// The version string is appended as given, and the type is always Android.
		return getHost() + "/system/checkVersion.json?version="
				+ currentVersion + "&type=Android";
	}

	/******************** 更多-摇一摇 **************/
	public String getSharkData() {
		// Takes no input and never reads the flag, so it returns the same URL for a given host.
		return getHost() + "/DrhManage/wechatconfig?m=getWechatconfigItemByType&" + "typeId=drh";

	}

	/******************** 首页-链接 **************/
	public String getHome(String userkey) {
		String getProductOnline;
		String mHost="";
		if (Base64Single.flag ) {
			getProductOnline=Base64Single.getInstance().getBase64("getProductOnline");
			mHost=getHost() + "/DrhManage/product?m=" + getProductOnline;
		}else {
			mHost = getHost() + "/DrhManage/product?m=" + "getProductOnline";
		}
		return mHost;
	}

	/********************** / 资产概要（总投资额、已收益、我邀请） *************/
	public String getTotalAssets(int pageNumber, int pageSize, String userKey) {
		// The arguments come as pageNumber, pageSize, userKey, but the query lists userKey first:
		// getTotalAssets(1, 20, "k") gives
		// "/center/v2/assets.json?userKey=k&pageNumber=1&pageSize=20".
		return getHost() + "/center/v2/assets.json?userKey=" + userKey
				+ "&pageNumber=" + pageNumber + "&pageSize=" + pageSize;
	}

	/********************** / 投资报表 *************/
	public String getAssetsReport(int pageNumber, int pageSize, String type,
			String userKey) {
		String getOrderByUserId;
		String userKey2;
		String pageSize2;
		String pageNumber2;
		String mHost = "";
		// pageSize is sent as pageCount and pageNumber as page. The numbers become text with +""
		// before encoding, so getAssetsReport(2, 10, t, k) encodes "10" for pageCount and "2" for
		// page. type is encoded inline in the URL expression.
		if (Base64Single.flag) {
			getOrderByUserId=Base64Single.getInstance().getBase64("getOrderByUserId");
			userKey2=Base64Single.getInstance().getBase64(userKey);
			pageSize2=Base64Single.getInstance().getBase64(pageSize+"");
			pageNumber2=Base64Single.getInstance().getBase64(pageNumber+"");
			mHost=getHost() + "/DrhManage/order?m=" + getOrderByUserId + "&u=" + userKey2 + "&pageCount="
			+ pageSize2 + "&page=" + pageNumber2 + "&type=" + Base64Single.getInstance().getBase64(type);
		}else {
			mHost=getHost() + "/DrhManage/order?m=" + "getOrderByUserId&u=" + userKey + "&pageCount="
					+ pageSize + "&page=" + pageNumber + "&type=" + type;
		}
		return mHost;
	}

	/********************** / 收益报表（昨日） *************/
	public String getYesterdayReport(int pageNumber, int pageSize, int days,
			String userKey) {
		// days sits between the paging values and the user key; none of the four values is
		// encoded.
		return getHost() + "/center/v2/interests.json?pageNumber=" + pageNumber
				+ "&pageSize=" + pageSize + "&days=" + days + "&userKey="
				+ userKey;
	}

	/********************** / 当前收益 *************/
	public String getNowIncome(int pageNumber, int pageSize, String userKey) {
		return getHost() + "/center/v2/currentinterests.json?pageNumber="
				+ pageNumber + "&pageSize=" + pageSize + "&userKey=" + userKey;
	}

	/********************** / 资产详情 *************/
	public String getAssetDetails(String id, String userKey) {
		// The id becomes part of the path before .json, so an id of 42 gives
		// "/center/v2/investments/42.json?userKey=...".
		return getHost() + "/center/v2/investments/" + id + ".json?userKey="+userKey;
	}

	/********************** / 取消订单 *************/
	public String getCancelOrder(String no_order, String type, String userKey)
	{
		// Order number, type and user key are appended raw, whatever the flag says.
		return getHost() + "/order/cancel.json?no_order=" + no_order + "&type=" + type + "&userKey=" + userKey;
	}

	/*********************** 我的积分 *******************************/
	public String getIntegral(String userkey) {
		String mHost="";
		String userkey1;
		String type;
		// mobileType is the fixed text Android and is encoded along with the user key when the
		// flag is set.
		if (Base64Single.flag) {
			userkey1=Base64Single.getInstance().getBase64(userkey);
			type=Base64Single.getInstance().getBase64("Android");
			mHost = getHost() + "/drhh5/querybalance?" + "u=" + userkey1+"&mobileType="+type;
		} else {
			mHost = getHost() + "/drhh5/querybalance?" + "u=" + userkey+"&mobileType=Android";
		}
		return mHost;

	}


	/*********************** 积分对账 *******************************/
	public String getIntegralAdapter(int currentpage,int pageCount,String u){
		// Ignores the flag. currentpage maps to page, and pageCount keeps its name.
		return getHost()+"/DrhManage/points?m=getPointsByUserId&u="+u+"&page="+currentpage+"&pageCount="+pageCount;
	}


	/********************** 公告--更多 *************************/
	public String getInfo() {
		return getHost() + "/system/announcement.json";
	}

	/********************** 公告 ***********************/
	public String getAnnouncements() {
		String mHost="";
		String m;
		String bannerType;
		String messageType;
		// Asks for banners of type Android with messageType 1. NewUrl builds the same request with
		// PC and messageType 2 or 3.
		if (Base64Single.flag) {
			m=Base64Single.getInstance().getBase64("getBannerByType");
			bannerType=Base64Single.getInstance().getBase64("Android");
			messageType=Base64Single.getInstance().getBase64("1");
			mHost=getHost() + "/DrhManage/banner?m=" + m + "&bannerType=" + bannerType +"&messageType=" + messageType;

		}else {
			mHost = getHost() + "/DrhManage/banner?m=" + "getBannerByType"+"&bannerType=Android&messageType=1";
		}

		return mHost;
	}

	/********************** / 消息中心 ***********************/
	public String getMessage(int pageNumber, int pageSize, String userKey) {
		// Ends with an empty type= parameter, so type is always sent with no value.
		return getHost() + "/center/v2/message.json?pageNumber=" + pageNumber
				+ "&pageSize=" + pageSize + "&userKey=" + userKey + "&type=";
	}

	/********************** 启动页数据 ***********************/
	public String getsplashscreen() {
		String mHost="";
		String base64;
		// The only parameter is the fixed method name loginImg, encoded or plain depending on the
		// flag.
		if (Base64Single.flag ) {
			base64=Base64Single.getInstance().getBase64("loginImg");
			mHost = getHost() + "/DrhManage/home?m=" + base64;
		}else {
			mHost = getHost() + "/DrhManage/home?m=" + "loginImg";
		}
		return mHost;
	}

	/********************** / 阅读消息 ***********************/
	public String getReadUserMessage(String id, String userKey) {
		return getHost() + "/center/v2/message/get.json?userKey=" + userKey
				+ "&id=" + id;
	}

	/********************** / 查询是否有未读消息 ***********************/
	public String getHaveNewMessage(String userKey) {
		return getHost() + "/center/v2/message/havenew.json?userKey=" + userKey;
	}

	/**************** / 活动中心 **********************/
	public String getActivitysCenter(int page) {
		// The page size is fixed at 10; only the page number varies.
		return getHost() + "/system/activities.json?pageNumber=" + page
				+ "&pageSize=10";
	}

	/**************** 退出登录 **********************/
	public String getUserExit() {
		// Does not call getHost(): the logout URL is a fixed absolute address, so changing the
		// host leaves it unchanged.
		return "http://www.finance-app.example/logout.json?";
	}

	/**************** 获取换肤的ZIP包 **********************/
	public String getSkinZip() {
		return getHost() + "/system/navigation.json";
	}

	/**************** 验证用户是否为新手 **********************/
	public String getRookie(String productId, String userKey) {
		// productId goes into the path before .json, and the user key goes into the query.
		return getHost() + "/center/v2/checkRookie/" + productId
				+ ".json?userKey=" + userKey;
	}

	/**************** 基金列表 **********************/
	public String getFundList() {
		return getHost() + "/fundInfo/list.json";
	}

	/**************** 基金列表--详情 **********************/
	public String getFundDeteils(String fundcode) {
		return getHost() + "/fundInfo/detail.json?fundcode=" + fundcode;
	}

	/**************** 基金-个人信息 **********************/
	public String getFundUserInfo(String userKey) {
		return getHost() + "/fund/userInfo.json?userKey=" + userKey;
	}

	/**************** 基金流水 **********************/
	public String getFundFlash(String fundSerial, String dev_tranSerial) {
		// Also bypasses getHost() and points at a fixed outside host; fundSerial fills code and
		// dev_tranSerial fills date.
		return "http://fund.10jqka.com.cn/interface/Net/flash/?code="
				+ fundSerial + "&date=" + dev_tranSerial;
	}

	/**************** 获取红包 **********************/
	public String getRedpackets(String redPacketStatus, String userKey) {
		String mHost="";
		String getRedpacketByUserId;
		String page;
		String pageCount;
		String redPacketStatus1;
		String userKey1;
		// Always asks for page 1 with pageCount 100. In the encoded branch those fixed numbers are
		// encoded as the strings "1" and "100", along with the status and the user key.
		if (Base64Single.flag) {
			getRedpacketByUserId=Base64Single.getInstance().getBase64("getRedpacketByUserId");
			page=Base64Single.getInstance().getBase64("1");
			pageCount=Base64Single.getInstance().getBase64("100");
			redPacketStatus1=Base64Single.getInstance().getBase64(redPacketStatus);
			userKey1=Base64Single.getInstance().getBase64(userKey);
			mHost=getHost() + "/DrhManage/redpacketmemo?m=" + getRedpacketByUserId + "&u=" + userKey1
					+ "&page=" + page + "&pageCount=" + pageCount + "&redPacketStatus=" + redPacketStatus1;

		}else {
			mHost = getHost() + "/DrhManage/redpacketmemo?m=getRedpacketByUserId&u=" + userKey
					+ "&page=1&pageCount=100&redPacketStatus=" + redPacketStatus;
		}

		return mHost;
	}

	/**************** 领取、使用的红包 **********************/
	public String getedPackets(String redMemoId) {
		String mHost="";
		String getRedpacketDetails;
		String redMemoId1;
		// Only the red-packet memo id varies; the flag decides whether it and the method name are
		// encoded.
		if (Base64Single.flag) {
			getRedpacketDetails=Base64Single.getInstance().getBase64("getRedpacketDetails");
			redMemoId1=Base64Single.getInstance().getBase64(redMemoId);
			mHost=getHost() + "/DrhManage/redpacketmemo?m=" + getRedpacketDetails +
					"&redMemoId=" + redMemoId1;
		}else {
			mHost = getHost() + "/DrhManage/redpacketmemo?m=getRedpacketDetails" +
					"&redMemoId=" + redMemoId;
		}
		return mHost;
	}

	/**************** 手机红包领取——获取可领取的手机红包 **********************/
	public String getRedEnvelopTake() {
		return getHost() + "/api/redpackets/products.json";
	}

	/**************** 省心活期下单接口 **********************/
	public String getOrderData(String u, String productId) {
		// amount is fixed at 1 and the user key comes last; no value is encoded.
		return getHost() + "/DrhManage/order?m=saveOrder&productId=" + productId + "&amount=1" + "&u=" + u;

	}

	/**************** 省心活期支付接口 **********************/
	public String getPayment(String u, String orderNumber) {
		return getHost() + "/DrhManage/order?m=purchase&u=" + u + "&orderNumber=" + orderNumber;
	}


	/**************** 绑卡接口 **********************/
	public String getBindBankCard(String userKey){
		// Every part except the user key is fixed in the query, including callback=buy and the
		// product ID.
		return getHost()+"/drhh5/checkuser?callback=buy&productId=476&mobileType=Android&u="+userKey;
	}
	/**************** 添加银行卡接口 **********************/
	public String getAddbankCoke(){
		// The returned URL ends with a bare ?, with no parameters after it.
		return getHost()+"/DrhManage/bankcard?";
	}

	/**************** 解绑银行卡接口 **********************/
	public String getUnbundlingBankCard(String userKey,String card_id){
		// The user key and card id are appended raw as u and card_id.
		return getHost() + "/drhh5/unbindingbc?u=" + userKey + "&card_id=" + card_id;
	}

}
