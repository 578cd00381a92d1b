/*
 * Adapts PreGuessModule to a Provider. Each get() takes a Context from contextProvider, calls
 * providePresenter and rejects a null result, so every call builds a new presenter and drawing
 * repository.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.ui.pre_guess.PreGuessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreGuessPresenterFactory implements Factory<PreGuessContract.Presenter> {
    private final PreGuessModule module;
    private final Provider<Context> contextProvider;

    public PreGuessPresenterFactory(PreGuessModule module, Provider<Context> contextProvider) {
        // This assert runs only when assertions are enabled; otherwise a null argument fails
        // later, in get().
        assert module != null;

        this.module = module;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    @Override
    public PreGuessContract.Presenter get() {
        return createPresenter();
    }

    public static Factory<PreGuessContract.Presenter> create(PreGuessModule module, Provider<Context> contextProvider) {
        return new PreGuessPresenterFactory(module, contextProvider);
    }

    public PreGuessContract.Presenter createPresenter() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.providePresenter(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
