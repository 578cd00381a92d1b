/*
 * Cancels one free-chest notification per accepted id: the Consumer made by of passes each value
 * to the wrapped scheduler's cancel2 method.
 */
package com.drabenex.pictionary.chestnotification;

import com.annimon.stream.function.Consumer;
import com.drabenex.pictionary.notification.scheduler.NotificationScheduler;

final class CancelFreeChestAction implements Consumer {

    private final NotificationScheduler notificationCenter;

    private CancelFreeChestAction(NotificationScheduler notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    static Consumer of(NotificationScheduler notificationCenter) {
        return new CancelFreeChestAction(notificationCenter);
    }

    @Override
    public void accept(Object value) {
        // A value that is not an Integer fails this cast with ClassCastException.
        notificationCenter.cancel2((int) value);
    }
}
