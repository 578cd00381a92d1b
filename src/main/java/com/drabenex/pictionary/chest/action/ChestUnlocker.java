/*
 * Unlocks a reward container on the server and applies the resulting slot board locally. The
 * response is mapped to OptionalRewards, and the slot cache is replaced. An event carrying the
 * reward id is posted, the collection is tracked with the given tier, and a ready notification is
 * scheduled for the unlocked chest. The returned Completable drops the board and signals only
 * completion or error.
 */
package com.drabenex.pictionary.chest.action;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.events2.EventPoster;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ChestUnlocker {
    private final GameService gameService;
    private final WalletFacade userDataProvider;
    private final CardListHolder slotsCache;
    private final AnalyticsTracker tracker;
    private final ChestNotificationScheduler notificationScheduler;

    public ChestUnlocker(GameService gameService, WalletFacade userDataProvider, CardListHolder slotsCache, AnalyticsTracker tracker, ChestNotificationScheduler notificationScheduler) {

        this.gameService = gameService;
        this.userDataProvider = userDataProvider;
        this.slotsCache = slotsCache;
        this.tracker = tracker;
        this.notificationScheduler = notificationScheduler;
    }

    /**
     * tier is only passed through to analytics.
     */
    public final Completable unlockReward(final String rewardId, final String tier) {
        return gameService.unlockReward(userDataProvider.getUserId(), new RewardContainerRequest(rewardId))
                .map(UnlockResponseMapper.INSTANCE)
                .doOnSuccess(new Consumer<OptionalRewards>() {
                    @Override
                    public final void accept(OptionalRewards it) {
                        ChestUnlocker chestUnlocker = ChestUnlocker.this;
                        chestUnlocker.processUnlockedBoard(it, rewardId, tier);
                    }
                })
                .toCompletable();
    }

    /**
     * The cache update, event and tracking happen before the chest lookup, so they stay in effect
     * even when the lookup throws; RxJava then routes that exception to the Completable's error.
     */
    private void processUnlockedBoard(OptionalRewards slotsBoard, String rewardId, String tier) {
        slotsCache.setCards(slotsBoard.getRewards());

        EventPoster.postMessage(rewardId);
        tracker.trackChestCollected(tier);
        Chest chest = findChestById(rewardId, slotsBoard.getRewards());
        notificationScheduler.scheduleChestReadyNotificationAt(chest, chest.getRemainingTime());
    }

    /**
     * Skips empty slots and matches the id exactly, case included, unlike Chest.equals; with no
     * match it throws NoSuchElementException.
     */
    private Chest findChestById(String rewardId, List<? extends OptionalRewardCurrency> rewards) {
        for (OptionalRewardCurrency slot : rewards) {
            if (!slot.isEmpty()) {
                Chest chest = slot.getCurrency();
                if (Objects.equals(chest != null ? chest.getChestId() : null, rewardId)) {
                    return chest;
                }
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
