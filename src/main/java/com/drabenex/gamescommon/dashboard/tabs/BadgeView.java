/*
 * Shows a notification count for one key and observes count changes. When notified, it reads the
 * current count from notificationManager on the UI thread, showing a capped label when the count
 * is positive and hiding itself otherwise. BadgeView_ fills notificationManager, and the key must
 * be set before any update arrives.
 */
package com.drabenex.gamescommon.dashboard.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.tools.widget.CustomFontTextView;

import java.util.Observable;
import java.util.Observer;

public class BadgeView extends CustomFontTextView implements Observer {

    protected BadgeNotificationManager notificationManager;
    private String notificationKey = null;
    /**
     * The cap on the shown number. Larger counts display as the cap followed by "+".
     */
    private int maxNotifications = 9;
    /**
     * TabBadgeView reads this to decide whether the tab icon is hidden while the badge shows.
     */
    private boolean alwaysShown = false;

    /**
     * TabBadgeView.setBadge sets this to the tab that subscribes on the badge's behalf.
     */
    private Observer observerParent;

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNotificationKey(String key) {
        this.notificationKey = key;
    }

    public String getNotificationKey(){
        return this.notificationKey;
    }

    public boolean isAlwaysShown(){
        return this.alwaysShown;
    }

    public void setObserverParent(Observer observerParent) {
        this.observerParent = observerParent;
    }

    public Observer getObserverParent() {
        return observerParent;
    }

    public void setMaxNotifications(int maxNotifications) {
        this.maxNotifications = maxNotifications;
    }

    /**
     * Example with the default cap of 9: a count of 12 shows "9+", and a count of 9 shows "9".
     * Zero and negative counts are printed as they are.
     */
    public void showCount(int count) {
        if (count > maxNotifications) {
            setText(maxNotifications + "+");
        } else {
            setText("" + count);
        }
    }

    public void update(Observable observable, Object o) {
        // A null or empty key fails at once, before any UI work is queued.
        if (TextUtils.isEmpty(notificationKey)) {
            throw new RuntimeException("BadgeView necesita el notificationKey con el cual obtener las notificaciones del BadgeNotificationManager.");
        }

        // Observable delivers update on whichever thread called notifyObservers, so the view
        // changes are posted to the view's UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                // This throws if no counter exists for the key, so the key must have been
                // subscribed first.
                int count = notificationManager.getCount(notificationKey);
                if (count > 0) {
                    setVisibility(View.VISIBLE);
                    showCount(count);
                } else {
                    setVisibility(View.GONE);
                }
                invalidate();
            }
        });
    }
}
