/*
 * After each response arrives, parses its Notifications header into events and records them with
 * the level-up tracker, then returns the response unchanged.
 */
package com.drabenex.pictionary.data.network.interceptors;

import com.drabenex.pictionary.levelup.LevelUpTracker;
import com.drabenex.pictionary.data.notifications2.NotificationParser;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class NotificationsInterceptor implements Interceptor {

    private final LevelUpTracker levelUpTracker;
    private final String headerName;

    public NotificationsInterceptor(LevelUpTracker levelUpTracker) {
        this.levelUpTracker = levelUpTracker;
        this.headerName = "Notifications";
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Hands the notifications header of every response to the level-up tracker
        levelUpTracker.recordEvents(new NotificationParser().parseNotifications(response.header(headerName)));
        return response;
    }
}
