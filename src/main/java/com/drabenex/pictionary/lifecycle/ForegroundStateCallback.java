/*
 * Turns per-activity start and stop events into app-wide visible and background events by counting
 * started activities; subclasses supply onAppVisible and onAppBackground. It must be registered
 * before any activity starts, or the count misses those starts.
 */
package com.drabenex.pictionary.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.drabenex.utils.Logger;

public abstract class ForegroundStateCallback implements Application.ActivityLifecycleCallbacks {

    // Number of activities currently started; 0 means the app is in background.
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is raised before the check, so only the 0 to 1 step fires onAppVisible. When
        // moving from activity A to B, B starts (count 2) before A stops (count 1), so no event
        // fires.
        startedCount++;
        if (isFirstStart()) {
            logEvent("App is now visible");
            onAppVisible();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the drop from 1 to 0 fires onAppBackground.
        startedCount--;
        if (isInBackground()) {
            logEvent("App is in background");
            onAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private boolean isInBackground() {
        return startedCount == 0;
    }

    private boolean isFirstStart() {
        return startedCount == 1;
    }

    /**
     * Subclasses may override this to change logging; the default uses a fixed tag.
     */
    protected void logEvent(String msg) {
        Logger.log("AppBackgroundCallback", msg);
    }

    protected abstract void onAppVisible();

    protected abstract void onAppBackground();
}
