package com.drabenex.pictionary.ui.category;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected presenter field from the provider.
 */
public final class CategorySelectionActivityMembersInjector implements MembersInjector<CategorySelectionActivity> {
  private final Provider<CategoryContract.Presenter> presenterProvider;

  public CategorySelectionActivityMembersInjector(Provider<CategoryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategorySelectionActivity> create(Provider<CategoryContract.Presenter> presenterProvider) {
    return new CategorySelectionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategorySelectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
