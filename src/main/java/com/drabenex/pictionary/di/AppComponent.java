package com.drabenex.pictionary.di;

import dagger.Component;

/**
 * Root component. Each method wraps the given module in a new subcomponent for one screen or
 * dialog.
 */
@Component
public interface AppComponent {

    CategorySelectionSubcomponent categorySelectionSubcomponent(CategorySelectionModule module);

    NewGameSubcomponent newGameSubcomponent(NewGameModule module);

    PreGuessSubcomponent preGuessSubcomponent(PreGuessModule module);

    PlayerProgressUpSubcomponent playerProgressUpSubcomponent(PlayerProgressUpModule module);
}
