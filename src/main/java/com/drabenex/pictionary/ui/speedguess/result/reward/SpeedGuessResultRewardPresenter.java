/*
 * Shows a won chest and coin reward, then collects the chest's contents and shows them as prizes.
 * start pushes the mapped reward, hides the coins view and subtitle, and subscribes to
 * collectReward for the chest's reward id. On success, the round's coins are added to the first
 * coins prize before the list reaches showPrizes, and errors are sent to Crashlytics. stop
 * disposes the subscription.
 */
package com.drabenex.pictionary.ui.speedguess.result.reward;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.ui.turnbased.guess.RewardCollector;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class SpeedGuessResultRewardPresenter implements SpeedGuessResultContract.Presenter {
    private final SpeedGuessResultContract.View2 view;
    private final RewardCollector instantOpenChestInteractor;
    private final ChestReward chestReward;
    private final RewardCount coinReward;
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;


    public SpeedGuessResultRewardPresenter(SpeedGuessResultContract.View2 view, ChestReward chestReward, RewardCount coinReward, RewardCollector instantOpenChestInteractor) {
        this.view = view;
        this.chestReward = chestReward;
        this.coinReward = coinReward;
        this.instantOpenChestInteractor = instantOpenChestInteractor;
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void start() {
        this.view.showReward(this.mapRoundReward(this.chestReward, this.coinReward));
        this.view.removeTitle();
        this.view.setFullScreen();
        // The anonymous consumers pass results and errors to the static forward methods, which
        // call the private handlers.
        io.reactivex.disposables.Disposable disposable = this.instantOpenChestInteractor.collectReward(this.chestReward.getRewardId()).subscribe((Consumer) (new Consumer<List<? extends Reward>>() {
            @Override
            public final void accept(List<? extends Reward> it) {
                SpeedGuessResultRewardPresenter.forwardRewards(SpeedGuessResultRewardPresenter.this, it);
            }
        }), (Consumer) (new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                SpeedGuessResultRewardPresenter.forwardError(SpeedGuessResultRewardPresenter.this, it);
            }
        }));
        // The subscription is tracked so stop can cancel the request. A disposed
        // CompositeDisposable disposes anything added later, so calling start again after stop
        // delivers nothing.
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onContinueClicked() {
        this.view.closeDialog();
    }

    private final RoundReward mapRoundReward(ChestReward chestReward, RewardCount coinReward) {
        return new RoundRewardMapper().toRoundRewardFromStatus(chestReward, coinReward);
    }

    private final void showRewards(List<? extends Reward> rewards) {
        // The coins are added before showPrizes, so the view sees the combined amount.
        this.applyCoinReward(rewards);
        this.view.showPrizes(rewards);
    }

    // Adds the round's coins to the first coins prize, if there is one.
    private final void applyCoinReward(List<? extends Reward> rewards) {
        // Linear search: found becomes the first reward whose isCoins is true, or null once the
        // iterator runs out, which includes an empty list.
        Iterator iterator = ((Iterable) rewards).iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (!((Reward) candidate).isCoins()) {
                    continue;
                }

                found = candidate;
                break;
            }

            found = null;
            break;
        }

        Reward coinsReward = (Reward) found;
        // The reward object is changed in place: a coins prize of 50 with a round count of 20
        // becomes 70. With no coins prize, the round's coins are added nowhere.
        if (coinsReward != null) {
            int currentAmount = coinsReward.getAmount();
            int roundCoins = this.coinReward.getCount();
            coinsReward.setAmount(currentAmount + roundCoins);
        }

    }

    private final void logError(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void stop() {
        this.compositeDisposable.dispose();
    }

    /**
     * Static entry points for the anonymous consumers; the raw List is passed on unchecked.
     */
    public static final void forwardRewards(SpeedGuessResultRewardPresenter presenter, List rewards) {
        presenter.showRewards(rewards);
    }

    public static final void forwardError(SpeedGuessResultRewardPresenter presenter, Throwable throwable) {
        presenter.logError(throwable);
    }
}
