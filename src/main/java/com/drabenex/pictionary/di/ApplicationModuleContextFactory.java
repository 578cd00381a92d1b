/*
 * Wraps ApplicationModule as a Context provider. Nothing is cached, so each get() calls the
 * module's provideContext again.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModuleContextFactory(ApplicationModule module) {
        // This assert runs only when assertions are enabled; otherwise a null module fails later,
        // on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ApplicationModuleContextFactory(module);
    }

    public Context provideContext() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
