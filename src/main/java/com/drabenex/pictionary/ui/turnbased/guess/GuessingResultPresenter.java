/*
 * Decides what the guessing result dialog shows and drives the prize claim. showResult stores the
 * outcome and rewards and pushes the title, chest and subtitle state to the view.
 * showRewardAnimation plays the animation that matches the outcome. onContinueClicked requests the
 * prizes from RewardCollector on the first click and dismisses on the next. Loaded prizes get the
 * round's earned coins added to the first coins reward before the view shows them. Errors are sent
 * to Crashlytics and close the dialog.
 */
package com.drabenex.pictionary.ui.turnbased.guess;

import com.drabenex.pictionary.fragment.guessing.GuessingContract;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.ui.turnbased.guess.GuessingResultDialogFragmentV2.Outcome;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class GuessingResultPresenter {

    private final GuessingContract.GuessingResultView view;
    private final RewardCollector rewardCollector;
    /**
     * Holds every prize request so unsubscribe can cancel them together.
     */
    private final CompositeDisposable subscriptions;
    private Disposable subscription;

    /**
     * Becomes true after the first continue click, even if the request later fails. From then on,
     * clicks dismiss.
     */
    private boolean claimRequested;
    private Outcome result;
    private RoundReward rewards;

    public GuessingResultPresenter(GuessingContract.GuessingResultView view, RewardCollector rewardCollector) {
        this.view = view;
        this.rewardCollector = rewardCollector;
        this.subscriptions = new CompositeDisposable();
    }

    public void openReport() {
        this.view.openReport();
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // 4231 is the request code used when opening the report screen
        if (requestCode == 4231 &&
                resultCode == Activity.RESULT_OK) {
            this.view.hideReportView();
        }
    }

    /**
     * Both arguments must be non-null: a switch on a null enum throws NullPointerException, and
     * rewards is read just after.
     */
    public final void showResult(Outcome result, RoundReward rewards) {
        this.rewards = rewards;
        this.result = result;
        switch (result) {
            case WON:
                if (view != null) {
                    view.showWonState();
                }
                break;
            case LOST:
                if (view != null) {
                    view.showLostState();
                }
                break;
        }

        if (rewards.hasChest()) {
            if (view != null) {
                view.showChest(rewards.getChestTier());
            }
        } else {
            if (view != null) {
                view.showNoChest();
            }
        }
        // The big coins container is hidden whatever the rewards are.
        if (view != null) {
            view.hideBigCoins();
        }
        showSubtitle(rewards.hasChest(), rewards.hasCoins());
    }

    /**
     * A loss always shows "the word was". A win hides the subtitle for both rewards, for no
     * rewards or for a chest only. Only coins without a chest show the coins subtitle. For
     * example, won with hasChest false and hasCoins true calls showCoinsPrizeSubtitle.
     */
    private void showSubtitle(boolean hasChest, boolean hasCoins) {
        if (result != Outcome.WON) {
            if (view != null) {
                view.showWordWasSubtitle();
            }
        } else {
            if (hasChest && hasCoins) {
                if (view != null) {
                    view.hideSubtitleForBothRewards();
                }
            } else if (!hasChest && !hasCoins) {
                if (view != null) {
                    view.hideSubtitleForNoRewards();
                }
            } else if (hasChest) {
                if (view != null) {
                    view.hideSubtitleForChestOnly();
                }
            } else {
                if (view != null) {
                    view.showCoinsPrizeSubtitle();
                }
            }
        }
    }

    public void showRewardAnimation() {
        // This does nothing until showResult has stored an outcome, and the fragment calls
        // showResult in onCreateView before onResume.
        if (result != null) {
            switch (result) {
                case WON:
                    if (view != null) {
                        view.showWonReward(rewards);
                    }
                    break;
                case LOST:
                    if (view != null) {
                        view.showLostReward(rewards);
                    }
                    break;
            }
        }
    }

    public void onContinueClicked() {
        // The first click starts the claim and changes the button text. Later clicks close the
        // dialog.
        if (!claimRequested) {
            requestPrizes();
            if (view != null) {
                view.showContinueText();
            }
            claimRequested = true;
        } else {
            dismiss();
        }
    }

    public void requestPrizes() {
        // When rewards is null, the id sent is the text "null".
        Disposable disposable = rewardCollector.collectReward(String.valueOf(rewards != null ? rewards.getRewardId() : null))
                .subscribe(this::onPrizesLoaded, this::onError);
        subscriptions.add(disposable);
    }

    private void onError(Throwable throwable) {
        Crashlytics.logException(throwable);
        // A failed claim closes the dialog instead of showing prizes.
        dismiss();
    }

    private void onPrizesLoaded(List<? extends Reward> prizes) {
        // Coins are merged before showPrizes, so the list shows the combined amount.
        addEarnedCoins(prizes);
        if (view != null) {
            view.showPrizes(prizes);
        }
    }

    /**
     * Only the first coins reward is changed, in place. For example, a coins reward of 50 with 20
     * earned coins becomes 70. If no prize is coins, the earned coins are not added anywhere.
     */
    private void addEarnedCoins(List<? extends Reward> prizes) {
        Reward coinsPrize = null;
        for (Reward reward : prizes) {
            if (reward.isCoins()) {
                coinsPrize = reward;
                break;
            }
        }
        if (coinsPrize != null && rewards != null) {
            int earnedCoins = rewards.getEarnedCoins();
            coinsPrize.setAmount(coinsPrize.getAmount() + earnedCoins);
        }
    }

    private void dismiss() {
        if (view != null) {
            view.dismissDialog();
        }
    }

    public void unsubscribe() {
        // clear disposes every request added so far but leaves the container usable for new ones.
        subscriptions.clear();
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Called from the fragment's reward animation completion listener, after either the won or the
     * lost animation ends.
     */
    public void onRewardAnimationEnd() {
        showContinueAnimation();
    }

    private void showContinueAnimation() {
        if (view != null) {
            view.animateContinueButton();
        }
    }
}
