/*
 * Drives the speed-guess lobby: it tells the view what to show, requests a match for the selected
 * language, and passes the found match on to navigation. onPlay subscribes to the request on the
 * io scheduler and delivers the result on the main thread. A found match is stored and shown as
 * the opponent, while an error shows a message and resets the lobby. The view calls navigateToGame
 * after its animation ends, or onRetry when the animation is cancelled. onStop disposes the
 * pending request, and onStart resets the view to the idle play state.
 */
package com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.speedguess.usecase.SpeedGuessMatchRepository;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;

class NewGameSpeedGuessPresenterImpl implements NewGameSpeedGuessContract.NewGameSpeedGuessPresenter {

    private final NewGameSpeedGuessContract.NewGameSpeedGuessView view;
    private final WalletFacade walletFacade;
    private final SpeedGuessMatchRepository matchRepository;
    private final LanguageSettings languageSettings;
    private final ResourceProvider resourceManager;
    private final ActivityNavigator navigator;
    private final GameEventListener tracker;

    /**
     * Set only by onMatchFound; navigateToGame reads it, so navigation must come after a match has
     * arrived.
     */
    private SpeedGuessMatch matchResult;
    /**
     * Null until onPlay runs, and null again after cancelSubscription disposes it.
     */
    private io.reactivex.disposables.Disposable subscription;

    public NewGameSpeedGuessPresenterImpl(NewGameSpeedGuessContract.NewGameSpeedGuessView view, WalletFacade walletFacade, SpeedGuessMatchRepository matchRepository, LanguageSettings languageSettings,
                                          ResourceProvider resourceManager, ActivityNavigator navigator, GameEventListener tracker) {
        this.view = view;
        this.walletFacade = walletFacade;
        this.matchRepository = matchRepository;
        this.languageSettings = languageSettings;
        this.resourceManager = resourceManager;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public void showInitialState() {
        view.addPlayer(walletFacade.getUserProfile());
    }

    @Override
    public void onStart() {
        resetView();
    }

    @Override
    public void onStop() {
        cancelSubscription();
    }

    @Override
    public void onPlay() {
        showSearching();
        // tracker.onStart runs when the request is subscribed, before any network result.
        subscription = matchRepository.createMatch(createRequest())
                .doOnSubscribe(o -> tracker.onStart())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((match) -> onMatchFound(match), e -> onError(e));
    }

    @Override
    public void navigateToGame() {
        navigator.openSpeedGuess(matchResult);
    }

    private void showSearching() {
        view.showFindingOpponent();
    }

    /**
     * Built from name() of the selected language, so the code text equals that constant's
     * identifier.
     */
    private LanguageCode createRequest() {
        return new LanguageCode(languageSettings.getSelectedLanguage().name());
    }

    /**
     * Used alike for resume, errors and retries: hide the search state, show the play button, then
     * clear the opponent.
     */
    private void resetView() {
        hideSearching();
        showPlayButton();
        view.resetPlayers();
    }

    private void cancelSubscription() {
        // Only a live subscription is disposed and cleared; a finished one stays referenced.
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    private void onMatchFound(SpeedGuessMatch match) {
        // Stored before the view reacts, because the view's animation later calls navigateToGame,
        // which reads this field.
        matchResult = match;
        showOpponent(matchResult.getOpponent());
        // Hiding the search after the opponent is shown leaves the switcher invisible while the
        // players animation runs.
        hideSearching();
    }

    private void showOpponent(Opponent opponent) {
        view.showOpponent(new PlayerAdapter(opponent));
    }

    private void hideSearching() {
        view.hideSearching();
    }

    private void showPlayButton() {
        view.showPlayButton();
    }

    private void onError(Throwable exception) {
        // The throwable's details are not shown; the user sees only the generic unknown-error
        // string.
        view.showError(resourceManager.getString(R.string.unknown_error));
        resetView();
    }

    @Override
    public void onRetry() {
        resetView();
    }
}
