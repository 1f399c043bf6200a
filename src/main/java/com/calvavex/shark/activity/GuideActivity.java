package com.calvavex.shark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.calvavex.controller.util.PrefUtils;
import com.calvavex.view.GuideViewPagerView;

/**
 * First-run guide that SplashActivity opens while the "guide" flag is unset. It sets the flag, so
 * later starts go straight to MainActivity. The guide's last page opens MainActivity and closes
 * this activity.
 */
public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		setContentView(root);
		PrefUtils.setBoolean(this, "guide", true);
		// check() shows the guide only once per app version; when it shows nothing, go on at once.
		if (!new GuideViewPagerView(this, root).check()) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
