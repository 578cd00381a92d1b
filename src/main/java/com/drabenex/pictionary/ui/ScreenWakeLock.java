package com.drabenex.pictionary.ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while a match is being played: acquire() when the screen is created,
 * release() when it is destroyed.
 */
public class ScreenWakeLock {

    private final Activity activity;

    public ScreenWakeLock(Activity activity) {
        this.activity = activity;
    }

    public void acquire() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void release() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
