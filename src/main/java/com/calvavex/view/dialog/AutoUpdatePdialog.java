/*
 * Holds a Dialog that cannot be cancelled and shows dialog_autoupdate_progress, exposing its
 * AnimationProgressBar and message TextView to the caller. show slides the content from 50 pixels
 * up into place with an ease-out curve. When the dialog built here is dismissed, its dismiss
 * listener forwards to the overridable OnDismiss hook.
 */
package com.calvavex.view.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvavex.shark.R;
import com.calvavex.view.AnimationProgressBar;
import com.fichardu.interpolator.EaseOutQuartInterpolator;

public class AutoUpdatePdialog {
	Dialog dialog;
	View view;
	AnimationProgressBar progress;

	TextView textv;


	public AutoUpdatePdialog(Context  con){
		dialog=new Dialog(con,R.style.toumin){
			@Override
			public void dismiss() {
				super.dismiss();
			}
		};
		// Neither the back key nor an outside tap closes it; only dismiss does.
		dialog.setCancelable(false);
		LayoutInflater inflater =(LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.dialog_autoupdate_progress, null);
		progress=(AnimationProgressBar)view.findViewById(R.id.progressbar);
		textv=(TextView)view.findViewById(R.id.dialog_text);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				OnDismiss(dialogInterface);
			}
		});
	}

	/**
	 * Empty hook for subclasses, called from the dismiss listener after the dialog closes.
	 */
	protected void OnDismiss(DialogInterface dialogInterface) {
		
	}
	public Dialog getDialog() {
		return dialog;
	}
	/**
	 * A replacement Dialog does not receive the content view or the dismiss listener set up in the
	 * constructor.
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}
	public TextView getTextView(){
		return textv;
	}
	public AnimationProgressBar getProgress(){
		return progress;
	}
	public AutoUpdatePdialog setMessage(String s){
		if(textv!=null)
			textv.setText(s);
		return this;
	}

	public AutoUpdatePdialog show(){
		if(dialog!=null){
			dialog.show();


			// Moves translationY from -50 to 0 pixels over 400 ms.
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,"translationY",-50,0);
			objectAnimator.setDuration(400).setInterpolator(new EaseOutQuartInterpolator());
			objectAnimator.start();
		}
		return this;
	}

	public void dismiss(){
		// Does nothing when the dialog is not showing, so a second call has no effect. An
		// exception from dismiss is swallowed.
		if(dialog!=null&&view!=null&&dialog.isShowing()){
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}

	}
	public TextView getTextv() {
		return textv;
	}

	public void setTextv(TextView textv) {
		this.textv = textv;
	}

	public View  getView() {
		return view;
	}

	public void setView( View  view) {
		this.view = view;
	}
}
