/*
 * Loads the chest dashboard and runs the free-reward flow for the chest list screen. requestChests
 * shows the reward container if there is one, then replaces the shown chest with the free-reward
 * chest. Collecting cancels the pending free-chest notifications first. On success it reschedules
 * them for the bonus chest, shows the reward and the bonus chest, posts the null-inventory event
 * and tracks the opening. Errors from either call are only logged to Crashlytics, and Kotlin
 * lambdas reach Rx through FunctionConsumer.
 */
package com.drabenex.pictionary.ui.chest;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.ui.chest.ChestsContract.ChestsPresenter;
import com.drabenex.pictionary.ui.chest.ChestsContract.ChestsView;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public final class ChestsPresenterImpl implements ChestsPresenter {

    private final ChestsView view;
    /**
     * Collects the dashboard subscriptions made by requestChests.
     */
    private final CompositeDisposable disposables;
    private final ChestsRepository chestsInteractor;
    private final ChestNotificationScheduler chestNotificationScheduler;
    private final ChestsTracker chestsTracker;

    public ChestsPresenterImpl(final ChestsView view,
                               final ChestsRepository chestsInteractor,
                               ChestNotificationScheduler chestNotificationScheduler,
                               ChestsTracker chestsTracker) {

        this.view = view;
        this.disposables = new CompositeDisposable();
        this.chestsInteractor = chestsInteractor;
        this.chestNotificationScheduler = chestNotificationScheduler;
        this.chestsTracker = chestsTracker;
    }

    @Override
    public void requestChests() {
        // Each call adds a new subscription, so reloads and retries accumulate in the composite.
        disposables.add(chestsInteractor.getChests().subscribe(new FunctionConsumer<Chests>(msg -> {
            loadChests(msg);
            return Unit.INSTANCE;
        }), new FunctionConsumer<Throwable>(msg -> {
            onError(msg);
            return Unit.INSTANCE;
        })));
    }

    private void loadChests(Chests chests) {
        OptionalRewards rewardContainerBoard = chests.getRewardContainerBoard();
        // The board may be null after mapping; in that case only the free chest is shown.
        if (rewardContainerBoard != null) {
            view.showRewardContainer(rewardContainerBoard);
        }
        showNextChest(chests.getFreeReward());
    }

    private void showNextChest(Chest freeReward) {
        // A null free reward leaves the currently shown chest untouched. Otherwise the old chest
        // is cleared before the new one is shown.
        if (freeReward != null) {
            view.clearChest();
            view.showChest(freeReward);
        }
    }

    @Override
    public void reloadChests(Chest currentChest) {
        // The passed chest is ignored, and the whole dashboard is fetched again.
        requestChests();
    }

    @Override
    public void collectChest(Chest chest) {
        // Notifications are cancelled before the request and rescheduled only in onFreeReward, so
        // a failed collect leaves none scheduled.
        chestNotificationScheduler.cancelFreeChestNotifications();
        chestsInteractor.collectFreeReward().subscribe(new FunctionConsumer<RoundRewards>(msg -> {
            onFreeReward(msg);
            return Unit.INSTANCE;
        }), new FunctionConsumer<Throwable>(msg -> {
            onError(msg);
            return Unit.INSTANCE;
        }));
    }

    private void onFreeReward(RoundRewards reward) {
        // The bonus chest is both the basis for the new notifications and the next chest shown.
        chestNotificationScheduler.scheduleFreeChestNotifications(reward.getBonus());
        view.showFreeReward(reward);
        view.showChest(reward.getBonus());
        EventPoster.postNullInventory();
        chestsTracker.trackFreeRewardOpen();
    }

    @Override
    public void openChest(Chest chest) {
        if (chest != null) {
            // A null chest is ignored; otherwise the chest is marked opened and then shown again.
            chest.markOpened();
            view.showChest(chest);
        }
    }

    @Override
    public void onRetry() {
        // Refetches the dashboard and posts the same null-inventory event as a successful collect.
        requestChests();
        EventPoster.postNullInventory();
    }

    private void onError(Throwable error) {
        // Failures are only reported to Crashlytics; the view is never told.
        Crashlytics.logException(error);
    }
}
