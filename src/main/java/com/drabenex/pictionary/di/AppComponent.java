/*
 * Declares the root graph: each of four methods takes a screen's module and returns a subcomponent
 * for it. finishMatch relies on PictionaryApplication's singleton already existing.
 */
package com.drabenex.pictionary.di;

import com.drabenex.pictionary.PictionaryApplication;

import dagger.Component;

@Component
public interface AppComponent {

    CategorySelectionSubcomponent categorySelectionSubcomponent(CategorySelectionModule module);

    NewGameSubcomponent newGameSubcomponent(NewGameModule module);

    PreGuessSubcomponent preGuessSubcomponent(PreGuessModule module);

    PlayerProgressUpSubcomponent playerProgressUpSubcomponent(PlayerProgressUpModule module);

    /**
     * Drops the cached configuration once a real-time match is left, then calls done.
     */
    default void finishMatch(Runnable done) {
        PictionaryApplication.getInstance().invalidateConfiguration();
        // done runs synchronously on the caller's thread, and never runs if
        // invalidateConfiguration throws.
        done.run();
    }
}
