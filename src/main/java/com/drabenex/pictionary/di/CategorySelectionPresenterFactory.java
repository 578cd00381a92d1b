/*
 * Adapts CategorySelectionModule to a Provider. get() asks contextProvider for a Context, passes
 * it to provideCategoryPresenter and rejects a null result. Nothing is cached, so every get()
 * builds a whole new presenter graph.
 */
package com.drabenex.pictionary.di;

import android.content.Context;

import com.drabenex.pictionary.ui.category.CategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategorySelectionPresenterFactory implements Factory<CategoryContract.Presenter> {
    private final CategorySelectionModule module;
    private final Provider<Context> contextProvider;

    public CategorySelectionPresenterFactory(CategorySelectionModule module, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments fail later,
        // inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CategoryContract.Presenter get() {
        return createPresenter();
    }

    public static Factory<CategoryContract.Presenter> create(CategorySelectionModule module, Provider<Context> contextProvider) {
        return new CategorySelectionPresenterFactory(module, contextProvider);
    }

    public CategoryContract.Presenter createPresenter() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(this.module.provideCategoryPresenter(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
