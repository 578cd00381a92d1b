/*
 * Adapts NewGameModule to a Provider. Each get() takes a Context from contextProvider, calls
 * providePresenter and rejects a null result, so every call yields a new presenter.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.ui.new_game.newui.NewGameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewGamePresenterFactory implements Factory<NewGameContract.NewGamePresenter> {
    private final NewGameModule module;
    private final Provider<Context> contextProvider;

    public NewGamePresenterFactory(NewGameModule module, Provider<Context> contextProvider) {
        // This assert runs only when assertions are enabled; otherwise a null argument fails
        // later, in get().
        assert module != null;

        this.module = module;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    @Override
    public NewGameContract.NewGamePresenter get() {
        return createPresenter();
    }

    public static Factory<NewGameContract.NewGamePresenter> create(NewGameModule module, Provider<Context> contextProvider) {
        return new NewGamePresenterFactory(module, contextProvider);
    }

    public NewGameContract.NewGamePresenter createPresenter() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.providePresenter(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
