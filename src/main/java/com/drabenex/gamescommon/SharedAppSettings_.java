package com.drabenex.gamescommon;

import android.content.Context;

/**
 * The generated name callers use for the SharedAppSettings singleton.
 */
public final class SharedAppSettings_ {

    private SharedAppSettings_() {
    }

    public static SharedAppSettings getInstance_(Context context) {
        return SharedAppSettings.getInstance(context);
    }
}
