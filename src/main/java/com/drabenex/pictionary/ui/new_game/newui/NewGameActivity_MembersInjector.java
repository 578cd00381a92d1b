/*
 * Fills the activity's injected presenter field with the value from presenterProvider.get() each
 * time injectMembers is called.
 */
package com.drabenex.pictionary.ui.new_game.newui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGameActivity_MembersInjector implements MembersInjector<NewGameActivity> {
  private final Provider<NewGameContract.NewGamePresenter> presenterProvider;

  public NewGameActivity_MembersInjector(Provider<NewGameContract.NewGamePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewGameActivity> create(
      Provider<NewGameContract.NewGamePresenter> presenterProvider) {
    return new NewGameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewGameActivity instance) {
    // A null instance fails at once with a NullPointerException rather than later inside the
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
