/*
 * Decides what the new-game screen shows from three inputs: the saved mode preference, which modes
 * the selected language makes available, and whether configuration enables the board game. start
 * loads the stored language through the same path a user pick takes, which updates button
 * availability, selects a mode and sets the board game button. refresh then reapplies the
 * preference and board game state. Two flags, popupShowing and searchFocused, decide what a back
 * press does.
 */
package com.drabenex.pictionary.ui.new_game.newui;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.domain.configuration.GameModeAvailability;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.events.CategoryFlowListener;
import com.drabenex.pictionary.events.StartBoardGameEvent;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.ui.new_game.GameModePreferences;

import java.util.List;

public class NewGamePresenter implements NewGameContract.NewGamePresenter {

    private final NewGameContract.NewGameView view;
    private final GameModePreferences gameModeSelector;
    private final GameModeAvailability modeAvailability;
    private final LanguageSettings languageSettings;
    private final ActivityNavigator navigator;
    private final AnalyticsTracker analytics;
    private FindConfigurationInteractor configuration;
    private CategoryFlowListener categoryFlowListener;
    /**
     * Set and cleared only by the view's search focus callbacks; a back press shows the mode
     * buttons without resetting it.
     */
    private boolean searchFocused = false;
    /**
     * Tracks whether the start-board-game popup is shown, so that a back press closes it instead
     * of leaving the screen.
     */
    private boolean popupShowing;

    public NewGamePresenter(NewGameContract.NewGameView view, GameModePreferences gameModeSelector,
            GameModeAvailability modeAvailability, LanguageSettings languageSettings,
            FindConfigurationInteractor configuration, ActivityNavigator navigator,
            AnalyticsTracker analytics, CategoryFlowListener categoryFlowListener) {
        this.view = view;
        this.gameModeSelector = gameModeSelector;
        this.modeAvailability = modeAvailability;
        this.languageSettings = languageSettings;
        this.configuration = configuration;
        this.navigator = navigator;
        this.analytics = analytics;
        this.categoryFlowListener = categoryFlowListener;
        this.popupShowing = false;
    }

    @Override
    public void start() {
        loadLanguage();
        refresh();
    }

    public void refresh() {
        updateModeButtons();
        updateBoardGameButton();
    }

    private void updateBoardGameButton() {
        if (canShowBoardGame())
            view.showBoardGameButton();
        else
            view.hideBoardGameButton();
    }

    @Override
    public void onBoardGameClicked() {
        categoryFlowListener.onDismiss();
        popupShowing = true;
        view.showStartBoardGamePopup();
    }

    @Override
    public void onStartBoardGame() {
        // The language is read from settings at this moment, so the event reports the language
        // selected when Start is pressed.
        trackStartBoardGame();
        navigator.openCategorySelectionDefault();
        popupShowing = false;
        view.hideStartBoardGamePopup();
    }

    private void trackStartBoardGame() {
        categoryFlowListener.onStartBoardGame(new StartBoardGameEvent(languageSettings.getSelectedLanguage().name()));
    }

    @Override
    public void onCloseBoardGame() {
        popupShowing = false;
        view.hideStartBoardGamePopup();
    }

    /**
     * Unlike updateModeButtons, this always ends in a mode or the no-mode fragment, because a
     * preference that is unavailable falls back to selectDefaultMode. For example, with speed
     * guess saved but unavailable in the new language and turn based available, neither preference
     * check passes and turn based is selected.
     */
    private void updateSelectedMode() {
        if (shouldShowSpeedGuess())
            selectSpeedGuess();
        else if (shouldShowTurnBased())
            selectTurnBased();
        else
            selectDefaultMode();
    }

    private boolean canShowBoardGame() {
        // The board game needs turn based to be available in the selected language as well as the
        // configuration flag; if either is false, the button is hidden.
        return isTurnBasedMode() && configuration.findConfiguration().isBoardGameEnabled();
    }

    private boolean shouldShowTurnBased() {
        return gameModeSelector.isTurnBasedSelected()
                && isTurnBasedMode();
    }

    private boolean shouldShowSpeedGuess() {
        return gameModeSelector.isSpeedGuessSelected()
                && isSpeedGuessMode();
    }

    /**
     * Turn based is tried before speed guess, so with no usable preference and both modes
     * available, the search-friends fragment is shown.
     */
    private void selectDefaultMode() {
        if (isTurnBasedMode())
            selectTurnBased();
        else if (isSpeedGuessMode())
            selectSpeedGuess();
        else
            showDefaultMode();
    }

    private void selectTurnBased() {
        AnalyticsTracker.trackNavTb();
        view.deselectSpeedGuessButton();
        view.selectTurnBasedButton();
        view.showSearchFriendsFragment();
    }

