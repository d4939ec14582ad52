package com.pad.android.iappad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the iappad ad SDK, which can't be had here: it only logs the section it was asked
 * to load. No network.
 */
public class AdController {

	private String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i("iappad", "loadAd " + sectionId);
	}
}
