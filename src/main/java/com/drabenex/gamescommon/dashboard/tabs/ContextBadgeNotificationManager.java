/*
 * Lazily creates one manager for the whole process, bound to the application context, so every
 * badge view that asks for it shares the same counters. Once the static instance exists, later
 * calls ignore the context they are given.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Application-wide BadgeNotificationManager singleton injected into the badge views.
 */
public final class ContextBadgeNotificationManager extends BadgeNotificationManager {

    private static ContextBadgeNotificationManager instance;
    private Context context;

    private ContextBadgeNotificationManager(Context context) {
        this.context = context;
    }

    public static ContextBadgeNotificationManager getInstance(Context context) {
        if (instance == null) {
            // The notifier is cleared while the manager is built and restored afterward, so a view
            // that is mid-injection is not affected.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context instead of the caller's context keeps the static
            // instance from holding an Activity.
            instance = new ContextBadgeNotificationManager(context.getApplicationContext());
            instance.setup();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void setup() {

    }
}
