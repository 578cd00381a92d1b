package com.drabenex.pictionary.turnbasedguess.result;

import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessNavigator;
import com.drabenex.pictionary.turnbasedguess.TurnBasedGuessTracker;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the match, then reveals the players, the outcome (or that the opponent still has to play),
 * the word rows, the scores and the continue button; continue asks for an interstitial and closes.
 */
public class TurnBasedGuessResultPresenter implements TurnBasedGuessResultContract.Presenter {

    private final TurnBasedGuessResultContract.View view;
    private final long matchId;
    private final WalletFacade session;
    private final TurnBasedGuessNavigator navigator;
    private final TurnBasedGuessTracker tracker;
    private final ScoreProvider scoreProvider;
    private GameMatchDto match;
    private List<WordResult> results;
    private Disposable subscription;

    public TurnBasedGuessResultPresenter(TurnBasedGuessResultContract.View view, long matchId, String source,
                                         WalletFacade session, TurnBasedGuessNavigator navigator,
                                         TurnBasedGuessTracker tracker, ScoreProvider scoreProvider) {
        this.view = view;
        this.matchId = matchId;
        this.session = session;
        this.navigator = navigator;
        this.tracker = tracker;
        this.scoreProvider = scoreProvider;
    }

    @Override
    public void start() {
        view.hideAll();
        subscription = scoreProvider.getMatch(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMatchLoaded, e -> navigator.close());
    }

    private void onMatchLoaded(GameMatchDto match) {
        this.match = match;
        this.results = scoreProvider.getResults(match);
        view.showPlayers(session.getUserProfile(), match.getOpponent());
    }

    @Override
    public void onMyPlayerShown() {
        int mine = ScoreProvider.countCorrect(results, true);
        int theirs = ScoreProvider.countCorrect(results, false);
        if (!(match instanceof GameMatchHistoryDto)) {
            view.showWaitingForOpponent();
        } else if (mine > theirs) {
            tracker.trackWon();
            view.showWin();
        } else if (mine < theirs) {
            view.showLoss();
        } else {
            view.showTie();
        }
    }

    @Override
    public void onOpponentShown() {
        view.showResults(results);
    }

    @Override
    public void onResultsShown() {
        view.showFooterScores(ScoreProvider.countCorrect(results, true), ScoreProvider.countCorrect(results, false));
        view.showContinueButton();
    }

    /** The interstitial is asked for as the screen closes (it shows only where the configuration enables it). */
    @Override
    public void onContinueClicked() {
        view.showInterstitialAd();
        close();
    }

    @Override
    public void onAdShown() {
        // The screen closed when the ad was asked for.
    }

    @Override
    public void onAdFinished() {
        // The screen closed when the ad was asked for.
    }

    @Override
    public void onBackClicked() {
        close();
    }

    private void close() {
        if (subscription != null) {
            subscription.dispose();
        }
        navigator.close();
    }
}
