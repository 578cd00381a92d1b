package com.drabenex.tools.api.client;

import android.content.Context;

/**
 * The process-wide ClientProvider.
 */
public final class presenterProperties extends ClientProvider {

    private static presenterProperties instance;

    private presenterProperties() {
    }

    public static presenterProperties getInstance(Context context) {
        if (instance == null) {
            instance = new presenterProperties();
        }
        return instance;
    }
}
