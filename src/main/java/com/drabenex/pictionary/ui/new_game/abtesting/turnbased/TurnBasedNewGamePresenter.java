/*
 * Decides which new-game mode the view shows, based on whether the currently selected language
 * supports turn-based play, and pushes that decision to the view. start() first replays the stored
 * language through the normal change path and then applies the mode. As a result, the button
 * update runs twice on start and a language-change event is tracked for the stored language.
 * friendsSelected records whether friend search has focus, and onBack uses it to choose between
 * restoring the button and closing the screen.
 */
package com.drabenex.pictionary.ui.new_game.abtesting.turnbased;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.storage.LanguageSettings;

import java.util.List;

public class TurnBasedNewGamePresenter implements TurnBasedNewGameContract.NewGamePresenter {

    private final TurnBasedNewGameContract.NewGameView view;
    /**
     * This config-package LanguageSettings only answers whether a language supports turn-based
     * play. The storage LanguageSettings holds the language list and the current selection.
     */
    private final com.drabenex.pictionary.config.LanguageSettings eligibility;
    private final LanguageSettings languageSettings;
    private final ActivityNavigator activityNavigator;
    private final AnalyticsTracker analyticsTracker;

    /**
     * Set by onFriendsModeSelected and cleared only by onTurnBasedModeSelected. onBack leaves it
     * unchanged.
     */
    private boolean friendsSelected;

    public TurnBasedNewGamePresenter(
        TurnBasedNewGameContract.NewGameView view,
        com.drabenex.pictionary.config.LanguageSettings eligibility,
        LanguageSettings languageSettings,
        ActivityNavigator activityNavigator, AnalyticsTracker analyticsTracker
    ) {
        this.view = view;
        this.eligibility = eligibility;
        this.languageSettings = languageSettings;
        this.activityNavigator = activityNavigator;
        this.analyticsTracker = analyticsTracker;
        friendsSelected = false;
    }

    @Override
    public void start() {
        notifyLanguage();
        showTurnBasedMode();
    }

    public void showTurnBasedMode() {
        updateTurnBasedButtons();
        view.hideBoardGameButton();
    }

    /**
     * For a supported language, the button becomes clickable and friends mode is shown. Otherwise
     * the button shows its unavailable message on click and the no-mode fragment is shown.
     */
    private void updateTurnBasedButtons() {
        if (isTurnBasedEnabled()) {
            view.enableTurnBasedButton();
            view.showFriendsMode();
            view.showTurnBasedLocked();
        } else {
            view.disableTurnBasedButton();
            view.showNoMode();
        }
    }

    private boolean isTurnBasedEnabled() {
        return canUseTurnBased();
    }

    @Override
    public void showTurnBasedList() {
    }

    @Override
    public void showFriendsList() {
    }

    @Override
    public void showEmptyList() {
    }

    @Override
    public void onFriendsModeSelected() {
        friendsSelected = true;
        view.hideTurnBasedButton();
        view.hideBoardGameButton();
    }

    @Override
    public void onTurnBasedModeSelected() {
        friendsSelected = false;
        view.showTurnBasedButton();
        view.hideBoardGameButton();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onBack() {
        // While friend search is active, back only brings the turn-based button back. Otherwise
        // the navigator closes the screen.
        if (friendsSelected) {
            view.showTurnBasedButton();
        } else {
            activityNavigator.close();
        }
    }

    @Override
    public void onLanguageSelectorClicked() {
        // Passes the view plain name strings. For example, two stored languages become a list of
        // their two name() values.
        List<String> availableLanguages = Stream
            .of(languageSettings.getLanguages())
            .map((Language language) -> language.name())
            .toList();
        LanguageCode selected = new LanguageCode(languageSettings.getSelectedLanguage().name());
        view.showLanguageSelector(availableLanguages, selected);
    }

    @Override
    public void onLanguageChanged(String languageName) {
        // Eligibility depends on the language, so the buttons are recomputed right after the
        // selection is stored.
        changeLanguage(languageName);
        updateTurnBasedButtons();
    }

    private void changeLanguage(String languageName) {
        // languageName must equal a Language constant name, as produced by name() elsewhere in
        // this class and the activity.
        Language lang = Language.valueOf(languageName);
        languageSettings.setSelectedLanguage(lang);
        analyticsTracker.trackLanguageChanged(lang);

        view.setLanguage(languageName);
    }

    private boolean canUseTurnBased() {
        return eligibility.isSupported(languageSettings.getSelectedLanguage());
    }

    private void notifyLanguage() {
        // Reuses the change path, so start() persists the current selection again, tracks it, and
        // sends it to the view to build the flag menu.
        onLanguageChanged(languageSettings.getSelectedLanguage().name());
    }

    @Override
    public void onLanguageSelectedResult(Optional<Language> language, String source) {
    }
}
