package com.drabenex.gamescommon.login.datasource;

import android.content.Context;

/**
 * The generated name callers use for the ContextLoginDataSource singleton.
 */
public final class ContextLoginDataSource_ {

    private ContextLoginDataSource_() {
    }

    public static ContextLoginDataSource getInstance_(Context context) {
        return ContextLoginDataSource.getInstance(context);
    }
}
