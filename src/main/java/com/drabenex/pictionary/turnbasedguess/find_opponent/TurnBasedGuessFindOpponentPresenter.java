package com.drabenex.pictionary.turnbasedguess.find_opponent;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.turnbasedguess.CreateMatchAction;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessNavigator;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates a match against a random opponent when asked, shows the opponent found, then opens the
 * match and closes the search.
 */
public class TurnBasedGuessFindOpponentPresenter implements TurnBasedGuessFindOpponentContract.Presenter {

    private static final String SOURCE = "find_opponent";

    private final TurnBasedGuessFindOpponentContract.View view;
    private final CreateMatchAction createMatchAction;
    private final WalletFacade session;
    private final ResourceProvider resources;
    private final TurnBasedGuessNavigator navigator;
    private final TurnBasedGuessTracker tracker;
    private Disposable subscription;

    public TurnBasedGuessFindOpponentPresenter(TurnBasedGuessFindOpponentContract.View view, CreateMatchAction createMatchAction,
                                               WalletFacade session, ResourceProvider resources,
                                               TurnBasedGuessNavigator navigator, TurnBasedGuessTracker tracker) {
        this.view = view;
        this.createMatchAction = createMatchAction;
        this.session = session;
        this.resources = resources;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public void onViewReady() {
        view.setPlayers(session.getUserProfile());
    }

    @Override
    public void onViewStarted() {
        view.hidePlayers();
    }

    @Override
    public void onViewDestroyed() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onBackClicked() {
        navigator.close();
    }

    @Override
    public void onFindOpponentClicked() {
        view.showSearching();
        subscription = createMatchAction.execute(session.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMatchCreated, this::onError);
    }

    private void onMatchCreated(GameMatchDto match) {
        view.hideSearching();
        view.animateMatchFound(match.getOpponent(), match.getMatchId());
    }

    private void onError(Throwable error) {
        view.hideSearching();
        view.showError(resources.getString(R.string.unknown_error));
    }

    @Override
    public void onMatchFoundAnimationCancelled() {
        view.hidePlayers();
    }

    @Override
    public void onMatchFoundAnimationEnded(long matchId) {
        tracker.trackPlayNow();
        navigator.openGuess(matchId, SOURCE);
        navigator.close();
    }
}
