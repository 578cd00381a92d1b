/*
 * Schedules the free-chest reminder chain one item at a time: the Consumer built by of forwards
 * each accepted ScheduledNotification to the wrapped scheduler.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.notification.scheduler.ScheduledNotification;

final class ScheduleFreeChestAction implements Consumer {

    private final NotificationScheduler notificationCenter;

    private ScheduleFreeChestAction(NotificationScheduler notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    static Consumer of(NotificationScheduler notificationCenter) {
        return new ScheduleFreeChestAction(notificationCenter);
    }

    @Override
    public void accept(Object value) {
        // Any value that is not a ScheduledNotification fails this cast with ClassCastException.
        notificationCenter.schedule((ScheduledNotification) value);
    }
}
