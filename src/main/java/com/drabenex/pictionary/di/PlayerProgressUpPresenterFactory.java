/*
 * Adapts PlayerProgressUpModule to a Provider. Each get() takes a Context from contextProvider,
 * calls providePresenter and rejects a null result, so a new presenter and claim use case are
 * built on every call.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProgressUpPresenterFactory implements Factory<PlayerProgressUpContract.Presenter> {
    private final PlayerProgressUpModule module;
    private final Provider<Context> contextProvider;

    public PlayerProgressUpPresenterFactory(
            PlayerProgressUpModule module,
            Provider<Context> contextProvider) {
        // This assert runs only when assertions are enabled; otherwise a null argument fails
        // later, in get().
        assert module != null;

        this.module = module;
        assert contextProvider != null;

        this.contextProvider = contextProvider;
    }

    @Override
    public PlayerProgressUpContract.Presenter get() {
        return createPresenter();
    }

    public static Factory<PlayerProgressUpContract.Presenter> create(PlayerProgressUpModule module, Provider<Context> contextProvider) {
        return new PlayerProgressUpPresenterFactory(module, contextProvider);
    }

    public PlayerProgressUpContract.Presenter createPresenter() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.providePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
