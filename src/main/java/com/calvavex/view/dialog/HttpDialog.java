/*
 * Shows a WebView in a dialog with a close button. The constructor configures the view and fills
 * it with fixed Chinese HTML text, and show() then loads the stored url. Any link the page tries
 * to follow is replaced by that same fixed text instead of navigating.
 */
package com.calvavex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.calvavex.shark.R;

public class HttpDialog extends Dialog {
	public HttpDialog(Context con, String url) {
		super(con, R.style.toumin);
		View base = LayoutInflater.from(con).inflate(R.layout.dialog_http,
				null);
		web = (WebView) base.findViewById(R.id.webview);
		close = (Button) base.findViewById(R.id.button_one);
		initview();
		this.url = url;
		this.setContentView(base);
		// This text stays in the view until show() calls loadUrl with the stored url.
		web.loadData("如投资10000元，期限365天，利息为1100元，可得到积分11000，相当于11元钱现金红包。积分与利息的比例为10比1。每产生一元钱利息对应送10分积分。",
				"text/html;charset=utf-8", null);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void initview() {
		web.clearCache(true);
		web.clearHistory();
		web.getSettings().setDomStorageEnabled(true);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.getSettings().setSaveFormData(false);
		web.getSettings().setSavePassword(false);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				web.loadData(
						"如投资10000元，期限365天，利息为1100元，可得到积分11000，相当于11元钱现金红包。\n积分与利息的比例为10比1。每产生一元钱利息对应送10分积分。",
						"text/html;charset=utf-8", null);
				// Returning true stops the WebView from loading the clicked URL itself, so only
				// the fixed text appears.
				return true;
			}
		});
	}

	String url = "";
	WebView web;
	Button close;

	@Override
	public void show() {
		// Loading happens here rather than in the constructor, so the page fetched is whatever url
		// holds when the dialog is shown.
		web.loadUrl(url);
		super.show();
	}

}
