package com.drabenex.tools.common.providers;

import android.content.Context;

/**
 * The application's resources, for the data sources.
 */
public final class ContextResourceProvider {

    private static ContextResourceProvider instance;
    private final Context context;

    private ContextResourceProvider(Context context) {
        this.context = context;
    }

    public static ContextResourceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ContextResourceProvider(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
