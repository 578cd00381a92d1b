package com.drabenex.pictionary.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.tools.debug.DebugMode;

public abstract class BaseUrlConfig {

    private Context context;
    private SharedPreferences prefs;

    public BaseUrlConfig(final Context context) {
        this.context = context;
    }

    /**
     * A scheme given in the setting is kept; a bare host gets https.
     */
    private String toHttpUrl(final String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
    }

    protected Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return getUrl();
    }

    protected abstract String getPreferenceKey();

    public abstract String getDefaultUrl();

    public String getUrl() {
        return toHttpUrl(resolveUrl());
    }

    public String resolveUrl() {
        String url = getDefaultUrl();
        // in debug mode a stored URL overrides the default
        if (DebugMode.isEnabled()) {
            url = getPrefs().getString(getPreferenceKey(), url);
            // Writing back means the stored value persists even when it came from the default, so
            // a later default change is not seen in debug mode.
            saveUrl(url);
        }

        return url;
    }

    public void saveUrl(final String url) {
        getPrefs().edit().putString(getPreferenceKey(), url).apply();
    }

    private SharedPreferences getPrefs() {
        // The preferences file is opened on first use and cached in the field.
        if (prefs == null) {
            prefs = context.getSharedPreferences("pictionary_url_configuration_key", Context.MODE_PRIVATE);
        }

        return prefs;
    }
}
