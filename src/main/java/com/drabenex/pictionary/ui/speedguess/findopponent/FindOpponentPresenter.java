/*
 * Runs the matchmaking flow for one screen. onViewReady shows the user's profile and loads a
 * default language through a callback that stores it and refreshes the view. search asks the match
 * repository for a match in the current language on the io scheduler and handles the result on the
 * main thread. A loaded match is stored and its opponent is animated in, and the view calls
 * startMatch when that animation ends. The one subscription field is shared by search, onPause and
 * selectLanguage, which dispose it to stop a pending search.
 */
package com.drabenex.pictionary.ui.speedguess.findopponent;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.speedguess.usecase.DefaultLanguageUseCase;
import com.drabenex.pictionary.speedguess.usecase.LanguagesUseCase;
import com.drabenex.pictionary.speedguess.usecase.SpeedGuessMatchRepository;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FindOpponentPresenter implements FindOpponentContract.Presenter {

    private final FindOpponentContract.View view;
    private final SpeedGuessMatchRepository matchmaker;
    private final DefaultLanguageUseCase defaultLanguageUseCase;
    private final LanguagesUseCase languagesUseCase;

    private LanguageCode language;
    private SpeedGuessMatch match;
    private Disposable subscription;
    private final WalletFacade session;
    private final ResourceProvider resourceProvider;
    private final GameEventListener tracker;
    private final ActivityNavigator navigator;

    /**
     * Static, so it is shared by every presenter instance. After the first onRetry clears it,
     * later onRetry calls in the same process only show the idle panel and do not search.
     */
    public static Boolean firstTime = true;

    public FindOpponentPresenter(FindOpponentContract.View view, SpeedGuessMatchRepository matchmaker,
                                 DefaultLanguageUseCase defaultLanguageUseCase, LanguagesUseCase languagesUseCase,
                                 WalletFacade session, ResourceProvider resourceProvider,
                                 GameEventListener tracker, ActivityNavigator navigator) {

        this.view = view;
        this.matchmaker = matchmaker;
        this.defaultLanguageUseCase = defaultLanguageUseCase;
        this.languagesUseCase = languagesUseCase;
        this.session = session;
        this.resourceProvider = resourceProvider;
        this.tracker = tracker;
        this.navigator = navigator;
    }

    @Override
    public void onViewReady() {
        view.showPlayers(session.getUserProfile());
        loadDefaultLanguage();
    }

    @Override
    public void onRetry() {
        // Clears the opponent and hides the searching panel before deciding, so a screen restart
        // never keeps a stale opponent on screen.
        resetSearch();
        if (firstTime) {
            search();
            firstTime = false;
        } else {
            view.hideSearching();
        }
    }

    private void loadDefaultLanguage() {
        defaultLanguageUseCase.loadDefaultLanguage(this::onLanguageSelected);
    }

    @Override
    public void search() {
        showSearching();
        // The repository call runs on the io scheduler and its callbacks run on the main thread,
        // so onMatchLoaded and onError can touch the view directly.
        subscription = matchmaker.createMatch(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMatchLoaded, this::onError);
    }

    private void showOpponent(Opponent opponent) {
        view.animatePlayersIn(new PlayerAdapter(opponent));
    }

    @Override
    public void onCancel() {
        resetSearch();
        view.hideSearching();
    }

    @Override
    public void startMatch() {
        // Uses the match stored by onMatchLoaded. The activity calls this only when the opponent
        // animation ends without being cancelled.
        navigator.openSpeedGuess(match);
        navigator.close();
    }

    private void resetSearch() {
        hideAll();
        view.resetPlayers();
    }

    @Override
    public void onBackClicked() {
        navigator.close();
    }

    @Override
    public void onPause() {
        disposeSubscription();
    }

    private void onMatchLoaded(SpeedGuessMatch match) {
        this.match = match;
        showOpponent(match.getOpponent());
        // Hides the searching switcher while the opponent animation started just above keeps
        // running.
        hideAll();
    }

    /**
     * Shows a generic message whatever the throwable is, then resets the opponent and shows the
     * idle switcher child so the user can search again.
     */
    private void onError(Throwable throwable) {
        view.showError(resourceProvider.getString(R.string.unknown_error));
        resetSearch();
        view.hideSearching();
    }

    private void setLanguage(LanguageCode languageCode) {
        language = languageCode;
        // refreshLanguage makes the activity rebuild its options menu.
        view.refreshLanguage(language.getCode());
    }

    @Override
    public void loadLanguages() {
        languagesUseCase.loadLanguages(langs -> {
            // Turns each LanguageCode into its code string. The current language is passed along
            // so the selector can mark it.
            List<String> listLang = Stream.of(langs).map(LanguageCode::getCode).collect(Collectors.toList());
            view.showLanguageSelector(listLang, language);
        });
    }

    @Override
    public void selectLanguage(String languageCode) {
        // Read before disposeSubscription, which nulls the field. The searching panel is hidden
        // only if a search was actually running.
        boolean wasSearching = subscription != null && !subscription.isDisposed();
        disposeSubscription();
        if (wasSearching) {
            view.hideSearching();
        }
        setLanguage(new LanguageCode(languageCode));
    }

    private void onLanguageSelected(LanguageCode languageCode) {
        setLanguage(languageCode);
    }

    @Override
    public void onLanguageChanged(String languageCode) {
        // The activity calls this right after onViewReady. If the default-language callback has
        // already run, this replaces its value without refreshing the view.
        language = new LanguageCode(languageCode);
    }

    private void disposeSubscription() {
        // An already-disposed subscription is left in the field, so later isDisposed checks still
        // see it.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    private void hideAll() {
        view.hideAll();
    }

    private void showSearching() {
        view.showSearching();
    }
}
