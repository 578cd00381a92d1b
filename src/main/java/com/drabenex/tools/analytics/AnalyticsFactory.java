package com.drabenex.tools.analytics;

import android.content.Context;

/**
 * The process-wide Analytics.
 */
public final class AnalyticsFactory extends Analytics {

    private static AnalyticsFactory instance;

    private AnalyticsFactory(Context context) {
        this.context = context;
    }

    public static AnalyticsFactory getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsFactory(context.getApplicationContext());
        }
        return instance;
    }

    public static AnalyticsFactory create(Context context) {
        return getInstance(context);
    }
}
