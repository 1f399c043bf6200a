/*
 * Shows an alert and falls back to the link_error string when no message is given. The dialog sits
 * in a static field shared by all instances, so each new one first dismisses the previous one.
 * Building an instance is enough to display it.
 */
package com.calvavex.controller.public_method;

import android.content.Context;

import com.calvavex.shark.R;
import com.calvavex.view.dialog.AAlertDialog;

public class ShowLinkErrorDialog {
	static AAlertDialog dialog = null;

	public ShowLinkErrorDialog(Context con,String info){
		ShowLinkError(con, info);
	}
	public ShowLinkErrorDialog(Context con,String info,AAlertDialog.OnClickListener clickListener){
		ShowLinkError(con, info,clickListener);
	}
	public ShowLinkErrorDialog(Context con){
		ShowLinkError(con, con.getResources().getString(R.string.link_error));
	}
	private void ShowLinkError(Context con,String info){
		ShowLinkError(con, info, null);
	}
	private void ShowLinkError(Context con,String info,AAlertDialog.OnClickListener clickListener){
		try {
			// Before any dialog has been shown the field is null; the exception is caught and the
			// new dialog still shows.
			dialog.dismiss();
		} catch (Exception e) {
		}
		show( con, info,clickListener);
	}
	private void show(Context con,String info,AAlertDialog.OnClickListener clickListener){
		try {
			if (info==null) {
				info = con.getResources().getString(R.string.link_error);
			}
			dialog = new AAlertDialog(con).setMessage(info).setButton("确定", clickListener);
			if (clickListener!=null) {
				// With a listener the dialog cannot be cancelled, so the user must press the
				// button.
				dialog.setCancelable(false);
			}
			dialog.show();
		} catch (Exception e) {
		}
	} 
	private boolean checkisShow(){
		try {
			if (dialog.getDialog().isShowing()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
}
