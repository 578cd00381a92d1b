/*
 * Drives the opponent-selection screen: it loads a default opponent list, runs debounced text
 * searches page by page, and starts a classic or random match once a language is chosen. A
 * SearchStrategy, rebuilt by the factory on each use, decides whether start-up loads opponents or
 * shows the no-friends state, and whether a chosen language creates a match or resets to the
 * alternate category screen. Requests run on the io scheduler and report on the main thread. List
 * and search requests are added to a CompositeDisposable that initialize() creates, so
 * initialize() must run before loadOpponents or any search. searchText, lastSearchText and cursor
 * together decide whether a response is shown and which page comes next.
 */
package com.drabenex.pictionary.fragment.select_friends;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.utils.Logger;
import com.drabenex.pictionary.data.UnknownPlayer;
import com.drabenex.pictionary.data.match.action.CreateClassicMatchUseCase;
import com.drabenex.pictionary.data.match.action.CreateRandomMatchUseCase;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.fragment.select_friends.strategy.SearchStrategy;
import com.drabenex.pictionary.fragment.select_friends.strategy.SearchStrategyFactory;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.mvp.Presenter;
import com.drabenex.pictionary.repository.opponents.CompositeOpponentsRepository;
import com.drabenex.pictionary.repository.opponents.source.LocalOpponentsRepository;
import com.drabenex.pictionary.repository.opponents.source.RemoteOpponentsRepository;
import com.drabenex.pictionary.service.search_friends.datasource.exception.RandomMatchNotAllowedException;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.new_game.AppInviteManager;
import com.facebook.FacebookException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendsPresenter extends Presenter<SearchFriendsActions> implements com.drabenex.pictionary.opponent.OpponentService {

    private static final String TAG = "SearchFriendsPresenter";

    /**
     * Current trimmed query; null or empty means no search is active, and going from a non-empty
     * value to an empty one re-applies the strategy.
     */
    private String searchText;
    private CompositeOpponentsRepository opponentsUseCase;
    private CompositeDisposable subscriptions;
    /**
     * Paging position sent with each search: 0 asks for the first page, and a positive value from
     * a response enables load-more and is sent with the next page request.
     */
    private int cursor;
    /**
     * When set, choosing a language creates a classic match against this user; when null, a random
     * match is requested instead.
     */
    private BasicUser selectedOpponent;
    /**
     * Query of the most recently started search; each response is checked against it, and against
     * searchText, before it is shown.
     */
    private String lastSearchText;
    /**
     * One-second debounce: every text change cancels it and texts of three or more characters
     * restart it, so a search runs only after a second without typing.
     */
    private CountDownTimer searchTimer;
    private boolean dismissOnBack;
    private final WalletFacade playerSession;
    private final AppInviteManager newGameController;
    private final AnalyticsTracker facebookSession;
    private final LanguageSettings gameSettings;
    private final SearchStrategyFactory strategyFactory;
    private final CreateClassicMatchUseCase matchRepository;
    private final CreateRandomMatchUseCase randomMatchRepository;
    private final ActivityNavigator matchNavigator;
    /**
     * Kept outside the composite so that onDestroy can dispose a pending random-match request on
     * its own.
     */
    private Disposable randomMatchSubscription;

    public SearchFriendsPresenter(SearchFriendsActions view, WalletFacade walletFacade, DaoSessionHolder holder,
                                  AppInviteManager newGameController, AnalyticsTracker facebookSession,
                                  LanguageSettings gameSettings, SearchStrategyFactory strategyFactory,
                                  CreateClassicMatchUseCase repository, CreateRandomMatchUseCase randomMatchRepository,
                                  ActivityNavigator matchNavigator) {
        super(view);
        this.playerSession = walletFacade;
        this.newGameController = newGameController;
        this.facebookSession = facebookSession;
        this.gameSettings = gameSettings;
        this.strategyFactory = strategyFactory;
        matchRepository = repository;
        this.randomMatchRepository = randomMatchRepository;
        this.matchNavigator = matchNavigator;
        cursor = 0;
        dismissOnBack = false;
        initOpponentsUseCase(holder);
        // Only onFinish does work: once the second has passed, it starts a search from the first
        // page.
        searchTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                refreshOpponents();
            }
        };
    }

    /**
     * The factory builds a new strategy on every call, so start-up, a cleared search and a
     * language choice each follow the factory's decision at that moment.
     */
    public SearchStrategy getStrategy() {
        return strategyFactory.create();
    }

    private void initOpponentsUseCase(DaoSessionHolder daoSessionHolder) {
        // Combines the local DAO-backed source with the remote one; the remote source receives
        // this presenter as its OpponentService.
        opponentsUseCase = new CompositeOpponentsRepository(
                createOpponentsDataSource(daoSessionHolder),
                createPresenterCallbacks());
    }

    private RemoteOpponentsRepository createPresenterCallbacks() {
        // The user id is read once, when the presenter is constructed.
        return new RemoteOpponentsRepository(playerSession.getUserId(), this, ServiceLocator.getGameService());
    }

    private LocalOpponentsRepository createOpponentsDataSource(DaoSessionHolder daoSessionHolder) {
        return new LocalOpponentsRepository(daoSessionHolder);
    }

    /**
     * Shows the default list for the selected language from page 0. Load-more is switched off and
     * nothing on this path switches it back on; doFinally hides the spinner whether the request
     * succeeds, fails or is disposed.
     */
    public void loadOpponents() {
        view.showLoading();
        cursor = 0;
        view.setLoadMoreEnabled(false);
        view.showInitialState();
        Single<OpponentsListDto> request = opponentsUseCase.get(gameSettings.getSelectedLanguage().name(), cursor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(HideLoadingAction.create(view));
        Disposable subscription = request
                .subscribe(dto -> {
                    // Errors go to ignoreError, so the list keeps whatever it showed before.
                    showOpponents(dto);
                }, this::ignoreError);

        subscriptions.add(subscription);
    }

    /**
     * Replaces the whole list: clears it, then copies the response into a new list with an
     * UnknownPlayer first, so for example 3 opponents become 4 rows with the placeholder at index
     * 0.
     */
    private void showOpponents(OpponentsListDto opponentsListDto) {
        view.clearOpponents();
        List<PlayerPopulable> opponents = new ArrayList<>();
        opponents.addAll(opponentsListDto.getOpponents());
        prependPlaceholder(opponents);
        view.setOpponents(opponents);
        view.notifyOpponentsChanged();
    }

    private List<PlayerPopulable> prependPlaceholder(List<PlayerPopulable> opponents) {
        // Mutates the given list in place; the returned list is the same object.
        opponents.add(0, new UnknownPlayer());
        return opponents;
    }

    /**
     * Shows match loading first; the random strategy then either opens a match screen or hides the
     * spinner on error, and the guest strategy hides it in resetMatchFlow.
     */
    public void startMatchWithLanguage(Language language) {
        view.showMatchLoading();
        getStrategy().executeWithLanguage(this, language);
    }

    public void onLanguageSelected(Language language) {
        // The analytics events are recorded as soon as the request starts, not when it succeeds.
        if (selectedOpponent != null) {
            createMatchWithOpponent(selectedOpponent, language);
            AnalyticsTracker.trackStrangerOpponentSearch();
        } else {
            createRandomMatch(language);
            AnalyticsTracker.trackRandomOpponentSearch();
        }
    }

    private void createMatchWithOpponent(BasicUser opponent, Language language) {
        // A new classic match is cast to GameMatchPickDto, so success always leads to category
        // selection; an error is logged and only hides the match spinner.
        matchRepository.createClassicMatchAsync(playerSession.getUserId(), opponent.getId(), language, new CreateClassicMatchUseCase.Callback() {
            @Override
            public void onSuccess(GameMatchDto gameMatch) {
                // Retrofit's callback can't be cancelled; a presenter destroyed meanwhile drops it.
                if (view == null) {
                    return;
                }
                openPickMatch((GameMatchPickDto) gameMatch);
            }

            @Override
            public void onError(final Exception ex) {
                Logger.error(TAG, "Exception creating match with opponent: " + ex.getMessage());
                if (view == null) {
                    return;
                }
                view.hideMatchLoading();
            }
        });
    }


    private void createRandomMatch(Language language) {
        // The request runs on the io scheduler, and its result or error is handled on the main
        // thread.
        randomMatchSubscription = randomMatchRepository.createRandomMatch(playerSession.getUserId(), language)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRandomMatchCreated, this::onRandomMatchError);
    }

    private void onRandomMatchCreated(GameMatchDto match) {
        // A match view of "CAN_GUESS" in any letter case, e.g. "can_guess", opens the guessing
        // screen; any other value opens category selection.
        if ("CAN_GUESS".equalsIgnoreCase(match.getMatchView()))
            openGuessMatch((GameMatchGuessDto) match);
        else
            openPickMatch((GameMatchPickDto) match);
    }

    /**
     * Logs every failure. If the view is still attached it hides the match spinner, and only
     * RandomMatchNotAllowedException also shows the not-allowed message.
     */
    private void onRandomMatchError(Throwable exception) {
        Logger.error(TAG, "Exception creating random match: " + exception.getMessage());
        if (view == null) {
            return;
        }
        view.hideMatchLoading();
        if (isNotAllowedError(exception)) {
            view.showNotAllowedMessage();
        }
    }

    private boolean isNotAllowedError(Throwable error) {
        return error instanceof RandomMatchNotAllowedException;
    }

    private void openGuessMatch(GameMatchGuessDto match) {
        // The current screen is closed before the next one opens.
        matchNavigator.close();
        matchNavigator.openGuessing(match);
    }

    private void openPickMatch(GameMatchPickDto match) {
        matchNavigator.close();
        matchNavigator.openCategorySelection(match);
    }

    public void onSearchTextChanged(String text) {
        updateSearchText(text);
        // These checks use the untrimmed text: "ab" only switches to the searching state, "abc"
        // also starts the one-second timer, and "" restores the initial state without searching.
        if (text.length() >= 3) {
            searchTimer.start();
        }
        if (text.length() == 0) {
            view.showInitialState();
        } else {
            view.showSearchingState();
        }
    }

    private void updateSearchText(String text) {
        // Cancelling here makes each keystroke restart the one-second wait, and stops a pending
        // timer from firing after a submit or a clear.
        searchTimer.cancel();
        String trimmedText = trimSearchText(text);
        // Clearing a non-empty query re-runs the strategy's start-up step; for example, going from
        // "bob" to "  " reloads the default list or shows no friends.
        if (!TextUtils.isEmpty(searchText) && TextUtils.isEmpty(trimmedText))
            applyStrategy();
        searchText = trimmedText;
    }

    private void refreshOpponents() {
        // Restarting from page 0 and clearing first keeps the new query's rows from being mixed
        // with the old ones.
        cursor = 0;
        view.clearOpponents();
        searchOpponents();
    }

    private void searchOpponents() {
        // Remembered so responses for an older query can be discarded.
        lastSearchText = searchText;
        final String requestText = searchText;
        Single<OpponentsListDto> request = opponentsUseCase.getExpired(searchText, cursor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoading());
        Disposable subscription = request
                .doFinally(RefreshViewAction.create(view))
                .subscribe(dto -> {
                    // Drops a response if a newer search has started since this one, e.g. results
                    // for "ann" that arrive after a search for "anna" began.
                    if (TextUtils.equals(requestText, lastSearchText)) {
                        onSearchResults(dto);
                    }
                }, this::ignoreSearchError);
        subscriptions.add(subscription);
    }

    private void onSearchResults(OpponentsListDto dto) {
        // Ignore results of a search whose text has changed since it was started
        if (!TextUtils.equals(lastSearchText, searchText)) {
            return;
        }
        // A first-page response, when cursor is still 0, clears the list; later pages are appended
        // below the existing rows.
        if (cursor <= 0) {
            view.clearOpponents();
        }
        // Example: a response with cursor 20 enables load-more, and the next onLoadMore asks for
        // page 20; a response with cursor 0 disables load-more.
        cursor = dto.getCursor();
        view.setLoadMoreEnabled(cursor > 0);
        List<PlayerPopulable> opponents = new ArrayList<>();
        opponents.addAll(dto.getOpponents());
        // Each appended page also begins with its own placeholder row.
        prependPlaceholder(opponents);
        view.appendOpponents(opponents);
        view.notifyOpponentsChanged();
        view.hideLoading();
    }

    public void onLoadMore() {
        // Continues the current searchText from the cursor stored by the last response.
        searchOpponents();
    }

    public void onViewDestroyed() {
        // Passing null cancels the timer and sets searchText to null; if a query was active, the
        // strategy's start-up step runs again. The chosen opponent is dropped too.
        view.clearSearchText();
        updateSearchText(null);
        clearSelectedOpponent();
    }

    /**
     * Submitting skips both the three-character minimum and the one-second wait, so any non-blank
     * text is searched at once; blank or null text is ignored.
     */
    public void onSearchSubmitted(String text) {
        String trimmedText = trimSearchText(text);
        if (TextUtils.isEmpty(trimmedText)) {
            return;
        }
        updateSearchText(trimmedText);
        refreshOpponents();
    }

    private String trimSearchText(String text) {
        // null and "" come back unchanged and other text is trimmed, so "  " becomes "".
        return !TextUtils.isEmpty(text) ? text.trim() : text;
    }

    public void setDismissOnBack(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    @Override
    public boolean onBackPressed() {
        if (dismissOnBack) {
            view.clearSearchFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps a pending search from starting after destruction; the
        // composite is disposed separately, in disposeSubscriptions.
        searchTimer.cancel();
        if (randomMatchSubscription != null) {
            randomMatchSubscription.dispose();
        }
        super.onDestroy();
    }

    public void setSelectedOpponent(BasicUser selectedOpponent) {
        this.selectedOpponent = selectedOpponent;
    }

    public void clearSelectedOpponent() {
        this.selectedOpponent = null;
    }

    public void onFacebookLoginRequested() {
        // Records the invite request, then shares an app invite; only a successful share is
        // tracked again, and errors and cancellations are ignored.
        facebookSession.trackNewGameInviteFriends();
        newGameController.shareAppInvite(new AppInviteManager.AppInviteListener() {
            @Override
            public void onInviteShared() {
                facebookSession.trackNewGameFriendsInvited();
            }

            @Override
            public void onInviteError(FacebookException error) {

            }

            @Override
            public void onInviteCancelled() {

            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the invite manager unfiltered.
        newGameController.handleActivityResult(requestCode, resultCode, data);
    }

    public void showNoFriends() {
        // Called by FacebookSearchStrategy at start-up.
        view.showNoFriends();
    }

    /**
     * Called by FacebookSearchStrategy instead of creating a match: it hides the spinner shown by
     * startMatchWithLanguage, then opens the alternate category selection.
     */
    public void resetMatchFlow() {
        view.hideMatchLoading();
        matchNavigator.openAlternateCategorySelection();
    }

    public void disposeSubscriptions() {
        // A disposed CompositeDisposable disposes anything added to it later, so initialize() must
        // run again before new list or search requests can deliver results; the null check covers
        // calls made before initialize().
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    public void initialize() {
        // The composite must exist before applyStrategy, because the random strategy's start-up
        // calls loadOpponents, which adds to it.
        subscriptions = new CompositeDisposable();
        applyStrategy();
    }

    private void applyStrategy() {
        getStrategy().onResult(this);
    }

    /**
     * Errors are dropped; doFinally in loadOpponents still hides the spinner.
     */
    private void ignoreError(Throwable throwable) {
    }

    /**
     * Errors are dropped; doFinally in searchOpponents still calls finishLoading.
     */
    private void ignoreSearchError(Throwable throwable) {
    }

}
