/*
 * Turns a query-string-style content extra into a DISPLAY_MESSAGE broadcast, copying each
 * key=value pair as a string extra; bundles without content send nothing.
 */
package com.drabenex.gamescommon.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DisplayMessageHelper {

	public static void sendDisplayMessage(Context context, Bundle extras) {

		if (extras.containsKey("content")) {
			String[] values = extras.getString("content").split("&");

			Intent intent = new Intent("com.drabenex.DISPLAY_MESSAGE");
			for (String value : values) {

				// Pairs without '=' are skipped; for "a=1=2" only "1" is stored under "a", since
				// text after a second '=' is dropped.
				String[] v = value.split("=");
				if (v.length < 2) {
					continue;
				}
				intent.putExtra(v[0], v[1]);

			}
			context.sendBroadcast(intent, null);
		}
	}
}
