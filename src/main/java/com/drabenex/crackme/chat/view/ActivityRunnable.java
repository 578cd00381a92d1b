/*
 * Runnable that calls rejectMissingContact() on the ChatActivity captured at creation, once per
 * run.
 */
package com.drabenex.crackme.chat.view;

final class ActivityRunnable implements Runnable {

    private final ChatActivity activity;

    private ActivityRunnable(final ChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new wrapper, and nothing is cached.
     */
    public static Runnable create(final ChatActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.rejectMissingContact();
    }
}
