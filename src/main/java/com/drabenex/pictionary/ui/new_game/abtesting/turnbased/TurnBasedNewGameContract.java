package com.drabenex.pictionary.ui.new_game.abtesting.turnbased;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.language.LanguageCode;

import java.util.List;

/**
 * The turn-based new-game screen of the A/B variant (TurnBasedNewGameActivity) and its presenter
 * (TurnBasedNewGamePresenter): another version of the new-game contract.
 */
public interface TurnBasedNewGameContract {

    interface NewGameView {

        void showNoMode();

        void showFriendsMode();

        void showFriendsList();

        void showTurnBasedList();

        void showTurnBasedLocked();

        void showTurnBasedUnlocked();

        void showError();

        void showLoading();

        void hideLoading();

        void hideTurnBasedButton();

        void showTurnBasedButton();

        void enableTurnBasedButton();

        void disableTurnBasedButton();

        void showBoardGameButton();

        void hideBoardGameButton();

        void showStartBoardGamePopup();

        void hideStartBoardGamePopup();

        void setLanguage(String languageName);

        void showLanguageSelector(List<String> availableLanguages, LanguageCode currentLanguage);
    }

    interface NewGamePresenter {

        void start();

        void showTurnBasedList();

        void showFriendsList();

        void showEmptyList();

        void onFriendsModeSelected();

        void onTurnBasedModeSelected();

        void hideLoading();

        void showLoading();

        void onBack();

        void onLanguageSelectorClicked();

        void onLanguageChanged(String languageName);

        void onLanguageSelectedResult(Optional<Language> language, String source);
    }
}
