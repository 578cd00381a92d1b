/*
 * Wraps an Activity in a Runnable whose run call invokes that activity's onBackPressed, so a back
 * press can be handed to any code that takes a Runnable.
 */
package com.drabenex.pictionary.reactnative.modules;

import android.app.Activity;

final class BackPressRunnable implements Runnable {

    private final Activity activity;

    private BackPressRunnable(final Activity activity) {
        this.activity = activity;
    }

    static Runnable create(final Activity activity) {
        return new BackPressRunnable(activity);
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
