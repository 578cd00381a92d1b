/*
 * Measures how long the profile tab is shown and reports it through AnalyticsTracker. It also
 * forwards host pause, resume and destroy to a ReactLifecycleHelper bound to the fragment's
 * activity. A startedAtMillis above zero marks a running view, and reading the elapsed time resets
 * it.
 */
package com.drabenex.pictionary.ui.rn_profile;

import android.os.SystemClock;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.reactnative.ReactLifecycleHelper;

import java.util.concurrent.TimeUnit;

public class ProfileScreenTimer {

    /**
     * 0 means not running. elapsedRealtime counts from boot, so a started value is above 0.
     */
    private long startedAtMillis = 0;

    private final AnalyticsTracker timeTracker = new AnalyticsTracker();
    private final ReactLifecycleHelper reactDelegate;

    public ProfileScreenTimer(MyProfileFragment profileFragment) {
        reactDelegate = new ReactLifecycleHelper(profileFragment.getActivity());
    }

    public void start() {
        startTimer();
    }

    /**
     * Reports even when the timer is not running, and then the time sent is 0 seconds.
     */
    public void stop() {
        sendElapsed();
    }

    public void stopIfRunning() {
        if(isRunning()) {
            sendElapsed();
        }
    }

    public void onPause() {
        reactDelegate.onHostPause();
    }

    public void onResume() {
        // An empty callback is passed where the activities pass themselves, so nothing happens
        // when the helper invokes it.
        reactDelegate.onHostResume(() -> {
            /* Does nothing */
        });
    }

    public void onDestroy() {
        reactDelegate.onHostDestroy();
    }

    private boolean isRunning() {
        return startedAtMillis > 0;
    }

    private void startTimer() {
        startedAtMillis = SystemClock.elapsedRealtime();
        timeTracker.trackProfileViewStarted();
    }

    private void sendElapsed() {
        long elapsedSeconds = computeElapsedSeconds();
        timeTracker.trackProfileViewTime(elapsedSeconds);
    }

    private long computeElapsedSeconds() {
        if(startedAtMillis <= 0) {
            return 0;
        }

        long timeSpan = SystemClock.elapsedRealtime() - startedAtMillis;
        startedAtMillis = 0;
        // The division truncates. A start at 10,000 ms and a stop at 73,500 ms give 63,500 ms,
        // which is reported as 63 seconds.
        return TimeUnit.MILLISECONDS.toSeconds(timeSpan);
    }
}
