/*
 * Downloads the package at the App's appInfo URL into "/download/" while a progress dialog tracks
 * the percentage. Completion opens the installer on the file, and failure shows a brief toast.
 */
package com.calvavex.controller.autoupdate_tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calvavex.model.runnable.templete.GetCheckAutoUpdate;
import com.calvavex.view.dialog.AutoUpdatePdialog;
import com.calvavex.view.dialog.WToast;

import java.io.File;

import cry.http.DownLoadManager;

/**
 * Downloads the new package that the update check offers, with a progress dialog, and hands it to
 * the installer.
 */
public class AutoUpdate implements GetCheckAutoUpdate.Download {

	@Override
	public void download(final Context c, App app) {
		final AutoUpdatePdialog dialog = new AutoUpdatePdialog(c).setMessage("正在下载新版本").show();
		// Nothing downloads until Start() is called on the manager.
		new DownLoadManager(app.getAppInfo().getUrl(), "/download/", new DownLoadManager.Down() {
			@Override
			public void Onprograss(int p, int percent) {
				dialog.getProgress().setAnimationSetProgress(percent);
			}

			@Override
			public void Onend(String path, String filename) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The file is path and filename joined with no separator added between them.
				intent.setDataAndType(Uri.fromFile(new File(path + filename)), "application/vnd.android.package-archive");
				// Needed when c is not an Activity, because startActivity then requires a new
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				c.startActivity(intent);
			}

			@Override
			public void OnFailure() {
				dialog.dismiss();
				new WToast().makeText(c, "下载失败", 1000).show();
			}
		}).Start();
	}
}
