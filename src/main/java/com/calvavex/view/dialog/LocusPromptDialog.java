/*
 * Asks the user, in a dialog that cannot be cancelled, whether to create a gesture password or
 * skip it. Skipping needs a second confirmation, which records the skip flag. Creating closes this
 * prompt and opens LocusSetLocusPasswordDialog with the given controller.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.calvavex.controller.util.LocusPassWordManagerUtil;
import com.calvavex.controller.view_controller.Control_LocusViewDialog;
import com.calvavex.shark.R;

public class LocusPromptDialog extends Dialog {
	public LocusPromptDialog(final Context con, final Control_LocusViewDialog control) {
		super(con, R.style.toumin);
		this.setCancelable(false);
		View base = LayoutInflater.from(con).inflate(R.layout.dialog_setlocus, null);
		this.setContentView(base);
		Button skip = (Button) base.findViewById(R.id.button_dot_need);
		Button create = (Button) base.findViewById(R.id.button_create_locus);

		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left button confirms the skip, persisting it and closing both the
				// confirmation and this prompt; the right button closes only the confirmation.
				new AAlertDialog(con).setTitle("提示").setMessage("手势密码可以保护你的账户安全，确定跳过？")
						.setLeftButton("跳过", new AAlertDialog.OnClickListener() {
							@Override
							public void Click(View v, Dialog dialog) {

								try {
									new LocusPassWordManagerUtil(con).setSkip(true);
									dialog.dismiss();
									LocusPromptDialog.this.dismiss();
								} catch (Exception e) {

								}
							}
						}).setRightButton("取消", new AAlertDialog.OnClickListener() {

							@Override
							public void Click(View v, Dialog dialog) {
								try {
									dialog.dismiss();
								} catch (Exception e) {

								}
							}
						}).show();
			}
		});

		create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					LocusPromptDialog.this.dismiss();
					// With a null title, the set-password dialog keeps its default title.
					new LocusSetLocusPasswordDialog(con, null, control).show();
				} catch (Exception e) {

				}

			}
		});

	}

	@Override
	public void show() {
		super.show();
		try {
			// Closes this prompt right after showing it if a set-password dialog is already open,
			// as reported by that class's static flag.
			if (com.calvavex.view.dialog.LocusSetLocusPasswordDialog.showed) {
				dismiss();
			}
		} catch (Exception e) {

		}

	}
}
