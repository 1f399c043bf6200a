/*
 * Builds the app's alert from the dialog_alertdialog layout, configured through setters that each
 * return this so calls can be chained before show(). The constructor inflates the layout and hides
 * the title, message and button bar. setTitle, setMessage and the button setters each reveal only
 * what they fill. Every button click goes through initButton, which hands the clicked view and the
 * Dialog to an OnClickListener. setCancelable sets the cancelable field and the Dialog's own
 * setting together.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvavex.shark.R;

/**
 * The app's alert: title, message and one or two buttons. The twin of AAlertEditDialog with a
 * plain text message.
 */
public class AAlertDialog {
	Dialog dialog;
	View view;
	LinearLayout window;
	/**
	 * The button bar; it holds both the two-button row tow and the single button top.
	 */
	View buttom;
	View tow;
	Button top,left,right;

	TextView textv;
	TextView title;
	private boolean cancelable=true;

	/**
	 * Receives the clicked button and the dialog.
	 */
	public interface OnClickListener{public void Click(View v,Dialog dialog);}
	public AAlertDialog(Context con){
		dialog=new Dialog(con,R.style.toumin);

		LayoutInflater inflater =(LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view=inflater.inflate(R.layout.dialog_alertdialog, null);
		// Tapping the root view dismisses the dialog only while cancelable is true.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(cancelable)
					dialog.dismiss();
			}
		});
		window=(LinearLayout)view.findViewById(R.id.window);
		buttom=(FrameLayout)view.findViewById(R.id.buttom);
		tow=(LinearLayout)buttom.findViewById(R.id.view_two);
		top=(Button)buttom.findViewById(R.id.button_one);
		left=(Button)buttom.findViewById(R.id.button_left);
		right=(Button)buttom.findViewById(R.id.button_right);
		// The button bar, title and message all start hidden. Each setter shows only the parts it
		// uses.
		buttom.setVisibility(View.GONE);
		top.setVisibility(View.GONE);
		textv=(TextView)view.findViewById(R.id.text);
		title=(TextView)view.findViewById(R.id.title);
		textv.setText("");
		title.setText("");
		title.setVisibility(View.GONE);
		textv.setVisibility(View.GONE);
		dialog.setContentView(view);
	}
	/**
	 * Each side setter shows the bar and hides the single button, so left and right appear as a
	 * pair.
	 */
	public AAlertDialog setLeftButton(String str,final OnClickListener cli){
		buttom.setVisibility(View.VISIBLE);
		top.setVisibility(View.GONE);
		initButton(left, str,cli);
		return this;
	}
	public AAlertDialog setRightButton(String str,final OnClickListener cli){
		buttom.setVisibility(View.VISIBLE);
		top.setVisibility(View.GONE);
		initButton(right, str,cli);
		return this;
	}
	/**
	 * Shows the single button and hides the two-button row.
	 */
	public AAlertDialog setButton(String str,final OnClickListener cli){
		buttom.setVisibility(View.VISIBLE);
		top.setVisibility(View.VISIBLE);
		tow.setVisibility(View.GONE);
		initButton(top, str,cli);
		return this;
	}
	private void initButton(Button btn,String str,final OnClickListener cli){
		btn.setText(str);
		// With a null listener the button only dismisses; a given listener replaces this, so it
		// must dismiss the dialog itself if the click should close it.
		final OnClickListener c=cli==null?new OnClickListener() {

			@Override
			public void Click(View v, Dialog dialog) {
				dismiss();
			}
		}:cli;

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog field is read at click time, not when the listener is set.
				c.Click(v, dialog);
			}
		});
	}

	public AAlertDialog setTitle(String s){
		title.setVisibility(View.VISIBLE);
		title.setText(s);
		return this;
	}
	public Dialog getDialog() {
		return dialog;
	}

	public AAlertDialog setMessage(String s){
		textv.setVisibility(View.VISIBLE);
		textv.setText(s);
		return this;
	}
	public AAlertDialog setCancelable(boolean cancelable){
		// The field decides whether a tap on the root view closes the dialog; Dialog.setCancelable
		// decides the back key.
		this.cancelable=cancelable;
		dialog.setCancelable(cancelable);
		return this;
	}

	public AAlertDialog show(){
		dialog.show();
		return this;
	}
	public void dismiss(){
		// Any exception from dismissing is swallowed.
		try {
			dialog.dismiss();
			dialog=null;
		} catch (Exception e) {
		}
	}
}
