/*
 * Registry factory for an Android Context: of stores the Context and create returns that same
 * reference on every call.
 */
package com.drabenex.crackme;

import android.content.Context;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ContextProvider implements Factory {

    private final Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    public static Factory of(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object create() {
        return context;
    }
}
