package com.drabenex.gamescommon.datasource;

import android.content.Context;

/**
 * The generated name callers use for the DataSourceProvider singleton.
 */
public final class DataSourceProvider_ {

    private DataSourceProvider_() {
    }

    public static DataSourceProvider getInstance_(Context context) {
        return DataSourceProvider.getInstance(context);
    }
}
