/*
 * A one-time introduction dialog that shows the user's avatar next to a guide picture.
 * checkAndShow asks ApkOldVersionCheck under the key "head_jieshao" whether to show it, and only
 * then builds, shows and fills a dialog that cannot be cancelled. invate sets the head image and a
 * guide picture chosen by the user's sex. Tapping the picture closes the dialog.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.calvavex.shark.R;
import com.calvavex.controller.public_method.HeadImageUtil;
import com.calvavex.controller.util.ApkOldVersionCheck;
import com.calvavex.controller.util.UserUtil;

public class TouXiangDialog{
	Dialog dialog;
	View base;
	Context context;
	ImageView image_account_head;
	ImageButton image_jieshao;
	public TouXiangDialog(Context context) {
		this.context = context;	
	}
	public void checkAndShow() {
		ApkOldVersionCheck check = new ApkOldVersionCheck(context, "head_jieshao");
		if (check.checkNeedShow()) {
			dialog  = new Dialog(context, R.style.dialog);
			base = LayoutInflater.from(context).inflate(com.calvavex.shark.R.layout.dialog_touxiang,null);
			dialog.setContentView(base);
			dialog.setCancelable(false);
			initView();
			dialog.show();
			// Called after show because invate returns early unless the dialog is showing.
			invate();
		}
	}
	public void invate() {
		try {
			// If checkAndShow never built the dialog, dialog is null, the call throws and the
			// catch returns without doing anything.
			if (!dialog.isShowing()) {
				return;
			}
			HeadImageUtil.setHeadImage(context, image_account_head);
		} catch (Exception e) {
			return;
		}
		try {
			UserUtil userUtil = new UserUtil(context);
			int sex = userUtil.getUser().getSex();
			// Sex 1 and 2 each get their own guide picture, and any other value gets a third. If
			// the user cannot be read, the layout's own image stays.
			if (sex == 1) {
				image_jieshao.setImageResource(com.calvavex.shark.R.drawable.image_guide_lele);
			}else if(sex == 2){
				image_jieshao.setImageResource(com.calvavex.shark.R.drawable.image_guide_huanhuan);
			}else {
				image_jieshao.setImageResource(com.calvavex.shark.R.drawable.image_guide_kangkang);
			}
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {
			}
		}
	}
	private void initView() {
		image_account_head = (ImageView) base.findViewById(com.calvavex.shark.R.id.image_account_head);
		image_jieshao = (ImageButton) base.findViewById(com.calvavex.shark.R.id.image_jieshao);
		image_jieshao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});
	}
}
