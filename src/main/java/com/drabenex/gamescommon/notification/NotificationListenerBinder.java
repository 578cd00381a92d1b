package com.drabenex.gamescommon.notification;

/**
 * Lets a screen take the notifications it shows itself while it is visible.
 */
public interface NotificationListenerBinder {

    void register(NotificationFilter filter);

    void unregister(NotificationFilter filter);
}
