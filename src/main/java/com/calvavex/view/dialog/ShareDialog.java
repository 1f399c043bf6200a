/*
 * A share sheet with five share targets and two close buttons. init sets up ShareSDK, inflates the
 * sheet and routes all five target buttons to one ShareButtonListener. Each button maps to a
 * ShareSDK platform name and an index from 0 to 4 into the per-platform entries of ShareObj.
 * getShare, getTitle and getUrl resolve the text, title and link: values from an attached ShareObj
 * take precedence over the Umeng online parameters and built-in defaults. showShare then
 * configures and shows a OnekeyShare. The dialog closes after any target tap.
 */
package com.calvavex.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.calvavex.controller.util.UmengOnLineStringUtil;
import com.calvavex.model.entity.ShareObj;
import com.calvavex.shark.R;

import cry.Csave;

public class ShareDialog extends Dialog {
Context con;
String info = "";
/**
 * Null unless the ShareObj constructor was used. When set, its per-platform entries decide the
 * text and title and may override the link.
 */
ShareObj share = null;
/**
 * Picks a toast by msg.arg1: 1, 2 and 3 each show a fixed message, and any other value shows
 * nothing.
 */
Handler hand = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1:
			try {
				Toast.makeText(con, "示例微博正在审核中，请稍后关注！", 1000).show();
			} catch (Exception e) {
			}
			break;
		case 2:
			try {
				Toast.makeText(con, "关注成功", 1000).show();
			} catch (Exception e) {
			}
			break;
		case 3:
			try {
				Toast.makeText(con, "取消关注", 1000).show();
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
};

