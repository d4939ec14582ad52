package com.AjEWI.EqycU110945;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK, which can't be had here: it only logs what it was asked to
 * start. No network.
 */
public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
		Log.i("Airpush", "startPushNotification test=" + test);
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "startSmartWallAd");
	}
}
