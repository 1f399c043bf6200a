package com.calvavex.shark.activity;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.calvavex.shark.StandInTest;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the bank card, red envelope and points job tests. */
abstract class WalletJobBase extends StandInTest {

	/** Texts of every window shown now: activities, dialogs and WToasts. */
	static String windowTexts() {
		StringBuilder sb = new StringBuilder();
		WindowManagerGlobal g = WindowManagerGlobal.getInstance();
		for (String name : g.getViewRootNames()) {
			View root = g.getRootView(name);
			if (root != null) {
				sb.append(texts(root));
			}
		}
		return sb.toString();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Lets the main looper run for a while, for requests whose answer changes nothing. */
	static void settle() {
		long end = System.currentTimeMillis() + 1500;
		waitUntil("time to pass", () -> System.currentTimeMillis() > end);
	}
}
