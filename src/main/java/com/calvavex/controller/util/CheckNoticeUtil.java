/*
 * Shows a dismissible notice card in MainActivity's linear_home container and remembers, per user,
 * which notice was closed. createWindow inflates the card unless the value stored for this user
 * equals the notice's publishTime. Closing the card stores that publishTime and fades the card
 * out. playAnimation rotates imageView_naoling on a card that is already shown, so createWindow
 * must run first.
 */
package com.calvavex.controller.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.model.Dao.DaoUtil;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.MainActivity;
import com.calvavex.shark.activity.WebActivity;

public class CheckNoticeUtil {
	public static final String key="CheckNoticeUtil";
	
	Handler hand=new Handler();

	MainActivity con;
	private View base;
	
	private RelativeLayout close;
	private TextView info;
	private TextView title;
	
	DaoUtil daoUtil;
	
	ImageView imageView_naoling;
	
	public CheckNoticeUtil(MainActivity con) {
		this.con=con;
		daoUtil=new DaoUtil(con);
	}
	
	/**
	 * The key is "CheckNoticeUtil" plus the user key. If getUserKey throws, the key is just
	 * "CheckNoticeUtil"; a null user key adds the suffix "null".
	 */
	private boolean checkisClosed(String info) {
		boolean r = false;
		String userkey="";
		try {
			userkey=""+new UserUtil(con).getUserKey();
		} catch (Exception e) {}
		
		String saved=daoUtil.getString(key+userkey, "");
		r=saved.equals(info);
		return r;
	}

	private void saveNotice(String info) {
		String userkey="";
		try {
			userkey=""+new UserUtil(con).getUserKey();
		} catch (Exception e) {}
		
		daoUtil.saveData(key+userkey, info);
		
	}

	public void createWindow(String _title,String _info,final String link,final String publishTime) {
		// The match is on publishTime, so a notice with a new publish time is shown again even if
		// an earlier one was closed.
		if (checkisClosed(publishTime)) {
			try {
				con.linear_home.removeAllViews();
			} catch (Exception e) {}
			return ;
		}
		
		try {
			// The container is emptied before the card is added, so repeated calls leave only the
			// newest card.
			con.linear_home.removeAllViews();
        } catch (Exception e1) {}
		
		
		base = LayoutInflater.from(con).inflate(R.layout.popwindow_notice, null);
		info = (TextView) base.findViewById(R.id.info);
		title = (TextView) base.findViewById(R.id.title);
		close=(RelativeLayout) base.findViewById(R.id.button_close);
		imageView_naoling=(ImageView) base.findViewById(R.id.imageView_naoling);
		
		info.setText(_info);
		title.setText(_title);
		
		// The body text starts hidden; only the title shows until the card is tapped.
		info.setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		
		base.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// With an empty link, a tap toggles the body text; otherwise it opens WebActivity
				// with the link as the "url" extra.
				if (link.equals("")) {
				if(info.getVisibility()==View.GONE){
					info.setVisibility(View.VISIBLE);
				}else{
					info.setVisibility(View.GONE);
				}
				}else{
					con.startActivity(new Intent(con, WebActivity.class).putExtra("url", link));
				}
				
			}
		});
		
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeNotice(publishTime);
			}
		});
		
		try {
			con.linear_home.addView(base);
        } catch (Exception e) {}
		
	}
	
	
	public void playAnimation(){
		// Does nothing when the container is empty, for example after createWindow found the
		// notice already closed.
		if (con.linear_home.getChildCount()==0) {	return;}
		
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView_naoling, "rotation", new float[] { 0.0f, 30.0f, 0.0f, -30.0f, 0.0f, 30.0f,
				0.0f, -30.0f, 0.0f, 30.0f, 0.0f, -30.0f, 0.0f, 30.0f, 0.0f, -30.0f, 0.0f });
		objectAnimator.setInterpolator(new DecelerateInterpolator());
		objectAnimator.setDuration(1000).start();
	}
	
	private void closeNotice(final String publishTime){
		try {
			// The notice is marked closed before the fade starts, so it stays closed even if the
			// animation or the removal fails.
			saveNotice(publishTime);
        } catch (Exception e) {}
		
		try {
			ObjectAnimator obj= ObjectAnimator.ofFloat(base,"alpha",new float[]{1f,0f});
			obj.addListener(new Animator.AnimatorListener() {
				
				@Override
				public void onAnimationStart(Animator animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					try {
						// The card is removed only when the 300 ms fade ends.
						con.linear_home.removeView(base);
                    } catch (Exception e) {}
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
			obj.setDuration(300).start();
        } catch (Exception e) {}
		
		
	}
	
	
}
