/*
 * Drives the view of a turn-based guessing result dialog. handleResult, onStart and onStop each
 * ask the StrategyFactory for a new ResultStrategy and hand themselves to it, and the strategy
 * calls back into setResult, onShown or onResume, and onDestroy. setResult stores the result type
 * and reward that showPrizes and the subtitle choice read later, so it has to run before
 * showPrizes. Every visible change goes through the view held by the Presenter base class.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result;

import android.app.Activity;
import android.content.Context;

import com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy.ResultStrategy;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy.StrategyFactory;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.mvp.Presenter;

public class GuessingResultPresenter extends Presenter<GuessingResultContract.ResultViewActions> {

    /**
     * Stored by setResult and passed as is to the view by showPrizes, so it may be null there.
     */
    private RoundReward roundReward;
    private io.reactivex.disposables.Disposable subscription;
    private final StrategyFactory strategyFactory;
    private GuessingResultDialogFragment.ResultType result;

    public GuessingResultPresenter(GuessingResultContract.ResultViewActions view, Context context, StrategyFactory strategyFactory) {
        super(view, context);
        this.strategyFactory = strategyFactory;
    }

    /**
     * Builds a new strategy on every call, so the choice follows isGuest at that moment
     * and may differ between onStart and onStop.
     */
    private ResultStrategy getStrategy() {
        return strategyFactory.createStrategy();
    }

    public void onContinueClicked() {
        view.openReport();
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Only request code 4231 returning RESULT_OK hides the report button; other codes and
        // cancelled results change nothing.
        if (requestCode == 4231 && resultCode == Activity.RESULT_OK) {
            view.hideReportButton();
        }
    }

    /**
     * Example: a win with a chest and no coins skips the both and neither branches and shows the
     * chest subtitle; a win with coins only falls through to the coins subtitle.
     */
    private void showPrizeSubtitle(boolean hasChest, boolean hasCoins) {
        // Prize subtitles appear only on a win. A loss or tie shows the word whatever the reward holds.
        if (result != GuessingResultDialogFragment.ResultType.WON) {
            view.showWordWasSubtitle();
        } else if (hasChest && hasCoins) {
            view.showChestAndCoinsSubtitle();
        } else if (!hasChest && !hasCoins) {
            view.showNoPrizeSubtitle();
        } else if (hasChest) {
            view.showChestSubtitle();
        } else {
            view.showCoinsSubtitle();
        }
    }

    public void handleResult(GuessingResultDialogFragment.ResultType result, RoundReward reward) {
        getStrategy().onResult(this, result, reward);
    }

    public void setResult(GuessingResultDialogFragment.ResultType result, RoundReward reward) {
        roundReward = reward;
        this.result = result;
        // Switching on a null result throws NullPointerException, so result must be non-null here
        // and in showPrizes.
        switch (result) {
            case WON:
                view.showWonTitle();
                break;
            case LOST:
                view.showLostTitle();
                break;
            case TIED:
                view.showTiedTitle();
                break;
            default:
                break;
        }

        // With no reward only the title changes; chest, coins and subtitle keep whatever the view
        // showed before.
        if (reward == null) return;

        if (reward.hasChest()) {
            view.showChest(reward.getChestTier());
        } else {
            view.hideChest();
        }

        if (reward.hasCoins()) {
            view.showEarnedCoins(reward.getEarnedCoins());
        } else {
            view.hideEarnedCoins();
        }

        showPrizeSubtitle(reward.hasChest(), reward.hasCoins());
    }

    public void showPrizes() {
        switch (result) {
            case WON:
                view.showWonPrizes(roundReward);
                break;
            case LOST:
                view.showLostPrizes(roundReward);
                break;
            case TIED:
                view.showTiedPrizes(roundReward);
                break;
            default:
                break;
        }
    }

    public void onStart() {
        getStrategy().onStart(this);
    }

    public void onResume() {
        dismissDialog();
    }

    /**
     * This is the start step of FullResultStrategy; SimpleResultStrategy starts through onResume,
     * which only dismisses.
     */
    public void onShown() {
        view.openBonusRoulette();
        view.showInterstitial();
        dismissDialog();
    }

    private void dismissDialog() {
        view.dismissDialog();
    }

    public void dispose() {
        // Nulling after dispose makes repeated calls do nothing.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    public void onStop() {
        getStrategy().onStop(this);
    }

    public void onDestroy() {
        if(view != null) {
            view.showContinueButton();
        }
    }
}
