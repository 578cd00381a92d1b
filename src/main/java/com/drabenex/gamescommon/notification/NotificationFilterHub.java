/*
 * A process-wide filter chain created lazily on first request and bound to the application
 * context, so holding it does not retain an activity.
 */
package com.drabenex.gamescommon.notification;

import android.content.Context;

public final class NotificationFilterHub extends NotificationFilterChain {
    
    private static NotificationFilterHub instance;
    
    public static NotificationFilterHub getInstance(Context context) {
        if (instance == null) {
            // The current view-change notifier is cleared while the hub is built and restored
            // afterwards, leaving the caller's notifier as it was.
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance = new NotificationFilterHub(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        
        return instance;
    }
    
    private Context context;
    
    private NotificationFilterHub(Context context) {
        this.context = context;
    }
    
    private void init() {
    }

}
