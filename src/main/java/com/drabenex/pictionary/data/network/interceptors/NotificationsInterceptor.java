package com.drabenex.pictionary.data.network.interceptors;

import com.drabenex.pictionary.levelup.LevelUpTracker;
import com.drabenex.pictionary.data.notifications2.NotificationParser;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public final class NotificationsInterceptor implements u {

    private final LevelUpTracker service;
    private final String sectionName;

    public NotificationsInterceptor(LevelUpTracker service) {
        this.service = service;
        // Fixed name of the response header read on every call.
        this.sectionName = "Notifications";
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        ab request = chain.a();
        // Runs for every response, success or error, before the caller sees it.
        ad response = chain.a(request);
        // Hands the notifications header of every response to the service
        service.recordEvents(new NotificationParser().parseNotifications(response.a(sectionName)));
        return response;
    }
}
