package com.drabenex.tools.api.client;

import android.content.Context;

import com.drabenex.tools.R;

/**
 * Settings of the legacy REST client: the base URL is the string resource api_base_url.
 */
public final class ClientSettings {

    private static ClientSettings instance;
    private final Context context;

    private ClientSettings(Context context) {
        this.context = context;
    }

    public static ClientSettings getInstance(Context context) {
        if (instance == null) {
            instance = new ClientSettings(context.getApplicationContext());
        }
        return instance;
    }

    public String getBaseUrl() {
        return context.getString(R.string.api_base_url);
    }
}
