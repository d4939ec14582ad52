package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the xappad notification ad SDK, which can't be had here: it only logs the section
 * it was asked to load. No network.
 */
public class AdController {

	private String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("xappad", "loadNotification " + sectionId);
	}
}
