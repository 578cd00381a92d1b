package com.drabenex.pictionary.ui.new_game.newui;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.language.LanguageCode;

import java.util.List;

/**
 * The new-game screen (NewGameActivity) and its presenter (NewGamePresenter, provided by
 * di/NewGameModule).
 */
public interface NewGameContract {

    interface NewGameView {

        void showNoModeFragment();

        void showSearchFriendsFragment();

        void showSpeedGuessFragment();

        void selectSpeedGuessButton();

        void deselectSpeedGuessButton();

        void selectTurnBasedButton();

        void deselectTurnBasedButton();

        void hideModeButtons();

        void showModeButtons();

        void enableTurnBasedButton();

        void disableTurnBasedButton();

        void enableSpeedGuessButton();

        void disableSpeedGuessButton();

        void showBoardGameButton();

        void hideBoardGameButton();

        void showStartBoardGamePopup();

        void hideStartBoardGamePopup();

        void onLanguageChanged(String languageCode);

        void showLanguageSelector(List<String> languages, LanguageCode currentLanguage);
    }

    interface NewGamePresenter {

        void start();

        void onBoardGameClicked();

        void onStartBoardGame();

        void onCloseBoardGame();

        void onTurnBasedClicked();

        void onSpeedGuessClicked();

        void onSearchFocused();

        void onSearchFocusLost();

        void onBackPressed();

        void onLanguageSelectorClicked();

        void onLanguageSelected(String languageCode);

        void updateLanguageTracking(Optional<Language> selectedLanguage, String selected);
    }
}
