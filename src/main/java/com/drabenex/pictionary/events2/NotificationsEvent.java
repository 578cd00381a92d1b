/*
 * Immutable event carrying a list of NotificationResponseDto for subscribers.
 */
package com.drabenex.pictionary.events2;

import com.drabenex.pictionary.model.drabenex.NotificationResponseDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationsEvent
{
    private final List<NotificationResponseDto> notifications;

    public final List<NotificationResponseDto> getNotifications() {
        return this.notifications;
    }

    public NotificationsEvent(final List<? extends NotificationResponseDto> notifications) {
        Intrinsics.checkParameterIsNotNull(notifications, "notifications");
        // A null list throws before this line; the cast only widens the wildcard type and stores
        // the same list, without copying it.
        this.notifications = (List<NotificationResponseDto>)notifications;
    }
}
