/*
 * Robolectric tests for the home screen and the boot receiver. Ad calls are observed through the
 * log messages the ad classes write, gathered by loggedAds, and screen changes through the next
 * started activity the shadow records. One test walks every button, one checks Rate both with and
 * without an activity to handle its view intent, and one checks the boot broadcast.
 */
package com.dravorio.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.widget.Button;

import com.zenlelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, Rate, Exit and the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Returns the message of each captured log entry in order, for containment checks here and in
	 * other test classes.
	 */
	static List<String> loggedAds() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Only the class name is compared. Each call takes the recorded start off the queue, so the
	 * next click's start is the one read next.
	 */
	static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void homeStartsAdsAndItsButtonsOpenTheirScreens() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(loggedAds().containsAll(java.util.Arrays.asList("startSmartWallAd",
				"loadAd AD_SECTION_ID_1", "loadAd AD_SECTION_ID_2",
				"loadNotification NOTIFICATION_SECTION_ID_1",
				"loadNotification NOTIFICATION_SECTION_ID_2")));

		// Each of the five buttons must carry the typeface loaded from the buttons font asset.
		for (int button : new int[] { R.id.btnPlay, R.id.btnSettings, R.id.btnSetAsWallpaper,
				R.id.btnRate, R.id.btnExit }) {
			Typeface font = ((Button) home.findViewById(button)).getTypeface();
			assertEquals("fonts/fontButtons.ttf", shadowOf(font).getFontDescription().getFamilyName());
		}
		home.findViewById(R.id.btnPlay).performClick();
		assertEquals(LevelsActivity.class.getName(), nextStarted(home));
		home.findViewById(R.id.btnSettings).performClick();
		assertEquals(SettingsActivity.class.getName(), nextStarted(home));
		home.findViewById(R.id.btnSetAsWallpaper).performClick();
		assertEquals(WallpaperActivity.class.getName(), nextStarted(home));

		// Exit finishes the home activity instead of starting another.
		home.findViewById(R.id.btnExit).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateOpensTheMarketOrSaysThereIsNone() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btnRate).performClick();
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.zenlelix", market.getDataString());

		// With activity checking on, startActivity throws ActivityNotFoundException for an intent
		// that nothing resolves, so the second click must take the path that shows a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.btnRate).performClick();
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bootLoadsBothNotificationSections() {
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryBroadcastReceivers(boot, 0);
		// The manifest must register BootReceiver for the boot-completed action.
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);

		RuntimeEnvironment.getApplication().sendBroadcast(boot);
		// Runs the queued broadcast delivery on the main looper before the log is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(loggedAds().containsAll(java.util.Arrays.asList(
				"loadNotification NOTIFICATION_SECTION_ID_1",
				"loadNotification NOTIFICATION_SECTION_ID_2")));
	}
}
