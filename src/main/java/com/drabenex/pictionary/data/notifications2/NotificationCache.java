package com.drabenex.pictionary.data.notifications2;

import com.drabenex.pictionary.levelup.GameEvent;
import com.drabenex.pictionary.levelup.GameEventRepository;

import f.a.h_2;
import f.c.b.Intrinsics;

import java.util.List;

public final class NotificationCache implements GameEventRepository {
    private List<? extends GameEvent> notifications;

    @Override
    public void setEvents(List<? extends GameEvent> list) {
        Intrinsics.b(list, "notifications");
        this.notifications = list;
    }

    @Override
    public List<GameEvent> getEvents() {
        List list = this.notifications;
        // Null only before the first setEvents call; after that the stored list is returned as
        // given.
        return list!=null?list:h_2.a();
    }
}
