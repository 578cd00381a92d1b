package com.drabenex.gamescommon.notification;

import android.content.Context;

/**
 * The generated name callers use for the NotificationFilterHub singleton.
 */
public final class NotificationFilterHub_ {

    private NotificationFilterHub_() {
    }

    public static NotificationFilterHub getInstance_(Context context) {
        return NotificationFilterHub.getInstance(context);
    }
}
