/*
 * Runs when the broadcast it is registered for arrives: it creates two notification ad
 * controllers, one per section id, and asks each one to load its notification.
 */
package com.dravorio.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		AdController mycontroller = new AdController(context, "NOTIFICATION_SECTION_ID_1");
		mycontroller.loadNotification();
		AdController mycontroller2 = new AdController(context, "NOTIFICATION_SECTION_ID_2");
		mycontroller2.loadNotification();

	}
}
