/*
 * Dagger members injector that fills the presenter field of a PlayerProgressUpDialog. It keeps the
 * one Provider given at construction, and each injectMembers call asks that provider for a
 * presenter and stores the result on the dialog. Whether dialogs share a presenter therefore
 * depends on how the provider is scoped.
 */
package com.drabenex.pictionary.ui.playerprogressup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerProgressUpDialogMembersInjector implements MembersInjector<PlayerProgressUpDialog> {
    private final Provider<PlayerProgressUpContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(PlayerProgressUpDialog instance) {
        injectPresenter(instance);
    }

    public PlayerProgressUpDialogMembersInjector(Provider<PlayerProgressUpContract.Presenter> presenterProvider) {
        // This check only runs when assertions are enabled.
        assert presenterProvider != null;

        this.presenterProvider = (Provider) presenterProvider;
    }

    public static MembersInjector<PlayerProgressUpDialog> create(
            Provider<PlayerProgressUpContract.Presenter> presenterProvider) {
        return (MembersInjector) (new PlayerProgressUpDialogMembersInjector(presenterProvider));
    }

    @SuppressWarnings("WeakerAccess")
    public void injectPresenter(PlayerProgressUpDialog instance) {
        // A null dialog fails with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter =(PlayerProgressUpContract.Presenter) this.presenterProvider.get();
        }
    }
}
