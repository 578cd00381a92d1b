/*
 * Reads one MatchResult, given at construction and only read here, and turns the screen's
 * callbacks into view calls. The order is start, the first shield, the second shield, then
 * onScoresAnimated, and continue, back and reward dismissal all end in finishResult. The tracker
 * hears which outcome was shown, and it is reset when the ad fails.
 */
package com.drabenex.pictionary.ui.speedguess.result;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.game.listener.GameEventListener;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.game.results.RoundResult;
import com.drabenex.pictionary.game.results.StepResult;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.speedguess.view.PlayerAdapter;

import java.util.List;

/**
 * Drives the speed-guess result screen. It shows the players on start, the outcome when the first
 * shield covers, the step scores when the second does, and then the closing sequence.
 */
public class SpeedGuessResultPresenter implements SpeedGuessResultContract.ResultPresenter {

    private final SpeedGuessResultContract.ResultView view;
    private final WalletFacade session;
    private final ActivityNavigator navigator;
    private final GameEventListener tracker;
    private final MatchResult result;

    public SpeedGuessResultPresenter(SpeedGuessResultContract.ResultView view, MatchResult result,
                                     WalletFacade session, ActivityNavigator navigator, GameEventListener tracker) {
        this.view = view;
        this.result = result;
        this.session = session;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public void start() {
        // Result views are hidden first so no part of the outcome shows before onFirstShieldCovers
        // reveals it.
        hideResultViews();
        view.showPlayers(session.getUserProfile(), new PlayerAdapter(result.getOpponent()));
    }

    private void hideResultViews() {
        view.hideResultViews();
    }

    @Override
    public void onFirstShieldCovers() {
        animateOutcome();
    }

    /**
     * Exactly one view branch and one tracker call run: a win goes to onResultReady, a loss to
     * onResultCancelled, and any other state is shown as a tie and reported through onResultShown.
     */
    private void animateOutcome() {
        if (result.isWon()) {
            tracker.onResultReady(result);
            view.showWinResult();
        } else if (result.isLost()) {
            tracker.onResultCancelled(result);
            view.showLostResult();
        } else {
            tracker.onResultShown(result);
            view.showTieResult();
        }

        // This check is separate from the branch above: whenever the win and loss counts match,
        // for example 2 and 2, the footer gets the two totals, whatever isWon or isLost returned.
        if (result.getWinCount() == result.getLossCount()) {
            view.updateFooter(result.getWinTotal(), result.getLossTotal());
        }
    }

    @Override
    public void onSecondShieldCovers() {
        view.showScores(toPrizeItems(result.getRoundResults()));
        view.showFooter(result.getWinCount(), result.getLossCount());
    }

    @Override
    public void onScoresAnimated() {
        view.showContinueButton();
    }

    /**
     * Joins every round's step results into one list in round order, so rounds with 2 and 3 steps
     * give 5 items, and no rounds give an empty list.
     */
    private List<StepResult> toPrizeItems(List<RoundResult> roundResults) {
        return Stream.of(roundResults)
                .flatMap(roundResult -> Stream.of(roundResult.getStepResults()))
                .toList();
    }

    @Override
    public void onBackPressed() {
        finishResult();
    }

    @Override
    public void onContinueClicked() {
        // Only a win opens a reward dialog, and the screen then ends through onRewardDismissed;
        // any other result ends at once through finishResult.
        if (result.isWon()) {
            view.showRewardDialog(result.getResult().getChestReward(), result.getResult().getCoinReward());
        } else {
            finishResult();
        }
    }

    @Override
    public void onRewardDismissed() {
        finishResult();
    }

    /**
     * The bonus roulette is opened and the ad shown before close is called.
     */
    private void finishResult() {
        navigator.openBonusRoulette();
        view.showAd();
        navigator.close();
    }

    @Override
    public void onAdFailed() {
        tracker.onReset();
    }

    @Override
    public void onAdClosed() {
    }
}
