/*
 * Asks the game service to accelerate a chest and, on success, rebuilds local slot state from the
 * returned reward board. The request carries the user id and the chest id. When it succeeds, the
 * slot cache is replaced and all chest-ready notifications are cancelled. A new notification is
 * then scheduled for the same chest if the new board still holds it.
 */
package com.drabenex.pictionary.chest.action;

import com.drabenex.pictionary.chestnotification.ChestNotificationScheduler;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class ChestAccelerator {

    private final WalletFacade userDataProvider;
    private final CardListHolder slotsCache;
    private final GameService gameService;
    private final ChestNotificationScheduler chestNotificationScheduler;

    public ChestAccelerator(WalletFacade userDataProvider,
                            CardListHolder slotsCache,
                            GameService gameService,
                            ChestNotificationScheduler chestNotificationScheduler) {

        this.userDataProvider = userDataProvider;
        this.slotsCache = slotsCache;
        this.gameService = gameService;
        this.chestNotificationScheduler = chestNotificationScheduler;
    }

    public final Single<ClaimRewardResponseDto> accelerateChest(final Chest chest) {
        // retry(2) resubscribes after a failure up to two more times, so the request can be sent
        // three times before the error reaches the subscriber.
        return gameService.accelerateChest(userDataProvider.getUserId(),
                new RewardContainerRequest(chest.getChestId()))
                .retry(2L)
                .doOnSuccess(new Consumer<ClaimRewardResponseDto>() {
                    @Override
                    public final void accept(ClaimRewardResponseDto it) {
                        ChestAccelerator.this.handleClaimedReward(it, chest);
                    }
                });
    }

    private void handleClaimedReward(final ClaimRewardResponseDto response, final Chest chest) {
        OptionalRewards rewards = response.getRewardBoard().toModel();
        slotsCache.setCards(rewards.getRewards());
        // Cancelling comes before the lookup, so when the chest is missing from the new board no
        // chest-ready notification remains scheduled.
        chestNotificationScheduler.cancelChestReadyNotifications();

        rewards.findByIdentifier(chest.getChestId()).ifPresent(new com.annimon.stream.function.Consumer() {
            @Override
            public void accept(Object o) {
                scheduleReadyNotification((Chest) o);
            }

            public final void scheduleReadyNotification(Chest acceleratedChest) {
                // The time comes from the chest found in the new board. The notification itself
                // is for the same chest.
                chestNotificationScheduler.scheduleChestReadyNotificationAt(acceleratedChest, acceleratedChest.getRemainingTime());
            }
        });
    }
}
