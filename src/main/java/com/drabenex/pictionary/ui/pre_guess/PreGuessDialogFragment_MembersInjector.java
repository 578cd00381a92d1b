/*
 * Injects the fragment's dependencies: it holds a presenter provider and, in injectMembers,
 * assigns the provider's instance to the presenter field. That field must not be private for this
 * assignment to work.
 */
package com.drabenex.pictionary.ui.pre_guess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreGuessDialogFragment_MembersInjector implements MembersInjector<PreGuessDialogFragment> {
  private final Provider<PreGuessContract.Presenter> presenterProvider;

  public PreGuessDialogFragment_MembersInjector(Provider<PreGuessContract.Presenter> presenterProvider) {  
    // This check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreGuessDialogFragment> create(Provider<PreGuessContract.Presenter> presenterProvider) {  
      return new PreGuessDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreGuessDialogFragment instance) {  
    // A null target fails at once instead of surfacing later as an unset presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