    public void selectSpeedGuess() {
        AnalyticsTracker.trackNavSg();
        view.deselectTurnBasedButton();
        view.selectSpeedGuessButton();
        view.showSpeedGuessFragment();
    }

    private void showDefaultMode() {
        view.deselectSpeedGuessButton();
        view.deselectTurnBasedButton();
        view.showNoModeFragment();
    }

    @Override
    public void onTurnBasedClicked() {
        selectTurnBased();
        // The saved preference lets later starts and language changes reselect this mode while it
        // stays available.
        gameModeSelector.saveTurnBased();
    }

    @Override
    public void onSpeedGuessClicked() {
        selectSpeedGuess();
        gameModeSelector.saveSpeedGuess();
    }

    @Override
    public void onSearchFocused() {
        searchFocused = true;
        view.hideModeButtons();
        view.hideBoardGameButton();
    }

    @Override
    public void onSearchFocusLost() {
        searchFocused = false;
        view.showModeButtons();
        // Recomputed through updateBoardGameButton rather than shown outright, because
        // onSearchFocused hid it whether or not it was allowed.
        updateBoardGameButton();
    }

    @Override
    public void onBackPressed() {
        // An open popup is closed first, then a focused search gets the mode buttons back, and
        // only otherwise does the navigator close the screen.
        if (popupShowing) {
            popupShowing = false;
            view.hideStartBoardGamePopup();
        } else if (searchFocused)
            view.showModeButtons();
        else
            navigator.close();
    }

    @Override
    public void onLanguageSelectorClicked() {
        // The names built here are what the dialog lists and returns, and onLanguageSelected
        // parses the chosen one back with Language.valueOf.
        List<String> languages = Stream.of(languageSettings.getLanguages())
                .map(Language::name)
                .toList();
        LanguageCode currentLanguage = new LanguageCode(languageSettings.getSelectedLanguage().name());
        view.showLanguageSelector(languages, currentLanguage);
    }

    @Override
    public void onLanguageSelected(String languageCode) {
        // The language is stored first because updateModeUi, updateSelectedMode and
        // updateBoardGameButton all read availability for the selected language from
        // languageSettings.
        applyLanguage(languageCode);
        updateModeUi();
        updateSelectedMode();
        updateBoardGameButton();
    }

    private void applyLanguage(String languageCode) {
        Language language = Language.valueOf(languageCode);
        languageSettings.setSelectedLanguage(language);
        view.onLanguageChanged(languageCode);
    }

    @Override
    public void updateLanguageTracking(Optional<Language> selectedLanguage, String selected) {
        // Tracking fires only when a previous language exists and differs from the new one. An
        // empty Optional, as on the first load, or the same language records nothing; switching
        // from one language to another records the new one.
        Language nextLanguage = Language.valueOf(selected);
        selectedLanguage
                .filter(language -> language.compareTo(nextLanguage) != 0)
                .ifPresent(language -> analytics.trackLanguageChanged(nextLanguage));
    }

    private boolean isTurnBasedMode() {
        return modeAvailability.isTurnBasedAvailable(languageSettings.getSelectedLanguage());
    }

    private boolean isSpeedGuessMode() {
        return modeAvailability.isSpeedGuessAvailable(languageSettings.getSelectedLanguage());
    }

    private void updateModeUi() {
        updateSpeedGuessButton();
        updateTurnBasedButton();
    }

    private void updateTurnBasedButton() {
        if (isTurnBasedMode()) {
            view.enableTurnBasedButton();
        } else {
            view.disableTurnBasedButton();
        }
    }

    private void updateSpeedGuessButton() {
        if (isSpeedGuessMode()) {
            view.enableSpeedGuessButton();
        } else {
            view.disableSpeedGuessButton();
        }
    }

    private void loadLanguage() {
        // Reuses the user-selection path, so on start the view also gets onLanguageChanged and its
        // toolbar flag along with the mode and board game updates.
        onLanguageSelected(languageSettings.getSelectedLanguage().name());
    }

    private void updateModeButtons() {
        // Follows the saved preference only when that mode is available; with none saved, the
        // screen asks for a mode. Speed guess wins when both report selected.
        if (shouldShowSpeedGuess()) {
            view.showSpeedGuessFragment();
            view.selectSpeedGuessButton();
        } else if (shouldShowTurnBased()) {
            view.showSearchFriendsFragment();
            view.selectTurnBasedButton();
        } else if (!gameModeSelector.isSpeedGuessSelected() && !gameModeSelector.isTurnBasedSelected()) {
            view.showNoModeFragment();
        }
    }
}