	public ShareDialog(Activity context) {
super(context,R.style.toumin);
init(context);
	}
	public ShareDialog(Activity context,ShareObj share) {
		super(context,R.style.toumin);
		init(context);
		// init does not read share, so assigning it afterwards is enough; it is only read when a
		// target is tapped.
		this.share = share;
			}
	public ShareDialog(Activity context,String info) {
		super(context,R.style.toumin);
		init(context);
		this.info = info;
			}
	private void init(Activity context) {
		con = context;
		// ShareSDK is initialised here, before any share call made from this dialog.
		ShareSDK.initSDK(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view =inflater.inflate(R.layout.dialog_share, null);
		setContentView(view);
		Button top = (Button) view.findViewById(R.id.button_top);
		Button cancel = (Button) view.findViewById(R.id.button_cancel);
		top.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isShowing()) {
					dismiss();
				}
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isShowing()) {
					dismiss();
				}
			}
		});
		initBtton(view);
	}
	private void initBtton(final View view) {
		RelativeLayout btn1 =(RelativeLayout)view.findViewById(R.id.button_1);
		RelativeLayout btn2 =(RelativeLayout)view.findViewById(R.id.button_2);
		RelativeLayout btn3 =(RelativeLayout)view.findViewById(R.id.button_3);
		RelativeLayout btn4 =(RelativeLayout)view.findViewById(R.id.button_4);
		RelativeLayout btn5 =(RelativeLayout)view.findViewById(R.id.button_5);
		ShareButtonListener shareButtonListener = new ShareButtonListener();
		btn1.setOnClickListener(shareButtonListener);
		btn2.setOnClickListener(shareButtonListener);
		btn3.setOnClickListener(shareButtonListener);
		btn4.setOnClickListener(shareButtonListener);
		btn5.setOnClickListener(shareButtonListener);
	}
	/**
	 * Index map: 0 weixin, 1 weixinshouchang, 2 pengyouquan, 3 weibo, 4 duanxin. The fixed URL is
	 * replaced by the online "share_url", and that by the target's URL, each only when non-empty.
	 */
	public String getUrl(int index) {
		String url = "http://www.share.example";
		try {
			UmengOnLineStringUtil ustring = new UmengOnLineStringUtil();
			url = ustring.get(con, "share_url", url);
		} catch (Exception e) {
			
		}
		// Example: with index 3 and an empty Weibo URL, m stays empty, so the online or fixed URL
		// is returned.
		if (share != null) {
			String m = "";
			switch (index) {
			case 0:
				m = share.getWeixin().getUrl();
				break;
			case 1:
				m = share.getWeixinshouchang().getUrl();
				break;
			case 2:
				m = share.getPengyouquan().getUrl();
				break;
			case 3:
				m = share.getWeibo().getUrl();
				break;
			case 4:
				m = share.getDuanxin().getUrl();
				break;

			default:
				break;
			}
			if (m != null && !m.equals("")) {
				url = m;
			}
		}
		return url;
	}

	/**
	 * Starts from the app's share string. Only the three WeChat platform names have online title
	 * keys, so Weibo and SMS always keep the default. A null lookup makes m.equals throw, and the
	 * catch also keeps the default.
	 */
	public String getBaseTitle(String type) {
		String s = con.getString(R.string.share);
		try {
			UmengOnLineStringUtil ustring = new UmengOnLineStringUtil();
			String m = "";
			if (type.equals("Wechat")) {
				m = ustring.get(con, "share_title_weixin");
			}
			if (type.equals("WechatMoments")) {
				m = ustring.get(con, "share_title_pengyouquan");
			}
			if (type.equals("WechatFavorite")) {
				m = ustring.get(con, "share_title_shouchang");
			}
			if (!m.equals("")) {
				s = m;
			}
		} catch (Exception e) {
		}
		return s;
	}
	public String getShare(String key,int index) {
		// The online text for the key is only the result when there is no ShareObj. With one, it
		// is discarded and the entry's text is used, even if null, and an index outside 0 to 4
		// gives null. showShare swaps a null or empty text for the default share string.
		String s = new UmengOnLineStringUtil().get(con, key);
		if (share != null) {
			s = null;
			if (share != null) {
				switch (index) {
				case 0:
					s = share.getWeixin().getText();
					break;
				case 1:
					s = share.getWeixinshouchang().getText();
					break;
				case 2:
					s = share.getPengyouquan().getText();
					break;
				case 3:
					s = share.getWeibo().getText();
					break;
				case 4:
					s = share.getDuanxin().getText();
					break;


				default:
					break;
				}
			}
		}
		return s;
	}
	/**
	 * Returns null without a ShareObj or when the entry has no title. showShare then keeps the
	 * title from getBaseTitle.
	 */
	public  String getTitle(int index) {
		String m = null;
		if (share != null) {
			switch (index) {
			case 0:
				m = share.getWeixin().getTitle();
				break;
			case 1:
				m = share.getWeixinshouchang().getTitle();
				break;
			case 2:
				m = share.getPengyouquan().getTitle();
				break;
			case 3:
				m = share.getWeibo().getTitle();
				break;
			case 4:
				m = share.getDuanxin().getTitle();
				break;


			default:
				break;
			}
		}
		return m;
	}
	class ShareButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				// The array order differs from the button order. button_1 is Wechat with index 0,
				// button_2 is WechatFavorite with 1, button_3 is WechatMoments with 2, button_4 is
				// SinaWeibo with 3, and button_5 is ShortMessage with 4.
				String[] type = new String[]{"ShortMessage", "SinaWeibo", "Wechat", "WechatMoments", "WechatFavorite"};

						switch (v.getId()) {
			case R.id.button_1:
				showShare(con, type[2],getShare("share_weixin",0),getTitle(0),getUrl(0));
				break;
			case R.id.button_2:
				showShare(con, type[4],getShare("share_weixin_shouchang",1),getTitle(1),getUrl(1));
				break;
			case R.id.button_3:
				showShare(con, type[3],getShare("share_weixin_pengyouquan",2),getTitle(2),getUrl(2));
				break;
			case R.id.button_4:
				showShare(con, type[1],getShare("share_sinaweibo",3),getTitle(3),getUrl(3));
				break;
			case R.id.button_5:
				showShare(con, type[0],getShare("share_msg",4),getTitle(4),getUrl(4));
				break;

			default:
				break;
			}
			} catch (Exception e) {
			}
			// Runs whether or not the share attempt threw, so every target tap closes the sheet.
			try {
				dismiss();
			} catch (Exception e2) {
			}

		}
		@SuppressWarnings("deprecation")
		private void showShare(Context con,String platform,String info,String title,String link) {
			if (info == null) {
				info = con.getResources().getString(R.string.share);
			}
			if (info.equals("")) {
				info = con.getResources().getString(R.string.share);
			}
			OnekeyShare oks = new OnekeyShare();
			// Only the WeChat platforms get an image. The launcher icon is written once to
			// shareapp/share.png on external storage and reused from then on.
			if (!platform .equals("ShortMessage") && !platform .equals("SinaWeibo")) {
				String mpath = Environment.getExternalStorageDirectory() + "/shareapp/";
				String name = "share.png";
	             if(!Csave.checkFileExists(mpath+name))
	                    Csave.saveBitmap(BitmapFactory.decodeResource(con.getResources(),
	                            R.drawable.ic_launcher),
	                            mpath, name);
	             oks.setImagePath(mpath+name);
			}
			 // The base title is set first and then overwritten when the entry supplies a non-null
			 // title.
			 oks.setTitle(getBaseTitle(platform));
			if (title != null) {
				 oks.setTitle(title);
			}
			// For Weibo and SMS the link is joined to the text with no separator: text "Join" and
			// link L give "JoinL".
			if (platform .equals("SinaWeibo") ||platform .equals("ShortMessage")) {
				info = info+link;
			}
			 oks.setTitleUrl(link);
			 oks.setText(info);
			 oks.setUrl(link);
			 oks.setComment(info);
			 oks.setSite(con.getString(com.norlario.R.string.app_name));
				if (platform != null) {
					 oks.setPlatform(platform);
				}
			 oks.show(con);
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
