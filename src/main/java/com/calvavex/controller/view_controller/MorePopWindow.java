/*
 * Wires the four buttons of a popup view to one shared click handler. Each click first dismisses
 * the popup, then the button id picks the action: start an update check, open a share dialog or
 * open a focus dialog. The popup window and activity are kept as fields so the handler can dismiss
 * the popup and give the dialogs their context.
 */
package com.calvavex.controller.view_controller;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.calvavex.controller.autoupdate_tool.AutoUpdate;
import com.calvavex.model.runnable.templete.GetCheckAutoUpdate;
import com.calvavex.shark.R;
import com.calvavex.view.BasePopupWindows;
import com.calvavex.view.dialog.FocusDialog;
import com.calvavex.view.dialog.ShareDialog;

public class MorePopWindow {
	Activity con;
	BasePopupWindows popupWindows;
	OnClick onClick = new OnClick();

	/**
	 * view must contain all four button ids; otherwise findViewById returns null and setting the
	 * listener throws.
	 */
	public MorePopWindow(Activity con, View view,
			BasePopupWindows popupWindows) {
		this.popupWindows = popupWindows;
		this.con = con;
		RelativeLayout button_version = (RelativeLayout) view
				.findViewById(R.id.button_version);
		RelativeLayout button_checkversion = (RelativeLayout) view
				.findViewById(R.id.button_checkversion);
		RelativeLayout button_guanzhu = (RelativeLayout) view
				.findViewById(R.id.button_guanzhu);
		RelativeLayout button_fenxiang = (RelativeLayout) view
				.findViewById(R.id.button_fenxiang);
		button_checkversion.setOnClickListener(onClick);
		button_fenxiang.setOnClickListener(onClick);
		button_guanzhu.setOnClickListener(onClick);
		button_version.setOnClickListener(onClick);
	}

	class OnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Dismisses before acting, so the popup is gone before any dialog opens; a failure
			// here is ignored and the action still runs.
			try {
				popupWindows.dismiss();
			} catch (Exception e) {
			}
			int id = v.getId();
			switch (id) {
			// The version button only closes the popup.
			case R.id.button_version:
				break;
			case R.id.button_checkversion:
				// Builds a GetCheckAutoUpdate task for this activity, with a new AutoUpdate and
				// the flag true, and starts it with execute.
				new GetCheckAutoUpdate().getTemplete(con, new AutoUpdate(), true).execute();
				break;
			case R.id.button_fenxiang:
				// Each tap creates a new dialog; none is kept for reuse.
				ShareDialog dia = new ShareDialog(con);
				dia.show();
				break;
			case R.id.button_guanzhu:
				FocusDialog focus = new FocusDialog(con);
				focus.show();

				break;

			}
		}
	}

}
