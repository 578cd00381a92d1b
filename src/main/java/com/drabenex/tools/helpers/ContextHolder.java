package com.drabenex.tools.helpers;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Holds the application context for the services that need one.
 */
public abstract class ContextHolder {

    private static final Gson GSON = new Gson();

    protected Context applicationContext;

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * True for the paid build, whose package name ends in ".pro".
     */
    public boolean isPro() {
        return applicationContext != null && applicationContext.getPackageName().endsWith(".pro");
    }

    public static Gson getGson() {
        return GSON;
    }
}
