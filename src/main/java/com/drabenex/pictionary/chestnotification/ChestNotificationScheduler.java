/*
 * Builds and cancels three chains of notifications about chests: unlocking reminders, free-chest
 * reminders and chest-ready reminders. Each schedule method turns a chest or a time into a list of
 * three ScheduledNotification objects, each holding a channel name, a resolved message, a time
 * value and an id. It streams these into a Consumer that hands each one to the
 * NotificationScheduler. The cancel methods stream matching ids into cancel Consumers, so the ids
 * here must stay in step with those in the builder methods.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chest.Chest;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.notification.scheduler.ScheduledNotification;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.google.common.collect.Lists;

import kotlin.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChestNotificationScheduler {
    /**
     * Time value of the first unlocking reminder; the other two sit one day (86,400,000 ms) and
     * two days (172,800,000 ms) out.
     */
    private static final long UNLOCKING_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(6);
    private static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    private static final long TWO_DAYS_MILLIS = TimeUnit.HOURS.toMillis(48);

    private final NotificationScheduler notificationCenter;
    private final ResourceProvider stringResolver;

    public ChestNotificationScheduler(NotificationScheduler notificationCenter, ResourceProvider stringResolver) {
        this.notificationCenter = notificationCenter;
        this.stringResolver = stringResolver;
    }

    public void scheduleUnlockingChestNotifications() {
        Stream.of(unlockingChestNotifications())
                .forEach(ScheduleUnlockingChestAction.of(notificationCenter));
    }

    /**
     * These ids match the three built in unlockingChestNotifications, so all of that chain is
     * removed.
     */
    public void cancelUnlockingChestNotifications() {
        Stream.of(
                1000,
                1002,
                1003
        ).forEach(CancelUnlockingChestAction.of(notificationCenter));
    }

    public void scheduleFreeChestNotifications(Chest chest) {
        Stream.of(freeChestNotifications(chest))
                .forEach(ScheduleFreeChestAction.of(notificationCenter));
    }

    /**
     * Same ids as freeChestNotifications uses.
     */
    public void cancelFreeChestNotifications() {
        Stream.of(
                3001,
                3003,
                3004
        ).forEach(CancelFreeChestAction.of(notificationCenter));
    }

    /**
     * Always uses index 0, so the ids are 2000, 2100 and 2200, the ones
     * cancelChestReadyNotifications removes.
     */
    public void scheduleChestReadyNotificationAt(Chest chest, long readyDateMillis) {
        Stream.of(chestReadyNotificationsAt(chest, readyDateMillis))
                .forEach(ScheduleChestReadyAction.of(notificationCenter));
    }

    /**
     * mapIndexed starts at 0 and steps by 1, so the chest at position idx gets ids 2000+idx,
     * 2100+idx and 2200+idx. flatMap joins the per-chest lists into one stream of notifications.
     * An empty list schedules nothing.
     */
    public void scheduleChestReadyNotifications(List<Pair<Chest, Long>> readyTimes) {
        Stream.of(readyTimes)
                .mapIndexed(0, 1, (idx, pair1) -> chestReadyNotifications(idx, pair1.component1(), pair1.component2()))
                .flatMap(Stream::of)
                .forEach(ScheduleChestReadyListAction.of(notificationCenter));
    }

    /**
     * Wrapping each id in a one-element list and flattening it back leaves the same three ids,
     * each passed once to the cancel action.
     */
    public void cancelChestReadyNotifications() {
        // The ids of the first chest's notifications (index 0), the only chest that is given them.
        Stream.of(2000, 2100, 2200)
                .map(id -> Lists.newArrayList(new Integer[]{id}))
                .flatMap(Stream::of)
                .forEach(CancelChestReadyAction.of(notificationCenter));
    }

    /**
     * Fixed ids let the cancel method remove these without keeping the objects.
     */
    private List<ScheduledNotification> unlockingChestNotifications() {
        return Arrays.asList(
                new ScheduledNotification(
                        "not_unlocking_chest",
                        stringResolver.getString(R.string.noti_chest_unlock_1),
                        UNLOCKING_DELAY_MILLIS,
                        1000
                ),
                new ScheduledNotification(
                        "not_unlocking_chest",
                        stringResolver.getString(R.string.noti_chest_unlock_3),
                        DAY_MILLIS,
                        1002
                ),
                new ScheduledNotification(
                        "not_unlocking_chest",
                        stringResolver.getString(R.string.noti_chest_unlock_4),
                        TWO_DAYS_MILLIS,
                        1003
                )
        );
    }

    /**
     * Chains from the chest's remaining time; e.g. with 5,000 ms left the three time values are
     * 5,000, 86,405,000 and 172,805,000.
     */
    private List<ScheduledNotification> freeChestNotifications(Chest chest) {
        long firstMilli = chest.getRemainingTime();
        long dayMillis = firstMilli + DAY_MILLIS;
        long twoDaysMillis = dayMillis + DAY_MILLIS;
        return Arrays.asList(
                new ScheduledNotification(
                        "free_chest",
                        stringResolver.getString(R.string.noti_free_chest_ready_1),
                        firstMilli,
                        3001
                ),
                new ScheduledNotification(
                        "free_chest",
                        stringResolver.getString(R.string.noti_free_chest_ready_3),
                        dayMillis,
                        3003
                ),
                new ScheduledNotification(
                        "free_chest",
                        stringResolver.getString(R.string.noti_free_chest_ready_4),
                        twoDaysMillis,
                        3004
                )
        );
    }

    /**
     * All three messages format the same prize name into different templates. The time values step
     * by one day from millis, e.g. 60,000 gives 60,000, 86,460,000 and 172,860,000.
     */
    private List<ScheduledNotification> chestReadyNotifications(int idx, Chest chest, long millis) {
        long dayMillis = millis + DAY_MILLIS;
        long twoDaysMillis = dayMillis + DAY_MILLIS;
        int prizeChestResource = prizeChestResource(chest.getName());
        return Arrays.asList(
                new ScheduledNotification(
                        "chest_ready_to_open",
                        stringResolver.getFormattedString(R.string.noti_chest_ready_1, stringResolver.getString(prizeChestResource)),
                        millis,
                        idx + 2000
                ),
                new ScheduledNotification(
                        "chest_ready_to_open",
                        stringResolver.getFormattedString(R.string.noti_chest_ready_3, stringResolver.getString(prizeChestResource)),
                        dayMillis,
                        idx + 2100
                ),
                new ScheduledNotification(
                        "chest_ready_to_open",
                        stringResolver.getFormattedString(R.string.noti_chest_ready_4, stringResolver.getString(prizeChestResource)),
                        twoDaysMillis,
                        idx + 2200
                )
        );
    }

    private List<ScheduledNotification> chestReadyNotificationsAt(Chest chest, long millis) {
        return chestReadyNotifications(0, chest, millis);
    }

    /**
     * Lookup ignores case because both the keys and the name are lower-cased with the English
     * locale: "TIER-3" finds prize_chest_03, while an unknown name such as "Tier-9" falls back to
     * prize_chest_01. A null name throws from toLowerCase.
     */
    private int prizeChestResource(String tierName) {
        Integer prizeResource = tierPrizeResources().get(tierName.toLowerCase(Locale.ENGLISH));
        return prizeResource == null ? R.string.prize_chest_01 : prizeResource;
    }

    /**
     * A new map is built on every call; Tier-initial and Tier-1 share prize_chest_01.
     */
    private Map<String, Integer> tierPrizeResources() {
        Map<String, Integer> map = new HashMap<>();
        map.put("Tier-initial".toLowerCase(Locale.ENGLISH), R.string.prize_chest_01);
        map.put("Tier-1".toLowerCase(Locale.ENGLISH), R.string.prize_chest_01);
        map.put("Tier-2".toLowerCase(Locale.ENGLISH), R.string.prize_chest_02);
        map.put("Tier-3".toLowerCase(Locale.ENGLISH), R.string.prize_chest_03);
        map.put("Tier-4".toLowerCase(Locale.ENGLISH), R.string.prize_chest_04);
        map.put("Tier-5".toLowerCase(Locale.ENGLISH), R.string.prize_chest_05);
        return map;
    }
}
