/*
 * Consumer for the flattened multi-chest ready stream: of wraps a NotificationScheduler, and
 * accept passes each ScheduledNotification to its schedule method.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;
import com.drabenex.pictionary.notification.scheduler.ScheduledNotification;

final class ScheduleChestReadyListAction implements Consumer {

    private final NotificationScheduler notificationCenter;

    private ScheduleChestReadyListAction(NotificationScheduler notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    static Consumer of(NotificationScheduler notificationCenter) {
        return new ScheduleChestReadyListAction(notificationCenter);
    }

    @Override
    public void accept(Object value) {
        // Each element must be a ScheduledNotification; anything else fails this cast.
        notificationCenter.schedule((ScheduledNotification) value);
    }
}
