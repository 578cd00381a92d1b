/*
 * Keeps the last event list handed to setEvents in memory and returns it from getEvents, or an
 * empty list while none has been set.
 */
package com.drabenex.pictionary.data.notifications2;

import com.drabenex.pictionary.levelup.GameEvent;
import com.drabenex.pictionary.levelup.GameEventRepository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationCache implements GameEventRepository {
    private List<? extends GameEvent> notifications;

    @Override
    public void setEvents(List<? extends GameEvent> list) {
        Intrinsics.checkParameterIsNotNull(list, "notifications");
        // Stores the caller's list reference; each later call replaces it as a whole.
        this.notifications = list;
    }

    @Override
    public List<GameEvent> getEvents() {
        List list = this.notifications;
        // The field is null until the first setEvents, so readers never get null back.
        return list!=null?list:CollectionsKt.emptyList();
    }
}
