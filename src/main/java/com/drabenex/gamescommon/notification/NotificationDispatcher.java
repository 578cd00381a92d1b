package com.drabenex.gamescommon.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes each received push to the registered listeners; it sits in the application's filter
 * chain, so a push a listener takes shows no system notification.
 */
public final class NotificationDispatcher implements NotificationFilter {

    private static NotificationDispatcher instance;

    private final List<NotificationListener> listeners = new CopyOnWriteArrayList<>();

    private NotificationDispatcher() {
    }

    public static synchronized NotificationDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationDispatcher();
            NotificationFilterHub.getInstance(context).addFilter(instance);
        }
        return instance;
    }

    public void addListener(NotificationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NotificationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean handles(Bundle appData) {
        boolean handled = false;
        for (NotificationListener listener : listeners) {
            handled |= listener.isSupportedNotification(appData);
        }
        return handled;
    }
}
