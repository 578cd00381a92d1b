/*
 * Consumer that cancels unlocking-chest notifications: of wraps a NotificationScheduler, and
 * accept passes each streamed id to its cancel2 method.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;

final class CancelUnlockingChestAction implements Consumer {

    private final NotificationScheduler notificationCenter;

    private CancelUnlockingChestAction(NotificationScheduler notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    static Consumer of(NotificationScheduler notificationCenter) {
        return new CancelUnlockingChestAction(notificationCenter);
    }

    @Override
    public void accept(Object value) {
        // Only Integer values work here; any other type fails the cast.
        notificationCenter.cancel2((int) value);
    }
}
