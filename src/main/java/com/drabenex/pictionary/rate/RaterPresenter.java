/*
 * Turns each of the three rater choices into a stored preference, then an analytics event, then a
 * view callback, always in that order.
 */
package com.drabenex.pictionary.rate;

import com.drabenex.pictionary.analytics.AnalyticsTracker;

public class RaterPresenter {

    private RaterView.Listener listener;
    private RaterPreferences preferences;
    private AnalyticsTracker tracker;

    public RaterPresenter(final RaterView.Listener listener,
                          final RaterPreferences preferences,
                          final AnalyticsTracker tracker) {
        this.listener = listener;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    public void rate() {
        // Once the app is marked rated, shouldShowRater returns false from then on.
        preferences.markAppRated();
        tracker.trackOptionYes();
        listener.openStore();
    }

    public void remindLater() {
        // Stores the current time, so the prompt stays hidden until the two-day reminder interval
        // has passed.
        preferences.recordReminder();
        tracker.trackOptionLater();
        listener.closeDialog();
    }

    public void doNotAskAgain() {
        preferences.markNoRate();
        tracker.trackOptionNo();
        listener.closeDialog();
    }

}
