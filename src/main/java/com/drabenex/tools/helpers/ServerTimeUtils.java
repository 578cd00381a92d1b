/*
 * Shifts dates by a millisecond offset stored in private preferences. With no stored offset the
 * value is 0 and dates come back unchanged.
 */
package com.drabenex.tools.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class ServerTimeUtils {

	public static Date convertServerToLocal(Context context, Date date) {

		SharedPreferences prefs = context.getSharedPreferences("ServerUtilsPreferences", Context.MODE_PRIVATE);
		long serverToLocalTimeDiffMillis = prefs.getLong("ServerToLocalTimeDiffMillis", 0);
		// An offset of -3600000 moves the date back one hour.
		return new Date(date.getTime() + serverToLocalTimeDiffMillis);
	}

	public static Date getCurrentLocalTime(Context context) {
		return convertServerToLocal(context, new Date());
	}
}
