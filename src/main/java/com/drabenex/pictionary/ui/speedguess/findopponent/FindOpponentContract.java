/*
 * Declares the two sides of the find-opponent screen. The View is driven by the presenter to show
 * players, the searching state, errors and language choices. The Presenter receives lifecycle
 * calls, button presses, animation results and language changes from the view.
 */
package com.drabenex.pictionary.ui.speedguess.findopponent;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.language.LanguageCode;

import java.util.List;

public interface FindOpponentContract {

    /**
     * Every method is called from the presenter, and except for the animation callbacks it runs on
     * the main thread.
     */
    interface View {

        void showPlayers(BasicUser user);

        void showError(String error);

        void animatePlayersIn(BasicUser opponent);

        void resetPlayers();

        void showSearching();

        void hideSearching();

        void hideAll();

        void refreshLanguage(String languageCode);

        void showLanguageSelector(List<String> languages, LanguageCode languageCode);
    }

    /**
     * The activity calls these methods from its lifecycle, toolbar, menu, search button and
     * player-animation listener.
     */
    interface Presenter {

        void onViewReady();

        void search();

        void startMatch();

        void onCancel();

        void onBackClicked();

        void onPause();

        void onRetry();

        void loadLanguages();

        void selectLanguage(String languageCode);

        /**
         * Unlike selectLanguage, this only records the code: it does not cancel a running search
         * or refresh the view.
         */
        void onLanguageChanged(String languageCode);
    }

}
