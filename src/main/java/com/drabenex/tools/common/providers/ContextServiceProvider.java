package com.drabenex.tools.common.providers;

import android.content.Context;

/**
 * The application's system services, for the data sources.
 */
public final class ContextServiceProvider {

    private static ContextServiceProvider instance;
    private final Context context;

    private ContextServiceProvider(Context context) {
        this.context = context;
    }

    public static ContextServiceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ContextServiceProvider(context.getApplicationContext());
        }
        return instance;
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }
}
