/*
 * Manages chest notifications as the app moves between foreground and background. Coming to the
 * foreground cancels the unlocking reminders. Going to the background reads the configuration.
 * With auto-advance enabled, it schedules ready reminders for the first opened chest. Otherwise it
 * schedules unlocking reminders, but only when the stored cards hold a basic chest and no premium
 * one. Both background paths skip empty card slots.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.cardlist.CardListHolder;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.reward2.OptionalRewardCurrency;
import com.drabenex.pictionary.lifecycle.ForegroundStateCallback;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public class ChestUnlockTask extends ForegroundStateCallback {
    private final ChestNotificationScheduler scheduler;
    private final CardListHolder chestRepository;
    private final FindConfigurationInteractor notificationSettings;

    public ChestUnlockTask(ChestNotificationScheduler scheduler, CardListHolder chestRepository, FindConfigurationInteractor notificationSettings) {
        this.scheduler = scheduler;
        this.chestRepository = chestRepository;
        this.notificationSettings = notificationSettings;
    }

    @Override
    protected void onAppVisible() {
        isInBackground();
    }

    @Override
    protected void onAppBackground() {
        isFirstStart();
    }

    private void isInBackground() {
        scheduler.cancelUnlockingChestNotifications();
    }

    private void isFirstStart() {
        if (notificationSettings.findConfiguration().isAutoAdvanceChestEnabled()) {
            scheduleFirstChestReady();
        } else {
            scheduleUnlockingChestIfNeeded();
        }
    }

    private void scheduleFirstChestReady() {
        // Only opened chests count, and sorting by chest id makes the lowest id the one chosen.
        List<Chest> chestToOpen = Stream.of(chestRepository.getCards())
                .filterNot(OptionalRewardCurrency::isEmpty)
                .map(OptionalRewardCurrency::getCurrency)
                .filter(Chest::isOpened)
                .sorted((one, other) -> one.getChestId().compareTo(other.getChestId()))
                .toList();

        // timeToOpen starts at 0, so the pair holds only the chosen chest's remaining time. With
        // no opened chest the list stays empty and nothing is scheduled.
        long timeToOpen = 0L;
        List<Pair<Chest, Long>> readyTimes = new ArrayList<>();

        if (!chestToOpen.isEmpty()) {
            Chest chest = chestToOpen.get(0);
            timeToOpen += chest.getRemainingTime();
            readyTimes.add(new Pair<>(chest, timeToOpen));
        }
        scheduler.scheduleChestReadyNotifications(readyTimes);
    }

    private void scheduleUnlockingChestIfNeeded() {
        // [0]: any basic chest found, [1]: any premium chest found
        final boolean[] chests = new boolean[2];
        Stream.of(chestRepository.getCards())
                .filterNot(OptionalRewardCurrency::isEmpty)
                .map(OptionalRewardCurrency::getCurrency)
                .forEach(chest -> {
                    chests[0] |= chest.isBasic();
                    chests[1] |= chest.isPremium();
                });

        if (shouldScheduleUnlocking(chests)) {
            scheduler.scheduleUnlockingChestNotifications();
        }
    }

    /**
     * True only when a basic chest was seen and no premium chest was: {true,false} schedules,
     * while {true,true} and {false,false} do not.
     */
    private boolean shouldScheduleUnlocking(boolean[] chests) {
        boolean containsPremium = !chests[1];
        boolean containsBasic = chests[0];
        return containsPremium && containsBasic;
    }
}
