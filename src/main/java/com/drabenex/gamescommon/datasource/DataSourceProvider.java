package com.drabenex.gamescommon.datasource;

import android.content.Context;

/**
 * The application-wide NotificationDataSource, under the names its callers use.
 */
public final class DataSourceProvider extends NotificationDataSource {

    private static DataSourceProvider instance;

    private DataSourceProvider() {
    }

    public static synchronized DataSourceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DataSourceProvider();
            instance.load(context.getApplicationContext());
        }
        return instance;
    }

    public static DataSourceProvider create(Context context) {
        return getInstance(context);
    }

    public static DataSourceProvider from(Context context) {
        return getInstance(context);
    }
}
