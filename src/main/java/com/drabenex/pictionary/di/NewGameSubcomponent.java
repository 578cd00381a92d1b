/*
 * Subcomponent whose inject call fills NewGameActivity from the presenter provider.
 */
package com.drabenex.pictionary.di;

import com.drabenex.pictionary.ui.new_game.newui.NewGameActivity;

import dagger.Subcomponent;

@Subcomponent
public interface NewGameSubcomponent {

    void inject(NewGameActivity newGameActivity);
}
