/*
 * Subcomponent whose inject call fills PlayerProgressUpDialog from the presenter provider.
 */
package com.drabenex.pictionary.di;

import com.drabenex.pictionary.ui.playerprogressup.PlayerProgressUpDialog;

import dagger.Subcomponent;

@Subcomponent
public interface PlayerProgressUpSubcomponent {

    void inject(PlayerProgressUpDialog dialog);
}
