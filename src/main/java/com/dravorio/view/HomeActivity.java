/*
 * Main menu screen. On creation it starts the ad library's push notifications and wall ad, loads
 * two in-app ad sections and two notification ad sections, and then wires the buttons. Play,
 * Settings and Wallpaper each open their own activity, Rate opens this app's store page, and Exit
 * finishes this activity.
 */
package com.dravorio.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.AjEWI.EqycU110945.Airpush;
import com.zenlelix.R;
import com.pad.android.iappad.AdController;
import com.dravorio.bo.SettingsBo;

public class HomeActivity extends Activity {

	private Button btnPlay;
	private Button btnSettings;
	private Button btnExit;
	private Button btnRate;
	private Button btnWallpaper;
	private Button btnMore;
	private Button btnUnlock;

	private AdController myController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_home);

		Airpush airpush = new Airpush(this);
		airpush.startPushNotification(false);
		airpush.startSmartWallAd();

		// The same field is reassigned here, so after onCreate it refers to the controller for the
		// second section.
		myController = new AdController(this, "AD_SECTION_ID_1");
		myController.loadAd();

		myController = new AdController(this, "AD_SECTION_ID_2");
		myController.loadAd();

		// The notification controllers come from a different ad package than the field's type, so
		// they are held in locals and built with the application context.
		com.pad.android.xappad.AdController nCont = new com.pad.android.xappad.AdController(
				getApplicationContext(), "NOTIFICATION_SECTION_ID_1");
		nCont.loadNotification();

		com.pad.android.xappad.AdController nCont2 = new com.pad.android.xappad.AdController(
				getApplicationContext(), "NOTIFICATION_SECTION_ID_2");
		nCont2.loadNotification();

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		// One typeface loaded from assets is shared by all five buttons wired below.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/fontButtons.ttf");

		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnPlay.setTypeface(font);
		btnPlay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnPlayOnClick();
			}
		});

		btnSettings = (Button) findViewById(R.id.btnSettings);
		btnSettings.setTypeface(font);
		btnSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnSettingsOnClick();
			}
		});

		btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setTypeface(font);
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btnWallpaper = (Button) findViewById(R.id.btnSetAsWallpaper);
		btnWallpaper.setTypeface(font);
		btnWallpaper.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				btnWallpaper();
			}
		});

		btnRate = (Button) findViewById(R.id.btnRate);
		btnRate.setTypeface(font);
		btnRate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				launchMarket();
			}
		});

	}

	private void launchMarket() {
		// The market: link is built from this app's package name, so it follows whatever package
		// the app is installed under.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG)
					.show();
		}

	}

	private void unlockLevels() {
		SettingsBo setBo = new SettingsBo(this);
		// Stores 29 as the last passed level; LevelsActivity treats every level numbered up to
		// that value as playable.
		setBo.setLastPassedLevel(29);
	}

	private void btnMore() {
	}

	private void btnWallpaper() {
		Intent wallpaperActivity = new Intent(HomeActivity.this,
				WallpaperActivity.class);
		startActivity(wallpaperActivity);
	}

	private void btnPlayOnClick() {
		Intent levelsActivity = new Intent(HomeActivity.this,
				LevelsActivity.class);
		startActivity(levelsActivity);
	}

	private void btnSettingsOnClick() {
		Intent settingsActivity = new Intent(HomeActivity.this,
				SettingsActivity.class);
		startActivity(settingsActivity);
	}

}
