package com.drabenex.tools.util;

import android.content.Context;

/**
 * Wraps the context a screen was started with.
 */
public final class ContextHelper {

    private final Context context;

    private ContextHelper(Context context) {
        this.context = context;
    }

    public static ContextHelper fromContext(Context context) {
        return new ContextHelper(context);
    }

    public Context getContext() {
        return context;
    }
}
