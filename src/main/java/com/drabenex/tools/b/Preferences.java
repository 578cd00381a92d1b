package com.drabenex.tools.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.drabenex.tools.analytics.Analytics;

/**
 * Base of the settings singletons: the application's default preferences.
 */
public abstract class Preferences {

    protected Analytics analytics;
    protected Context appContext;
    protected SharedPreferences preferences;

    protected void load() {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }
}
