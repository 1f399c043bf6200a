/*
 * Checks account settings and logout against the local test server's seeded user. Each test begins
 * from a stored login. Sending event 0 through the application's event bus registers the push
 * alias K7Q2MA, and logging out, from settings or from the account tab, must clear both the stored
 * user and that alias. The profile test changes the server's user record, waits for the account
 * tab to store the new values, and checks that the head-image intro appears on one event 0 but not
 * on the next.
 */
package com.calvavex.shark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calvavex.controller.util.UserUtil;
import com.calvavex.model.entity.user;
import com.calvavex.shark.R;
import com.calvavex.shark.SharkApplocation;
import com.calvavex.shark.StandInTest;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Account settings, profile refresh with the head-image intro, and logging out. */
public class AccountSettingJobTest extends StandInTest {
	/**
	 * The application is cast to SharkApplocation for its event bus and for UserUtil.
	 */
	private final SharkApplocation app = (SharkApplocation) RuntimeEnvironment.getApplication();

	@Before
	public void noLockAtStart() {
		// Runs before each test so every test starts MainActivity with the same first-look flag.
		MainActivity.setFirst_look(true);
	}

	/** The last showing dialog that holds a view with the id, or null. */
	private static Dialog showingWith(int id) {
		// Idling the main looper first lets a dialog posted by the last click show. The last match
		// is returned, so a newer dialog wins over an older one that is still showing.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(id) != null)
				found = d;
		return found;
	}

	private static int imageRes(View image) {
		// The resource id the drawable was created from tells which image is shown.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Consumes started intents until one of the given type appears. Intents before it are
	 * discarded, and null means none was started.
	 */
	private static Intent started(Class<?> type) {
		for (Intent i = nextStarted(); i != null; i = nextStarted())
			if (i.getComponent().getClassName().equals(type.getName()))
				return i;
		return null;
	}

	private user stored() throws Exception {
		return new UserUtil(app).getUser();
	}

	private void loginWithAlias() throws Exception {
		loginSeededUser();
		app.getSharkEvent().sendEvent(0);
		// Alias registration is asynchronous, so the test waits until the EXTERNAL alias list
		// holds the user's code.
		waitUntil("the push alias", () -> PushAgent.getInstance(app).getAliases("EXTERNAL").contains("K7Q2MA"));
	}

	@Test
	public void accountTabOpensSettingsShowingStoredUserMasked() throws Exception {
		loginSeededUser();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.btn_persion).performClick();
		AccountSettingActivity settings = start(AccountSettingActivity.class, started(AccountSettingActivity.class));
		// A certified user shows phone, masked name, sex and masked id card, and the cert row
		// stays hidden.
		assertEquals("13800138000\n*小明\n男\n1101*********1234\n", texts(settings.findViewById(R.id.ac_center)));
		assertEquals(R.drawable.image_yirenzheng_man_chapter, imageRes(settings.findViewById(R.id.imageView_head)));
		assertEquals(View.GONE, settings.findViewById(R.id.cert).getVisibility());

		// A blank id card and name with sex 2 make the uncertified case: dashes, the other head
		// image, and a cert row that opens BankcardActivity.
		user u = stored();
		u.setIdCard("");
		u.setRealName("");
		u.setSex(2);
		new UserUtil(app).saveUser(u);
		settings = start(AccountSettingActivity.class);
		assertEquals("13800138000\n-\n女\n-\n", texts(settings.findViewById(R.id.ac_center)));
		assertEquals(R.drawable.image_weirenzheng_chapter, imageRes(settings.findViewById(R.id.imageView_head)));
		settings.findViewById(R.id.cert).performClick();
		assertTrue(started(BankcardActivity.class) != null);
	}

	@Test
	public void profileRefreshStoresServerProfileAndHeadIntroShowsOncePerVersion() throws Exception {
		loginSeededUser();
		// Only the server's record changes, so the stored name changes only once the account tab
		// has refreshed the profile.
		server.state().users.getJSONObject(0).fluentPut("realName", "王小红").fluentPut("sex", 2);
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		waitUntil("the refreshed profile", () -> {
			// stored() declares Exception; any exception counts as not refreshed yet.
			try {
				return "王小红".equals(stored().getRealName());
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals(2, stored().getSex());

		app.getSharkEvent().sendEvent(0);
		Dialog intro = showingWith(R.id.image_jieshao);
		assertEquals(R.drawable.image_guide_huanhuan, imageRes(intro.findViewById(R.id.image_jieshao)));
		// Tapping the intro image closes it, and a second event 0 must not show it again.
		intro.findViewById(R.id.image_jieshao).performClick();
		assertFalse(intro.isShowing());
		app.getSharkEvent().sendEvent(0);
		assertNull(showingWith(R.id.image_jieshao));
	}

	@Test
	public void logoutFromAccountSettingsClearsUserAndAlias() throws Exception {
		loginWithAlias();
		// Keeping the controller lets the test pause and resume MainActivity after logout, so that
		// it shows the logged-out buttons.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.bottom_r3).performClick();
		AccountSettingActivity settings = start(AccountSettingActivity.class);
		settings.findViewById(R.id.button_exit_login).performClick();
		// The right button of the confirmation dialog confirms the logout.
		showingWith(R.id.button_right).findViewById(R.id.button_right).performClick();
		assertNull(stored());
		assertTrue(PushAgent.getInstance(app).getAliases("EXTERNAL").isEmpty());
		assertTrue(settings.isFinishing());

		main.pause().resume();
		assertEquals(View.VISIBLE, main.get().findViewById(R.id.button_login).getVisibility());
		assertEquals(View.GONE, main.get().findViewById(R.id.btn_persion).getVisibility());
		// With no stored user, a newly started settings activity finishes at once.
		assertTrue(start(AccountSettingActivity.class).isFinishing());
	}

	@Test
	public void logoutFromAccountTabClearsUserAndAlias() throws Exception {
		loginWithAlias();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.bottom_r3).performClick();
		main.findViewById(R.id.button_exit_login).performClick();
		Dialog confirm = showingWith(R.id.button_right);
		confirm.findViewById(R.id.button_right).performClick();
		// Confirming must close the dialog and also clear the user and the alias while the tab
		// stays open.
		assertFalse(confirm.isShowing());
		assertNull(stored());
		assertTrue(PushAgent.getInstance(app).getAliases("EXTERNAL").isEmpty());
		assertEquals(View.VISIBLE, main.findViewById(R.id.button_login).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btn_persion).getVisibility());
	}
}
