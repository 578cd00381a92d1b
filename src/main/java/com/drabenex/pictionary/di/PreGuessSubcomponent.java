/*
 * Subcomponent whose inject call fills PreGuessDialogFragment from the presenter provider.
 */
package com.drabenex.pictionary.di;

import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;

import dagger.Subcomponent;

@Subcomponent
public interface PreGuessSubcomponent {

    void inject(PreGuessDialogFragment preGuessDialogFragment);
}
