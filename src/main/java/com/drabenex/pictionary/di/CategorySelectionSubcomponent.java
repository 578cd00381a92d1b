/*
 * Subcomponent whose inject call fills CategorySelectionActivity from its presenter provider.
 */
package com.drabenex.pictionary.di;

import com.drabenex.pictionary.ui.category.CategorySelectionActivity;

import dagger.Subcomponent;

@Subcomponent
public interface CategorySelectionSubcomponent {

    void inject(CategorySelectionActivity categorySelectionActivity);
}
